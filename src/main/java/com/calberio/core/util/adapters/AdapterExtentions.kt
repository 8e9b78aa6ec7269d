package com.calberio.core.util.adapters

import androidx.recyclerview.widget.RecyclerView

/**
 * Keeps the list pinned to its first row: every add, remove, move, change or full-reset
 * notification from this adapter scrolls the given RecyclerView to position 0.
 */
fun RecyclerView.Adapter<*>.scrollToTopWhenItemsChanges(recycler: RecyclerView) {
    registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
        override fun onItemRangeChanged(positionStart: Int, itemCount: Int) {
            super.onItemRangeChanged(positionStart, itemCount)
            recycler.scrollToPosition(0)
        }

        // Fired by notifyDataSetChanged, which gives no range, so the scroll cannot depend on
        // where the change happened.
        override fun onChanged() {
            super.onChanged()
            recycler.scrollToPosition(0)
        }

        override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
            super.onItemRangeInserted(positionStart, itemCount)
            recycler.scrollToPosition(0)
        }

        override fun onItemRangeChanged(positionStart: Int, itemCount: Int, payload: Any?) {
            // The base payload variant forwards to the two-argument overload, so a payload change
            // asks for the scroll to position 0 twice.
            super.onItemRangeChanged(positionStart, itemCount, payload)
            recycler.scrollToPosition(0)
        }

        override fun onItemRangeMoved(fromPosition: Int, toPosition: Int, itemCount: Int) {
            super.onItemRangeMoved(fromPosition, toPosition, itemCount)
            recycler.scrollToPosition(0)
        }

        override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) {
            super.onItemRangeRemoved(positionStart, itemCount)
            recycler.scrollToPosition(0)
        }
    })
}
