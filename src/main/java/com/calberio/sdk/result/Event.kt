package com.calberio.sdk.result

/**
 * A value sent through a LiveData that must be handled once (navigation, messages): the first
 * getContentIfNotHandled returns it, later ones null; peekContent always returns it.
 */
open class Event<out T>(private val content: T) {

    var hasBeenHandled = false
        private set

    fun getContentIfNotHandled(): T? =
        if (hasBeenHandled) {
            null
        } else {
            hasBeenHandled = true
            content
        }

    fun peekContent(): T = content
}
