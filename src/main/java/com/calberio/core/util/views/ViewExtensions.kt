package com.calberio.core.util.views

import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.transition.AutoTransition
import androidx.transition.TransitionManager
import com.google.android.material.R
import com.google.android.material.snackbar.Snackbar

/**
 * Helper method for the view extensions
 *
 * @param color color to apply
 * @return the snackbar instance with a color to the text
 */
fun Snackbar.withTextColor(color: Int): Snackbar {
    this.view.findViewById<TextView>(R.id.snackbar_text)?.setTextColor(color)
    return this
}

/**
 * Extension to set a listener to a view doing debouncing by default
 *
 * @param waitMillis the delay to wait before debouncing
 * @param block what is going to happen in the click listener
 */
fun View.setOnClickListenerDebounced(waitMillis: Long = 1000L, block: (View) -> Unit) {
    val listener = object: View.OnClickListener {
        // To ignore consecutive clicks
        private var lastClickTime = 0L

        override fun onClick(v: View) {
            // A click is accepted only once more than waitMillis has passed since the last
            // accepted one; with the default 1000, clicks at 0, 500 and 1001 ms run the block at 0
            // and 1001 only. The first click always passes because lastClickTime starts at 0.
            if (System.currentTimeMillis() > lastClickTime + waitMillis) {
                block(v)
                // The timestamp is taken after block returns, so a slow block extends the ignored
                // window. If block throws, the time is never recorded and the next click is not
                // debounced.
                lastClickTime = System.currentTimeMillis()
            }
        }
    }
    // Replaces any click listener already set on the view.
    setOnClickListener(listener)
}

fun ConstraintLayout.updateConstraintSet(duration: Long = 300, connects: ConstraintSet.() -> Unit
) = ConstraintSet().run {
    // Starts from the layout's current constraints so connects only needs to state what changes.
    clone(this@updateConstraintSet)
    connects()
    // Must run before applyTo, because the transition captures the starting positions and animates
    // to the layout applied next.
    TransitionManager.beginDelayedTransition(
        this@updateConstraintSet, AutoTransition().setDuration(duration)
    )
    applyTo(this@updateConstraintSet)
}
