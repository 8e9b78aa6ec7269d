package com.`is`.android.domain.network.location.stop

/** The stop areas known on the device, found again by id (none kept yet: callers then build their own). */
class StopAreaManager {

    private val stopAreas = mutableMapOf<String, StopArea>()

    /** The known stop area with that id, or null. */
    @Synchronized
    fun getStopArea(id: String?): StopArea? = id?.let { stopAreas[it] }
}
