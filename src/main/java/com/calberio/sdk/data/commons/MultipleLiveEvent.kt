/*
 * Turns each set value into a one-shot event that is sent to every registered observer. The class
 * keeps one observer per lifecycle owner. Only internalObserver is attached to the base LiveData,
 * through a single owner. It forwards a value only while the pending flag raised by setValue is
 * still true. When that owner is destroyed, the internal observer moves to another remaining
 * owner.
 */
package com.calberio.sdk.data.commons

import androidx.annotation.MainThread
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Class used to designate LiveData as event
 * Several observers can observe an event only one time
 */
class MultipleLiveEvent<T> : MutableLiveData<T>() {

    private val pending = AtomicBoolean(false)
    private val observers = ConcurrentHashMap<LifecycleOwner, Observer<in T>>()

    private val internalObserver = Observer<T> { t ->
        if (pending.compareAndSet(true, false)) {
            for ((_, observer) in observers) {
                observer.onChanged(t)
            }
        }
    }

    @MainThread
    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        // put returns null only for a new owner, so the destroy listener is added once per owner;
        // a repeat call replaces that owner's observer.
        if (observers.put(owner, observer) == null) {
            owner.lifecycle.addObserver(LifecycleEventObserver { source, event ->
                if (event == Lifecycle.Event.ON_DESTROY) {
                    onOwnerDestroyed(source)
                }
            })
        }

        // Dispatch then follows the first attached owner's lifecycle state.
        if (!hasObservers()) {
            super.observe(owner, internalObserver)
        }
    }

    @MainThread
    override fun removeObservers(owner: LifecycleOwner) {
        synchronized(observers) {
            observers.remove(owner)
        }
        if (observers.isEmpty()) {
            super.removeObservers(owner)
        }
    }

    @MainThread
    override fun removeObserver(observer: Observer<in T>) {
        synchronized(observers) {
            val iterator = observers.iterator()
            val map = mutableMapOf<LifecycleOwner, Observer<in T>>()
            // Every owner mapped to this observer is dropped.
            iterator.forEach {
                if (it.value != observer) {
                    map[it.key] = it.value
                }
            }
            observers.clear()
            observers.putAll(map)
        }
        if (observers.isEmpty()) {
            super.removeObserver(internalObserver)
        }
    }

    @MainThread
    private fun onOwnerDestroyed(owner: LifecycleOwner) {
        observers.remove(owner)
        super.removeObserver(internalObserver)
        val next = observers.keys.firstOrNull()
        if (next != null) {
            // Re-attaching makes LiveData resend the latest value, which passes only if still
            // pending.
            super.observe(next, internalObserver)
        }
    }

    @MainThread
    override fun setValue(t: T?) {
        // Must precede super.setValue, which may dispatch to the internal observer at once.
        pending.set(true)
        super.setValue(t)
    }

    /**
     * Used for cases where T is Void, to make calls cleaner.
     */
    @MainThread
    fun call() {
        value = null
    }

}
