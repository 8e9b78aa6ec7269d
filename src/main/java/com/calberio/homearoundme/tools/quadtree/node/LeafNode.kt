package com.calberio.homearoundme.tools.quadtree.node

import com.calberio.homearoundme.tools.quadtree.math.BoundingBox
import com.calberio.homearoundme.tools.quadtree.math.Point
import com.calberio.homearoundme.tools.quadtree.math.QuadPoint
import com.calberio.log.Timber

class LeafNode(
    capacity: Int,
    levels: Int,
    boundingBox: BoundingBox
) : Node(capacity, levels, boundingBox) {

    override val size: Int
        get() = points.size

    // The current points tracked at this leaf.
    private val points = mutableListOf<QuadPoint>()

    override fun insert(point: QuadPoint): Node {

        // If the point is outside of this node, we can't insert it anywhere.
        if (!boundingBox.contains(point)) {
            throw IllegalArgumentException("$point is outside of $this")
        }

        // Order matters: free capacity is checked before levels, so a leaf with levels below zero
        // still fills up to capacity.
        return when {

            // If there is capacity to add a point to this quad, do it
            points.size < capacity -> {
                points.add(point)

                // This node is still a leaf, so it stays in place.
                this
            }

            // If the quad has run out of dividing levels, throw an exception.
            levels < 0 -> {
                throw IllegalStateException("$this is at capacity and has no remaining levels to split into")
            }

            // Otherwise, split the quad and insert this point into the new branch
            else -> {
                // The new branch is returned so the parent or tree replaces this leaf with it.
                split().insert(point)
            }

        }

    }

    override fun intersect(other: BoundingBox): List<QuadPoint> {
        return if (boundingBox.intersects(other)) {
            try {
                // Only points inside the query box are kept; the box test above skips leaves that
                // cannot match.
                points.filter(other::contains)
            } catch (ex: Exception) {
                Timber.d(ex)
                emptyList()
            }

        } else {
            emptyList()
        }
    }

    override fun remove(box: BoundingBox) {
        // Removes every point of this leaf that lies within the given box.
        intersect(box).forEach { item -> points.remove(item) }
    }

    fun split(): BranchNode {
        val min = boundingBox.bottomLeft
        val max = boundingBox.topRight

        val x0 = min.x
        val y0 = min.y

        val x1 = max.x
        val y1 = max.y

        // Midpoints of the box, used to divide it into four quadrants.
        val xM = x0 + ((x1 - x0) / 2.0)
        val yM = y0 + ((y1 - y0) / 2.0)

        val northEast = LeafNode(capacity, levels - 1, BoundingBox(Point(xM, yM), Point(x1, y1)))
        val northWest = LeafNode(capacity, levels - 1, BoundingBox(Point(x0, yM), Point(xM, y1)))
        val southWest = LeafNode(capacity, levels - 1, BoundingBox(Point(x0, y0), Point(xM, yM)))
        val southEast = LeafNode(capacity, levels - 1, BoundingBox(Point(xM, y0), Point(x1, yM)))
        val branch = BranchNode(capacity, levels, boundingBox, northEast, northWest, southWest, southEast)

        // Existing points are reinserted through the branch so each one lands in its quadrant.
        points.forEach { item -> branch.insert(item) }

        return branch
    }

    override fun toString(): String {
        return "LeafNode(capacity=$capacity, levels=$levels, boundingBox=$boundingBox, points=$points)"
    }
}
