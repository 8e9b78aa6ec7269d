package com.calberio.homearoundme.ui.aroundme.adapter

import androidx.recyclerview.widget.RecyclerView

/**
 * Pads the list from its first child's width, then scrolls back to the first position.
 */
internal class CategoryScrollRunnable(private val recyclerView: RecyclerView) : Runnable {
    override fun run() {
        // Does nothing when no child is laid out yet, because padding depends on child width.
        recyclerView.getChildAt(0)?.let { child ->
            // Horizontal padding on both sides derived from the first child's width
            (child.width / 2.5).toInt().let { padding ->
                recyclerView.setPadding(padding, 0, padding, 0)
            }
            // Runs after setting padding so the scroll accounts for the new inset.
            recyclerView.smoothScrollToPosition(0)
        }
    }
}
