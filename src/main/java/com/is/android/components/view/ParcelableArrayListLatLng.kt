/*
 * Writes its positions into a parcel as a typed list. CREATOR rebuilds the list through the
 * private constructor, which reads the positions back with LatLng.CREATOR.
 */
package com.`is`.android.components.view

import android.os.Parcel
import android.os.Parcelable
import com.google.android.gms.maps.model.LatLng

/**
 * A list of positions that can be put in a bundle or a parcel.
 */
class ParcelableArrayListLatLng() : ArrayList<LatLng>(), Parcelable {

    private constructor(parcel: Parcel) : this() {
        // This must read the same typed-list format that writeToParcel writes. The list is empty
        // before this call appends to it.
        parcel.readTypedList(this, LatLng.CREATOR)
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeTypedList(this)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ParcelableArrayListLatLng> {
            override fun createFromParcel(parcel: Parcel) = ParcelableArrayListLatLng(parcel)
            override fun newArray(size: Int) = arrayOfNulls<ParcelableArrayListLatLng>(size)
        }
    }
}
