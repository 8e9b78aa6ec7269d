/*
 * A coordinate pair with an optional id, used both as a box corner and as a stored point.
 */
package com.calberio.homearoundme.tools.quadtree.math

data class Point(
    override val x: Double,
    override val y: Double,
    override val id: String = ""
) : QuadPoint
