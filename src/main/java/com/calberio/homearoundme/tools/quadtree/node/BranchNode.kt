/*
 * An inner quadtree node holding four children that cover its box. insert sends a point to the
 * first child that contains it and keeps whatever node that child returns, so a child can replace
 * itself with another node. size, intersect and remove walk all four children.
 */
package com.calberio.homearoundme.tools.quadtree.node

import com.calberio.homearoundme.tools.quadtree.math.BoundingBox
import com.calberio.homearoundme.tools.quadtree.math.QuadPoint

/**
 * A node split into four quadrants; each point goes to the first quadrant that contains it.
 */
class BranchNode(
    capacity: Int,
    levels: Int,
    boundingBox: BoundingBox,
    private var northEast: Node,
    private var northWest: Node,
    private var southWest: Node,
    private var southEast: Node
) : Node(capacity, levels, boundingBox) {

    override val size: Int
        get() = northEast.size + northWest.size + southWest.size + southEast.size

    override fun insert(point: QuadPoint): Node {
        // A point on a shared edge goes to the first matching child in the order NE, NW, SW, SE,
        // and SE takes any point no other child claims.
        if (!boundingBox.contains(point)) {
            throw IllegalArgumentException("$point is outside of $this")
        }
        when {
            northEast.contains(point) -> northEast = northEast.insert(point)
            northWest.contains(point) -> northWest = northWest.insert(point)
            southWest.contains(point) -> southWest = southWest.insert(point)
            else -> southEast = southEast.insert(point)
        }
        return this
    }

    override fun intersect(other: BoundingBox): List<QuadPoint> {
        // A box that misses this node skips all four subtrees at once.
        if (!boundingBox.intersects(other)) return emptyList()
        return northEast.intersect(other) + northWest.intersect(other) + southWest.intersect(other) + southEast.intersect(other)
    }

    override fun remove(box: BoundingBox) {
        // remove reaches every child without checking the box against their bounds.
        listOf(northEast, northWest, southWest, southEast).forEach { it.remove(box) }
    }

    override fun toString(): String {
        return "BranchNode(capacity=$capacity, levels=$levels, boundingBox=$boundingBox)"
    }
}
