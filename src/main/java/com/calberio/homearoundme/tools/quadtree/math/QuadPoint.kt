package com.calberio.homearoundme.tools.quadtree.math

/**
 * A point that the quadtree can hold: x and y place it, id tells it apart.
 */
interface QuadPoint {
    val x: Double
    val y: Double
    val id: String
}
