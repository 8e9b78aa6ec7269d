/*
 * Carries a locality's database id, id, name and optional coordinates, and writes them into an
 * Android Parcel. The nested Creator rebuilds a Locality from that Parcel, so it has to read the
 * fields in the same order they are written.
 */
package com.`is`.android.domain.network.location

import android.os.Parcel
import android.os.Parcelable

data class Locality(
    val idDatabase: String? = null,
    val id: String? = null,
    val name: String? = null,
    val lat: Double? = null,
    val lng: Double? = null
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(idDatabase)
        parcel.writeString(id)
        parcel.writeString(name)
        // Each nullable coordinate is written as a presence flag, either 1 followed by the double
        // or 0 alone. A null lat therefore writes one int, and createFromParcel then skips
        // readDouble for it.
        if (lat != null) {
            parcel.writeInt(1)
            parcel.writeDouble(lat)
        } else {
            parcel.writeInt(0)
        }

        if (lng != null) {
            parcel.writeInt(1)
            parcel.writeDouble(lng)
        } else {
            parcel.writeInt(0)
        }
    }

    companion object {
        /**
         * Android looks up this static field to rebuild instances.
         */
        @JvmField val CREATOR = Creator()
    }

    class Creator : Parcelable.Creator<Locality> {
        override fun createFromParcel(parcel: Parcel): Locality = Locality(
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            if (parcel.readInt() != 0) parcel.readDouble() else null,
            if (parcel.readInt() != 0) parcel.readDouble() else null

        )

        override fun newArray(size: Int): Array<Locality?> = arrayOfNulls(size)
    }
}
