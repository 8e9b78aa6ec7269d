package com.calberio.core.util.behaviors

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import java.lang.ref.WeakReference
import com.google.android.material.bottomsheet.BottomSheetBehavior

/**
 * A bottom sheet that also stops at an anchor between collapsed and expanded (the half-expanded
 * state, STATE_ANCHORED = 6), at anchorOffset of the parent's height.
 */
class AnchorBottomSheetBehavior<V : View> : BottomSheetBehavior<V> {

    constructor() : super()

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    /**
     * Reports the sheet's state changes (STATE_COLLAPSED 4, STATE_ANCHORED 6, STATE_EXPANDED 3...)
     * and its slide, from 0 collapsed to 1 expanded.
     */
    abstract class BottomSheetCallback : BottomSheetBehavior.BottomSheetCallback()

    init {
        isFitToContents = false
    }

    /** The anchor's place, as the part of the parent's height the sheet covers there. */
    var anchorOffset: Float
        get() = halfExpandedRatio
        set(value) {
            halfExpandedRatio = value
        }

    /**
     * Makes [view] the scrolling child whose nested scrolls drag the sheet, for a sheet holding
     * several lists (by default the sheet takes the first one it finds when laid out).
     */
    fun setNestedScrollingChildRef(view: View) {
        nestedScrollingChildRefField.set(this, WeakReference(view))
    }

    /** Forgets the scrolling child, until the next one is set or the sheet is laid out again. */
    fun resetNestedScrollingChildRef() {
        nestedScrollingChildRefField.set(this, null)
    }

    companion object {
        /** BottomSheetBehavior keeps its scrolling child in this package-private field. */
        private val nestedScrollingChildRefField =
            BottomSheetBehavior::class.java.getDeclaredField("nestedScrollingChildRef").apply { isAccessible = true }

        const val STATE_ANCHORED = BottomSheetBehavior.STATE_HALF_EXPANDED
        const val STATE_EXPANDED = BottomSheetBehavior.STATE_EXPANDED
        const val STATE_COLLAPSED = BottomSheetBehavior.STATE_COLLAPSED
        const val STATE_HIDDEN = BottomSheetBehavior.STATE_HIDDEN

        /** The behaviour of a view laid out in a CoordinatorLayout with an AnchorBottomSheetBehavior. */
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun <V : View> from(view: V): AnchorBottomSheetBehavior<V> {
            val params = view.layoutParams as? CoordinatorLayout.LayoutParams
                ?: throw IllegalArgumentException("The view is not a child of CoordinatorLayout")
            return params.behavior as? AnchorBottomSheetBehavior<V>
                ?: throw IllegalArgumentException("The view is not associated with AnchorBottomSheetBehavior")
        }
    }
}
