package com.`is`.android.views.base.fragments

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.FrameLayout

/**
 * Layer over a map that tells when the user puts a finger on it and lifts it, leaving the touch to
 * the map.
 */
class GenericMapTouchableWrapperLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    interface OnMapTouchListener {
        fun onTouched()
        fun onReleased()
    }

    var onMapTouchListener: OnMapTouchListener? = null

    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> onMapTouchListener?.onTouched()
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> onMapTouchListener?.onReleased()
        }
        return super.dispatchTouchEvent(event)
    }
}
