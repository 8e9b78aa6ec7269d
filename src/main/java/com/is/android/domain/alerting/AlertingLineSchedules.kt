/*
 * Pairs a Line with its alerting schedules and makes the pair Parcelable so it can pass between
 * Android components. writeToParcel writes the line, then the schedule count, then each schedule.
 * The Parcel constructor reads them back in exactly that order, so the two must be changed
 * together.
 */
package com.`is`.android.domain.alerting

import android.os.Parcel
import android.os.Parcelable
import com.`is`.android.domain.network.location.line.Line

data class AlertingLineSchedules(val line: Line, val schedules: List<AlertingSchedule>) : Parcelable {

    constructor(parcel: Parcel) : this(
        parcel.readParcelable(AlertingLineSchedules::class.java.classLoader)!!,
        mutableListOf<AlertingSchedule>().apply {
            val size = parcel.readInt()
            for (i in 0 until size) {
                // Schedules are read with AlertingSchedule.CREATOR directly, matching
                // writeToParcel, which writes them with no class header.
                add(AlertingSchedule.CREATOR.createFromParcel(parcel) as AlertingSchedule)
            }
        }
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(line, flags)
        parcel.writeInt(schedules.size)
        schedules.forEach{
            it.writeToParcel(parcel, 0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AlertingLineSchedules> {
        override fun createFromParcel(parcel: Parcel): AlertingLineSchedules {
            return AlertingLineSchedules(parcel)
        }

        override fun newArray(size: Int): Array<AlertingLineSchedules?> {
            return arrayOfNulls(size)
        }
    }
}
