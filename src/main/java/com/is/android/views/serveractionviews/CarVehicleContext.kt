/*
 * A sealed set of Parcelable values, each variant flattening its own fields into a Parcel and
 * rebuilding them through its static CREATOR. Place carries one place ID, PlacePoi a Poi plus a
 * place ID, and Form carries no data, so reading it hands back the same singleton. Each CREATOR
 * must read values in the order its matching writeToParcel wrote them.
 */
package com.`is`.android.views.serveractionviews

import android.os.Parcel
import android.os.Parcelable

import com.calberio.model.core.data.place.Poi

sealed class CarVehicleContext : Parcelable {

    /**
     * @param placeItemId the [String] ID of the place
     */
    data class Place(val placeItemId: String) : CarVehicleContext() {
        override fun describeContents() = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(placeItemId)
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<Place> {
                override fun createFromParcel(parcel: Parcel) = Place(parcel.readString()!!)

                override fun newArray(size: Int) = arrayOfNulls<Place>(size)
            }
        }
    }

    /**
     * @param poi the [Poi]
     * @param placeItemId the [String] ID of the place
     */
    data class PlacePoi(val poi: Poi, val placeItemId: String) : CarVehicleContext() {

        override fun describeContents() = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeParcelable(poi, flags)
            parcel.writeString(placeItemId)
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<PlacePoi> {
                // Reads the Poi first and the ID second, matching writeToParcel; the PlacePoi
                // class loader resolves the Poi class, and either !! throws NullPointerException
                // if a null comes back.
                override fun createFromParcel(parcel: Parcel) = PlacePoi(parcel.readParcelable(PlacePoi::class.java.classLoader)!!, parcel.readString()!!)

                override fun newArray(size: Int) = arrayOfNulls<PlacePoi>(size)
            }
        }
    }

    object Form : CarVehicleContext() {

        override fun describeContents() = 0

        // A non-zero marker tells the creator to return the singleton
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }

        @JvmField
        val CREATOR = object : Parcelable.Creator<Form> {
            // A Parcel written by writeToParcel above always yields 1 here and so the singleton.
            override fun createFromParcel(parcel: Parcel): Form? {
                val temp = parcel.readInt()
                return if (temp != 0) Form else null
            }

            override fun newArray(size: Int) = arrayOfNulls<Form>(size)
        }
    }
}
