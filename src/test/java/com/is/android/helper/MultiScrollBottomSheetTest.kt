/*
 * Checks on Robolectric which of two scrolling lists may drag an anchor bottom sheet. A
 * CoordinatorLayout holds a LinearLayout sheet driven by AnchorBottomSheetBehavior, and the sheet
 * holds two RecyclerViews. MultiScrollBottomSheetHelper is fed a touch-down on one list or the
 * other, and the behavior's onNestedPreScroll then shows how much of a scroll each list hands to
 * the sheet. The fields are built in declaration order, and the init block lays the views out and
 * drains the main looper, so the sheet has a size before any scroll is simulated.
 */
package com.`is`.android.helper

import android.os.Looper
import android.view.MotionEvent
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.RecyclerView
import com.calberio.core.util.behaviors.AnchorBottomSheetBehavior
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** A bottom sheet holding two lists: the one last touched is the one whose scrolls drag the sheet. */
@RunWith(RobolectricTestRunner::class)
class MultiScrollBottomSheetTest {

    private val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
    private val coordinator = CoordinatorLayout(activity)
    private val sheet = LinearLayout(activity)
    /**
     * A peek height of 100 px is set, so that the collapsed sheet has room to be dragged up.
     */
    private val behavior = AnchorBottomSheetBehavior<LinearLayout>().apply { peekHeight = 100 }
    private val first = RecyclerView(activity)
    private val second = RecyclerView(activity)

    init {
        // Each list is 200 px high, stacked one after the other in the sheet.
        sheet.addView(first, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 200))
        sheet.addView(second, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 200))
        coordinator.addView(sheet, CoordinatorLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT).apply { behavior = this@MultiScrollBottomSheetTest.behavior })
        activity.setContentView(coordinator)
        // Draining the main looper runs the pending layout passes, so the behavior knows where the
        // sheet sits.
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** How much of a 10 px upward scroll of [list] the sheet takes. */
    private fun dragTaken(list: RecyclerView): Int {
        // The behavior writes what it took into this array: index 0 for x and index 1 for y.
        val consumed = IntArray(2)
        // A dy of 10 is an upward scroll of 10 px; only the list the helper currently follows
        // should have it taken, in full.
        behavior.onNestedPreScroll(coordinator, sheet, list, 0, 10, consumed, ViewCompat.TYPE_TOUCH)
        return consumed[1]
    }

    @Test
    fun theTouchedListDragsTheSheetUntilReset() {
        val helper = MultiScrollBottomSheetHelper(sheet)
        // One down event at (0, 0) is reused for both taps; only the list it is handed with
        // matters.
        val down = MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0f, 0f, 0)
        // After the second list is touched, only its scrolls move the sheet: 0 px for the first
        // list and 10 px for the second.
        helper.onItemTouchListener.onInterceptTouchEvent(second, down)
        assertEquals(0, dragTaken(first))
        assertEquals(10, dragTaken(second))
        helper.onItemTouchListener.onInterceptTouchEvent(first, down)
        assertEquals(0, dragTaken(second))
        assertEquals(10, dragTaken(first))
        // After the reset, neither list drags the sheet, so both scrolls give 0 px.
        helper.resetTouchListeners(sheet)
        assertEquals(0, dragTaken(first))
        assertEquals(0, dragTaken(second))
    }
}
