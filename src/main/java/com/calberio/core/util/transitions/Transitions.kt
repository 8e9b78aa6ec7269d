/*
 * Builds a listener that reacts only to the end of a transition. A cancel does not call the block,
 * and the default block does nothing.
 */
package com.calberio.core.util.transitions

import androidx.transition.Transition

/**
 * A transition listener that runs the given block when the transition ends.
 */
fun transitionListener(onTransitionEnd: (Transition) -> Unit = {}): Transition.TransitionListener =
    object : Transition.TransitionListener {
        // The other callbacks are deliberately empty.
        override fun onTransitionStart(transition: Transition) {}
        override fun onTransitionEnd(transition: Transition) = onTransitionEnd(transition)
        override fun onTransitionCancel(transition: Transition) {}
        override fun onTransitionPause(transition: Transition) {}
        override fun onTransitionResume(transition: Transition) {}
    }
