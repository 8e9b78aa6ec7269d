/*
 * Turns RecyclerView scroll-state changes into page selections: hasStarted is set by the first
 * dragging or settling state, and the next idle state clears it and reports the first completely
 * visible item.
 */
package com.`is`.android.views.guiding.steps.view.pager

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class RecyclerViewPagerScrollListener(val listener: OnRecyclerViewPageSelectedListener) :
    RecyclerView.OnScrollListener() {

    private var hasStarted = false

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        super.onScrollStateChanged(recyclerView, newState)

        if (!hasStarted) {
            if (newState == RecyclerView.SCROLL_STATE_DRAGGING || newState == RecyclerView.SCROLL_STATE_SETTLING) {
                hasStarted = true
            }
        }

        // An idle state with no movement before it is not reported.
        if (hasStarted && newState == RecyclerView.SCROLL_STATE_IDLE) {
            // The position is -1 when no item is fully visible, for example when the scroll stops
            // between two pages, so nothing is reported then.
            hasStarted = false
            (recyclerView.layoutManager as? LinearLayoutManager)?.findFirstCompletelyVisibleItemPosition()
                ?.let { pos ->
                    if (pos >= 0) {
                        listener.onPageSelected(pos)
                    }
                }
        }
    }

    interface OnRecyclerViewPageSelectedListener {
        fun onPageSelected(position: Int)
    }
}
