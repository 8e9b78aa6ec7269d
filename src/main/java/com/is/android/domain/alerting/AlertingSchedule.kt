/*
 * Holds a weekly time window for alerts and makes it Parcelable so it can travel through Android
 * Parcels. writeToParcel writes the day count, each day's name, the start and end times and then
 * the active flag as an int. CREATOR reads these fields back in exactly that order, so the two
 * must be changed together. The two setDefault methods overwrite the days and times in place with
 * weekday morning or afternoon presets.
 */
package com.`is`.android.domain.alerting

import android.os.Parcel
import android.os.Parcelable

data class AlertingSchedule(
    var days: List<Day> = listOf(
        Day.MONDAY,
        Day.TUESDAY,
        Day.WEDNESDAY,
        Day.THURSDAY,
        Day.FRIDAY
    ),
    var startTime: String? = DEFAULT_MONITORING_START_TIME_ALL_DAY,
    var endTime: String? = DEFAULT_MONITORING_END_TIME_ALL_DAY,
    val isActive: Boolean = true
) : Parcelable {

    /**
     * Resets to weekdays from 06:30 to 09:30; isActive is a val, so it keeps its current value.
     */
    fun setDefaultValuesMorning() {
        days = listOf(Day.MONDAY, Day.TUESDAY, Day.WEDNESDAY, Day.THURSDAY, Day.FRIDAY)
        startTime = DEFAULT_MONITORING_START_TIME_MORNING
        endTime = DEFAULT_MONITORING_END_TIME_MORNING
    }

    fun setDefaultValuesAfternoon() {
        days = listOf(Day.MONDAY, Day.TUESDAY, Day.WEDNESDAY, Day.THURSDAY, Day.FRIDAY)
        startTime = DEFAULT_MONITORING_START_TIME_AFTERNOON
        endTime = DEFAULT_MONITORING_END_TIME_AFTERNOON
    }

    override fun describeContents() = 0

    /**
     * Days are written by enum name, so renaming a Day constant breaks the reading of parcels
     * already written.
     */
    override fun writeToParcel(parcel: Parcel, flag: Int) {
        parcel.writeInt(days.size)
        for (day in days) {
            parcel.writeString(day.name)
        }
        parcel.writeString(startTime)
        parcel.writeString(endTime)
        parcel.writeInt(if (isActive) 1 else 0)
    }

    companion object {
        const val DEFAULT_MONITORING_START_TIME_ALL_DAY = "06:30"
        const val DEFAULT_MONITORING_END_TIME_ALL_DAY = "19:30"
        const val DEFAULT_MONITORING_START_TIME_MORNING = "06:30"
        const val DEFAULT_MONITORING_END_TIME_MORNING = "09:30"
        const val DEFAULT_MONITORING_START_TIME_AFTERNOON = "16:30"
        const val DEFAULT_MONITORING_END_TIME_AFTERNOON = "19:30"

        @JvmField
        val CREATOR = object : Parcelable.Creator<AlertingSchedule> {

            override fun createFromParcel(source: Parcel): AlertingSchedule {
                val daysSize = source.readInt()
                val days = ArrayList<Day>(daysSize)
                // The range 1..daysSize is empty when the count is 0, so no names are read; a
                // count of 3 reads three names.
                for (i in 1..daysSize) {
                    // valueOf throws on a name that matches no Day, and a null string fails at !!.
                    days.add(Day.valueOf(source.readString()!!))
                }
                val startTime = source.readString()
                val endTime = source.readString()
                val isActive = source.readInt() != 0

                return AlertingSchedule(days, startTime, endTime, isActive)
            }

            override fun newArray(size: Int): Array<AlertingSchedule?> = arrayOfNulls(size)
        }
    }

    enum class Day {
        MONDAY,
        TUESDAY,
        WEDNESDAY,
        THURSDAY,
        FRIDAY,
        SATURDAY,
        SUNDAY
    }
}
