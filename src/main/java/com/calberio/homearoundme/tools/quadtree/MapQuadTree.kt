/*
 * Keeps a quadtree whose root starts as one leaf and is replaced by whatever insert returns.
 * Callers keep one stable handle while a full root leaf grows into a branch. Queries and removals
 * go to the current root.
 */
package com.calberio.homearoundme.tools.quadtree

import com.calberio.homearoundme.tools.quadtree.math.BoundingBox
import com.calberio.homearoundme.tools.quadtree.math.QuadPoint
import com.calberio.homearoundme.tools.quadtree.node.LeafNode
import com.calberio.homearoundme.tools.quadtree.node.Node

class MapQuadTree(
    boundingBox: BoundingBox,
    capacity: Int = 200,
    levels: Int = 10
) {

    private var root: Node = LeafNode(capacity, levels, boundingBox)

    val rootNode: Node
        get() = root

    val size: Int
        get() = root.size

    fun insert(point: QuadPoint) {
        // Reassigning is needed because a full leaf splits and returns a new branch that must
        // become the root.
        root = root.insert(point)
    }

    fun insertOrIgnore(point: QuadPoint) {
        try {
            // Any exception drops the point silently, including a point outside the root box.
            root = root.insert(point)
        } catch (ignore: Exception) {

        }
    }


    fun intersect(other: BoundingBox): List<QuadPoint> {
        return root.intersect(other)
    }

    fun remove(box: BoundingBox) {
        root.remove(box)
    }

    override fun toString(): String {
        return "QuadTree(root=$root)"
    }


}
