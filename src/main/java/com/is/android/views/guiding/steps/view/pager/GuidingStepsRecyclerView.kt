/*
 * A horizontal RecyclerView that pages one step card at a time, tracks which page is selected and
 * reports that page's vertical card scrolling to guidingStepListener. Both constructors install a
 * horizontal LinearLayoutManager, a PagerSnapHelper and a RecyclerViewPagerScrollListener, which
 * calls onPageSelected once a drag or fling comes to rest. onPageSelected moves this view's
 * scroll-change listener from the previous page's GuidingStepCardScrollView to the new one,
 * reports the step and the card's visible height, and scrolls the card to its bottom. Touch
 * handling asks the selected card's scroll view whether to drop each event.
 */
package com.`is`.android.views.guiding.steps.view.pager

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.`is`.android.R
import com.`is`.android.domain.trip.results.step.Step
import com.`is`.android.views.guiding.model.GuidingStep
import com.`is`.android.views.guiding.steps.view.GuidingStepCardScrollView

class GuidingStepsRecyclerView : RecyclerView,
    RecyclerViewPagerScrollListener.OnRecyclerViewPageSelectedListener,
    NestedScrollView.OnScrollChangeListener {
    interface OnGuidingStepChangedListener {
        fun onGuidingStepChanged(
            currentPosition: Int,
            step: Step?,
            currentCardHeightVisible: Int
        )

        fun onCurrentGuidingStepScrolled(currentPosition: Int, currentCardHeightVisible: Int)
    }

    private var myAdapter: GuidingStepsRecyclerViewAdapter? = null
    /**
     * Layout position of the page whose card scroll view is being watched; it only changes inside
     * onPageSelected.
     */
    private var selectedPosition = 0

    private var nullScrollListener: NestedScrollView.OnScrollChangeListener? = null
    private var firstOnPageSelectedCalled = false
    val pagerSnapHelper: PagerSnapHelper = PagerSnapHelper()
    var guidingStepListener: OnGuidingStepChangedListener? = null

    constructor(context: Context) : super(context) {
        layoutManager = LinearLayoutManager(context, HORIZONTAL, false)
        pagerSnapHelper.attachToRecyclerView(this)
        addOnScrollListener(RecyclerViewPagerScrollListener(this))
    }

    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet) {
        layoutManager = LinearLayoutManager(context, HORIZONTAL, false)
        pagerSnapHelper.attachToRecyclerView(this)
        addOnScrollListener(RecyclerViewPagerScrollListener(this))
    }

    override fun setAdapter(adapter: Adapter<*>?) {
        super.setAdapter(adapter)
        myAdapter = adapter as? GuidingStepsRecyclerViewAdapter
    }

    override fun onTouchEvent(ev: MotionEvent?): Boolean {
        // ACTION_MOVE, ACTION_UP and null events always reach super; other actions, such as
        // ACTION_DOWN, return false without handling when the selected card says to ignore them.
        return if (ev != null && ev.action != MotionEvent.ACTION_MOVE) {
            if (ev.action != MotionEvent.ACTION_UP) {
                if (shouldIgnoreEvent(ev)) {
                    return false
                }
            }
            super.onTouchEvent(ev)
        } else {
            super.onTouchEvent(ev)
        }
    }

    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        return if (ev != null) {
            if (shouldIgnoreEvent(ev)) {
                return false
            }
            super.onInterceptTouchEvent(ev)
        } else {
            super.onInterceptTouchEvent(ev)
        }
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        super.onLayout(changed, l, t, r, b)
        // The first page is never reported by the scroll listener because no scroll happens, so it
        // is reported once here after its card scroll view exists; post defers the call until this
        // layout pass is over.
        if (!firstOnPageSelectedCalled && getSelectedPageViewScrollView() != null) {
            post {
                onPageSelected(selectedPosition)
            }
            firstOnPageSelectedCalled = true
        }
    }

    fun automaticScrollToPosition(newPosition: Int) {
        // selectedPosition only changes when the scroll settles, so a repeated request during a
        // scroll can start smoothScrollToPosition again.
        if (selectedPosition != newPosition) {
            smoothScrollToPosition(newPosition)
        }
    }

    /**
     * Update listeners when page change
     * @param position - position in adapter
     */
    override fun onPageSelected(position: Int) {
        if (this.selectedPosition != position) {
            // The old page's listener is replaced before selectedPosition changes, because the
            // lookup uses selectedPosition to find that old page.
            getSelectedPageViewScrollView()?.setOnScrollChangeListener(nullScrollListener)
            this.selectedPosition = position
        }

        getSelectedPageViewScrollView()?.let { view ->
            val currentCardViewHeightVisible = view.getCurrentCardVisibleHeight()
            // The step is read by adapter position, while the card scroll view is found by layout
            // position.
            val step: GuidingStep? = myAdapter?.items?.get(position)
            guidingStepListener?.onGuidingStepChanged(
                position,
                step?.step,
                currentCardViewHeightVisible
            )
            view.setOnScrollChangeListener(this)
            // Posted so fullScroll runs after the current message, once the card can scroll to its
            // bottom.
            view.post {
                view.fullScroll(View.FOCUS_DOWN)
            }
        }
    }

    override fun onScrollChange(
        scrollview: NestedScrollView?,
        scrollX: Int,
        scrollY: Int,
        oldScrollX: Int,
        oldScrollY: Int
    ) {
        guidingStepListener?.onCurrentGuidingStepScrolled(
            selectedPosition,
            (scrollview as? GuidingStepCardScrollView)?.getCurrentCardVisibleHeight() ?: -1
        )
    }

    private fun getSelectedPageView(): View? {
        return if (selectedPosition != -1) {
            // Returns null when the page at that position is not currently laid out.
            findViewHolderForLayoutPosition(selectedPosition)?.itemView
        } else {
            null
        }
    }

    private fun getSelectedPageViewScrollView(): GuidingStepCardScrollView? {
        return getSelectedPageView()?.findViewById(R.id.guidingRoadmapStepCardScrollView)
    }

    private fun shouldIgnoreEvent(ev: MotionEvent): Boolean {
        getSelectedPageViewScrollView()?.let { view ->
            return view.shouldIgnoreEvent(ev)
        }
        // With no selected card scroll view, every event is treated as ignored.
        return true
    }
}
