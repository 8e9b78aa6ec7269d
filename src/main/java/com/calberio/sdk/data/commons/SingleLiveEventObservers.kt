package com.calberio.sdk.data.commons

import androidx.annotation.MainThread
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

/**
 * Class used to designate LiveData as event
 * Each observer can observe an event only once
 */
class SingleLiveEventObservers<T> : MutableLiveData<T>() {
    private val liveDataToObserve: LiveData<T>
    /**
     * Keyed by observer hash code; true means the latest value is still owed to that observer.
     */
    private val pendingMap = HashMap<Int, Boolean>()

    init {
        // Observers attach to this mediator, so each wrapper observer sees every value that this
        // LiveData sets.
        val liveData = MediatorLiveData<T>()
        liveData.addSource(this) { t ->
            liveData.value = t
        }
        liveDataToObserve = liveData
    }

    @MainThread
    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        // Observers are tracked by hash code and never removed from pendingMap.
        pendingMap[observer.hashCode()] = false
        // The wrapper forwards a value only while its flag is true, then clears it, so each value
        // arrives once per observer.
        liveDataToObserve.observe(owner, Observer { t ->
            if (pendingMap[observer.hashCode()] == true) {
                observer.onChanged(t)
                pendingMap[observer.hashCode()] = false
            }
        })
    }

    @MainThread
    public override fun setValue(t: T?) {
        // Flags every observer seen so far before dispatch, so each one gets this value once.
        pendingMap.keys.forEach {
            pendingMap[it] = true
        }
        super.setValue(t)
    }
}
