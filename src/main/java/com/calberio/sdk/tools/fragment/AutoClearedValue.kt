/*
 * Holds a value tied to a fragment's view lifecycle. Setting it registers this object as an
 * observer of the current viewLifecycleOwner. The view's ON_DESTROY then clears it, after which
 * reads throw IllegalStateException until it is set again.
 */
package com.calberio.sdk.tools.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class AutoClearedValue<T : Any> : ReadWriteProperty<Fragment, T>, LifecycleObserver {

    private var _value: T? = null

    override fun getValue(thisRef: Fragment, property: KProperty<*>): T {
        return _value
            ?: throw IllegalStateException("Trying to call an auto-cleared value outside of the view lifecycle.")
    }

    /**
     * Must be called while the fragment has a view, because viewLifecycleOwner is read here.
     */
    override fun setValue(thisRef: Fragment, property: KProperty<*>, value: T) {
        // re-register on the current view lifecycle
        thisRef.viewLifecycleOwner.lifecycle.removeObserver(this)

        _value = value

        thisRef.viewLifecycleOwner.lifecycle.addObserver(this)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        _value = null
    }
}
