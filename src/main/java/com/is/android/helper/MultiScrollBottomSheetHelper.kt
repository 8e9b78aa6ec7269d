/*
 * Lets a coordinator-layout bottom sheet scroll whichever RecyclerView inside it the user touches.
 * Add onItemTouchListener to each list in the sheet. On every intercepted touch, it points the
 * container's AnchorSheetBehavior at that list as its nested scrolling child. resetTouchListeners
 * clears that reference. Both calls do nothing unless the sheet has CoordinatorLayout params with
 * an AnchorSheetBehavior.
 */
package com.`is`.android.helper

import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.recyclerview.widget.RecyclerView
import com.`is`.android.views.base.behaviour.AnchorSheetBehavior

/**
 * A helper class for enabling scrolling on a child recyclerview within a coordinator layout's bottom sheet
 */
class MultiScrollBottomSheetHelper(private val container: ViewGroup) {


    var onItemTouchListener: RecyclerView.OnItemTouchListener = object : RecyclerView.OnItemTouchListener {

        override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
            setScrollable(container, rv)
            // Returning false never takes the gesture; the listener only records which list is
            // being touched.
            return false
        }

        override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {}

        override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {}
    }

    private fun setScrollable(bottomSheet: View, recyclerView: RecyclerView) {
        (bottomSheet.layoutParams as? CoordinatorLayout.LayoutParams)?.let { layoutParams ->
            (layoutParams.behavior as? AnchorSheetBehavior)?.apply {
                setNestedScrollingChildRef(recyclerView)
            }
        }
    }

    /**
     * The sheet is passed in and may be null, in which case nothing happens.
     */
    fun resetTouchListeners(bottomSheet: View?) {
        (bottomSheet?.layoutParams as? CoordinatorLayout.LayoutParams)?.apply {
            (this.behavior as? AnchorSheetBehavior)?.apply {
                resetNestedScrollingChildRef()
            }
        }
    }
}
