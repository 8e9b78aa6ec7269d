/*
 * Room entity for a recently viewed stop area, built from a StopArea with the current time as
 * addedAt and rebuilt by toStopArea. Its modes list is stored as one JSON column through
 * BasicsConverters.
 */
package com.`is`.android.data.local.db.entities

import androidx.room.Entity
import androidx.room.PrimaryKey
import androidx.room.TypeConverters
import com.`is`.android.data.local.db.converters.BasicsConverters
import com.`is`.android.domain.network.location.stop.StopArea

@Entity
@TypeConverters(BasicsConverters::class)
data class RecentScheduleStop(
    @PrimaryKey override val id: String,
    override val addedAt: Long,
    override val name: String,
    val city: String?,
    val modes: ArrayList<String> = ArrayList<String>(),
    val wheelchairBoarding: String?) : RecentScheduleItem {

    constructor(stop: StopArea) : this(stop.id,
        System.currentTimeMillis(),
        stop.name,
        stop.city,
        wheelchairBoarding = stop.wheelchairboarding) {
        // The delegated call leaves modes as its default new empty list, so filling it here is the
        // only way the stop's modes reach the row.
        modes.addAll(stop.stringModes)
    }

    fun toStopArea(): StopArea = StopArea().apply {
        id = this@RecentScheduleStop.id
        name = this@RecentScheduleStop.name
        city = this@RecentScheduleStop.city
        // Copies the stored modes into the new StopArea through addModes.
        addModes(this@RecentScheduleStop.modes)
        wheelchairboarding = wheelchairBoarding
    }
}
