/*
 * Unit test of MapQuadTree's insert, split, range search, removal and out-of-bounds handling.
 */
package com.calberio.homearoundme

import com.calberio.homearoundme.tools.quadtree.MapQuadTree
import com.calberio.homearoundme.tools.quadtree.math.BoundingBox
import com.calberio.homearoundme.tools.quadtree.math.Point
import com.calberio.homearoundme.tools.quadtree.node.BranchNode
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class MapQuadTreeTest {

    private fun box(x0: Double, y0: Double, x1: Double, y1: Double) = BoundingBox(Point(x0, y0), Point(x1, y1))

    @Test
    fun aFullLeafSplitsAndTheMapStillFindsRemovesAndDropsPoints() {
        // Four points exceed the root leaf's capacity of 2, so the root becomes a branch.
        val tree = MapQuadTree(box(0.0, 0.0, 10.0, 10.0), capacity = 2, levels = 3)
        listOf(Point(1.0, 1.0, "a"), Point(2.0, 8.0, "b"), Point(8.0, 8.0, "c"), Point(9.0, 1.0, "d"))
            .forEach(tree::insert)

        assertTrue(tree.rootNode is BranchNode)
        assertEquals(4, tree.size)
        // The upper-right quarter holds only c at (8, 8).
        assertEquals(listOf("c"), tree.intersect(box(5.0, 5.0, 10.0, 10.0)).map { it.id })

        // Removing the left half drops a and b, leaving c and d.
        tree.remove(box(0.0, 0.0, 5.0, 10.0))
        assertEquals(setOf("c", "d"), tree.intersect(box(0.0, 0.0, 10.0, 10.0)).map { it.id }.toSet())

        // A point outside the 10 by 10 box is ignored, so the size stays 2.
        tree.insertOrIgnore(Point(20.0, 20.0, "outside"))
        assertEquals(2, tree.size)
    }
}
