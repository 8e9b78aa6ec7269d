package com.`is`.android.views.roadmapv2.timeline

import android.util.SparseArray

/**
 * States of the timeline rows (expanded boxes, opened stops...), kept by adapter position and key
 * so that a recycled view holder shows the state of the position it is bound to.
 */
class TimelineStates {

    private val states = SparseArray<MutableMap<String, Any>>()

    fun storeState(adapterPos: Int, key: String, value: Any) {
        val positionStates = states.get(adapterPos) ?: mutableMapOf<String, Any>().also { states.put(adapterPos, it) }
        positionStates[key] = value
    }

    fun getStateBoolean(adapterPos: Int, key: String, defaultValue: Boolean): Boolean =
        states.get(adapterPos)?.get(key) as? Boolean ?: defaultValue

    /**
     * Stores the opposite of the current value (or of defaultValue when none is stored) and
     * returns it.
     */
    fun toggleStateBoolean(adapterPos: Int, key: String, defaultValue: Boolean): Boolean {
        val newValue = !getStateBoolean(adapterPos, key, defaultValue)
        storeState(adapterPos, key, newValue)
        return newValue
    }

    fun clear() = states.clear()
}
