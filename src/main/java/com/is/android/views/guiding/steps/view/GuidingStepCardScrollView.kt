package com.`is`.android.views.guiding.steps.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.core.widget.NestedScrollView
import com.`is`.android.databinding.GuidingStepCardScrollviewInternalBinding
import com.`is`.android.tools.Tools

/**
 * A guidance step card over the map: the card sits at the bottom of the page, below an empty
 * space through which the map stays usable, and scrolls up to show its whole content. The views
 * declared inside it in a layout are moved into the card.
 */
class GuidingStepCardScrollView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : NestedScrollView(context, attrs, defStyleAttr) {

    private val internal = GuidingStepCardScrollviewInternalBinding.inflate(LayoutInflater.from(context), this)

    /** The height of the card shown before the user scrolls it up. */
    private val cardPeekHeight = Tools.convertDpToPixel(PEEK_HEIGHT_DP, context).toInt()

    init {
        isFillViewport = true
        isVerticalScrollBarEnabled = false
    }

    /** Once the card is in place, the views added to this scroll view go into the card. */
    private var cardReady = false

    init {
        cardReady = true
    }

    override fun addView(child: View) = addView(child, -1)

    override fun addView(child: View, index: Int) =
        addView(child, index, child.layoutParams ?: generateDefaultLayoutParams())

    override fun addView(child: View, params: ViewGroup.LayoutParams) = addView(child, -1, params)

    override fun addView(child: View, index: Int, params: ViewGroup.LayoutParams) {
        if (cardReady) internal.guidingStepInternalLayoutCardRoot.addView(child, index, params)
        else super.addView(child, index, params)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        if (h != oldh) {
            internal.guidingStepInternalDumbHeaderSpace.layoutParams =
                internal.guidingStepInternalDumbHeaderSpace.layoutParams.apply { height = (h - cardPeekHeight).coerceAtLeast(0) }
        }
    }

    private val cardTop: Int
        get() = internal.guidingStepInternalParentLayout.top + internal.guidingStepInternalDumbHeaderSpace.bottom

    /** The height of the card on screen, from its top to the bottom of this view. */
    fun getCurrentCardVisibleHeight(): Int = (height - (cardTop - scrollY)).coerceIn(0, height)

    /**
     * True for a touch above the card, which belongs to the map below and not to the pager.
     */
    fun shouldIgnoreEvent(ev: MotionEvent): Boolean {
        val location = IntArray(2).also { getLocationOnScreen(it) }
        return ev.rawY - location[1] + scrollY < cardTop
    }

    private companion object {
        const val PEEK_HEIGHT_DP = 180f
    }
}
