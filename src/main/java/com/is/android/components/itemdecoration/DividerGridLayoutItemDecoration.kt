/*
 * getItemOffsets reserves room beside every cell, and onDraw paints the divider into that room, so
 * both methods must keep to the same side and size. With a null divider, both methods do nothing.
 */
package com.`is`.android.components.itemdecoration

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Draws [divider] between the cells of a grid: under each cell ([orientation] 0, HORIZONTAL) or at
 * its right ([orientation] 1, VERTICAL).
 */
class DividerGridLayoutItemDecoration(
    @Suppress("UNUSED_PARAMETER") context: Context,
    private val divider: Drawable?,
    private val orientation: Int
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val drawable = divider ?: return
        // Every orientation other than HORIZONTAL, not only VERTICAL, takes the right-side branch.
        if (orientation == HORIZONTAL) outRect.bottom = drawable.intrinsicHeight
        else outRect.right = drawable.intrinsicWidth
    }

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val drawable = divider ?: return
        // Only the children that are attached get a divider, and each one is placed from that
        // child's own left, top, right and bottom.
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            if (orientation == HORIZONTAL) {
                drawable.setBounds(child.left, child.bottom, child.right, child.bottom + drawable.intrinsicHeight)
            } else {
                drawable.setBounds(child.right, child.top, child.right + drawable.intrinsicWidth, child.bottom)
            }
            drawable.draw(canvas)
        }
    }

    companion object {
        const val HORIZONTAL = 0
        const val VERTICAL = 1
    }
}
