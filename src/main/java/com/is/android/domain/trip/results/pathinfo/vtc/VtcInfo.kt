/*
 * Holds a trip path's operator, service name, waiting time, booking link and seat count, and
 * serializes them by hand into an Android Parcel. writeToParcel writes the five fields in
 * declaration order, and CREATOR rebuilds the object through the Parcel constructor, which reads
 * them back in that same order.
 */
package com.`is`.android.domain.trip.results.pathinfo.vtc

import android.os.Parcel
import android.os.Parcelable

data class VtcInfo(val operatorid: String? = null,
                   val serviceName: String? = null,
                   val waitingTime: Int = 0,
                   val bookingLink: String? = null,
                   val nbSeats: Int = 0
) : Parcelable {

    /**
     * The read order must match writeToParcel exactly, or the values land in the wrong fields.
     */
    constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString(),
            parcel.readInt(),
            parcel.readString(),
            parcel.readInt())

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(operatorid)
        parcel.writeString(serviceName)
        parcel.writeInt(waitingTime)
        parcel.writeString(bookingLink)
        parcel.writeInt(nbSeats)
    }

    /**
     * Android's Parcelable contract looks for this companion under the name CREATOR. newArray
     * returns an array of the given size filled with nulls.
     */
    companion object CREATOR : Parcelable.Creator<VtcInfo> {
        override fun createFromParcel(parcel: Parcel): VtcInfo = VtcInfo(parcel)

        override fun newArray(size: Int): Array<VtcInfo?> = arrayOfNulls(size)
    }
}
