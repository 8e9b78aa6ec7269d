/*
 * Hands getContentIfNotHandled's value to the callback on every change, and passes null when the
 * event is null.
 */
package com.calberio.sdk.result

import androidx.lifecycle.Observer

class EventNullableObserver<T>(private val onEventUnhandledContent: (T?) -> Unit) : Observer<Event<T?>> {
    override fun onChanged(event: Event<T?>?) {
        onEventUnhandledContent(event?.getContentIfNotHandled())
    }
}
