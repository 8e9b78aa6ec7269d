/*
 * Carries an optional departure date, wait and real-time string, and flattens them into an Android
 * Parcel and back. writeToParcel and createFromParcel must keep the same order: the date, a
 * presence flag, the wait only if present, then the string.
 */
package com.`is`.android.domain.trip.results

import android.os.Parcel
import android.os.Parcelable
import java.util.Date

data class Schedule(
    val departureDateTime: Date? = null,
    val departureWait: Int? = null,
    val realTime: String? = null
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeSerializable(departureDateTime)
        // A 1/0 flag precedes the wait so null can be told from a number; e.g. null writes just 0,
        // while 5 writes 1 then 5.
        parcel.writeInt(if (departureWait != null) 1 else 0)
        departureWait?.let { parcel.writeInt(departureWait) }
        parcel.writeString(realTime)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Schedule> {
            override fun createFromParcel(parcel: Parcel): Schedule {
                return Schedule(
                    parcel.readSerializable() as Date?,
                    if (parcel.readInt() != 0) {
                        parcel.readInt()
                    } else null,
                    parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<Schedule?> {
                return arrayOfNulls(size)
            }
        }
    }
}
