/*
 * An axis-aligned rectangle used for quadtree membership and overlap tests.
 */
package com.calberio.homearoundme.tools.quadtree.math

data class BoundingBox(val bottomLeft: Point, val topRight: Point) {

    /**
     * Boxes with zero or inverted width or height are rejected with IllegalArgumentException.
     */
    init {
        require(bottomLeft.x < topRight.x)
        require(bottomLeft.y < topRight.y)
    }

    /**
     * Edges are inclusive, so a point on a border shared by two quadrants lies in both.
     */
    fun contains(item: QuadPoint): Boolean {
        return item.x >= bottomLeft.x &&
            item.x <= topRight.x &&
            item.y >= bottomLeft.y &&
            item.y <= topRight.y
    }

    //  the bounding boxes overlap when (A.x < B.x2 && A.x2 > B.x && A.y < B.y2 && A.y2 > B.y)
    fun intersects(other: BoundingBox): Boolean {
        // The comparisons are strict, so boxes that only touch along an edge do not overlap.
        return other.bottomLeft.x < topRight.x &&
            other.topRight.x > bottomLeft.x &&
            other.bottomLeft.y < topRight.y &&
            other.topRight.y > bottomLeft.y
    }

}
