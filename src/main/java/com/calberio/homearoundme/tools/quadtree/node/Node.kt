/*
 * The common base for quadtree nodes, holding capacity, remaining levels and the covered box.
 * insert returns the node that should replace the receiver, which lets a full leaf turn into a
 * branch.
 */
package com.calberio.homearoundme.tools.quadtree.node

import com.calberio.homearoundme.tools.quadtree.math.BoundingBox
import com.calberio.homearoundme.tools.quadtree.math.QuadPoint

abstract class Node(
    val capacity: Int,
    val levels: Int,
    val boundingBox: BoundingBox
) {

    abstract val size: Int

    fun contains(point: QuadPoint): Boolean {
        return boundingBox.contains(point)
    }

    abstract fun insert(point: QuadPoint): Node
    abstract fun intersect(other: BoundingBox): List<QuadPoint>
    abstract fun remove(box: BoundingBox)


}
