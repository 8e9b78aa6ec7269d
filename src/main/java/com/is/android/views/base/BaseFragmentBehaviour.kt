package com.`is`.android.views.base

/**
 * A piece of behaviour added to a fragment, told of the fragment's life.
 */
interface BaseFragmentBehaviour {
    fun onFragmentEvent(state: BaseFragmentState)
}
