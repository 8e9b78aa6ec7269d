/*
 * A sealed set of Parcelable values, one per kind of item detail, each rebuilt from a Parcel by
 * its own static CREATOR. Most variants carry a single String ID written with writeString and read
 * back with readString()!!, so a null in the Parcel ends in a NullPointerException. Place differs:
 * it writes two IDs and then the name of its Vehicle constant, and its CREATOR reads the three
 * values back in that same order.
 */
package com.`is`.android.views.serveractionviews

import android.os.Parcel
import android.os.Parcelable

sealed class ItemDetailContext : Parcelable {

    /**
     * @param id the [String] ID
     */
    data class Form(val id: String) : ItemDetailContext() {

        enum class Vehicle { CAR, BIKE }

        /**
         * Zero means the flattened form holds no file descriptors.
         */
        override fun describeContents() = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(id)
        }

        companion object {
            /**
             * The static CREATOR is what Parcel-based readers look up to turn the written ID back
             * into a Form.
             */
            @JvmField
            val CREATOR = object : Parcelable.Creator<Form> {
                override fun createFromParcel(parcel: Parcel) = Form(parcel.readString()!!)

                override fun newArray(size: Int) = arrayOfNulls<Form>(size)
            }
        }
    }

    /**
     * @param bookingId the booking [String] ID
     */
    data class Booking(val bookingId: String) : ItemDetailContext() {

        override fun describeContents() = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(bookingId)
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<Booking> {
                override fun createFromParcel(parcel: Parcel) = Booking(parcel.readString()!!)

                override fun newArray(size: Int) = arrayOfNulls<Booking>(size)
            }
        }
    }

    /**
     * @param placeItemId the [String] ID of the place
     * @param id the [String] ID
     */
    data class Place(val placeItemId: String, val id: String, val vehicle: Vehicle) : ItemDetailContext() {

        enum class Vehicle { CAR, BIKE }

        override fun describeContents() = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(placeItemId)
            parcel.writeString(id)
            // The enum is stored by its constant name; for example Place("p1", "42", CAR) writes
            // "p1", "42" and "CAR", which the CREATOR reads back in the same order into an equal
            // Place.
            parcel.writeString(vehicle.name)
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<Place> {
                // enumValueOf maps the stored name back to its constant and throws
                // IllegalArgumentException if the name matches none, so a constant's name must
                // stay the same between writing and reading.
                override fun createFromParcel(parcel: Parcel) = Place(parcel.readString()!!, parcel.readString()!!, enumValueOf(parcel.readString()!!))

                override fun newArray(size: Int) = arrayOfNulls<Place>(size)
            }
        }
    }


    /**
     * @param brandId the [String] ID of the brand
     */
    data class UnlockCode(val brandId: String) : ItemDetailContext() {

        override fun describeContents() = 0

        /**
         * UnlockCode, LockCode, ReturnCode and AuthCode all parcel the same single brand ID, so
         * which variant is rebuilt depends only on which CREATOR reads it, not on the written
         * data.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(brandId)
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<UnlockCode> {
                override fun createFromParcel(parcel: Parcel) = UnlockCode(parcel.readString()!!)

                override fun newArray(size: Int) = arrayOfNulls<UnlockCode>(size)
            }
        }
    }

    /**
     * @param brandId the [String] ID of the brand
     */
    data class LockCode(val brandId: String) : ItemDetailContext() {

        override fun describeContents() = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(brandId)
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<LockCode> {
                override fun createFromParcel(parcel: Parcel) = LockCode(parcel.readString()!!)

                override fun newArray(size: Int) = arrayOfNulls<LockCode>(size)
            }
        }
    }

    /**
     * @param brandId the [String] ID of the brand
     */
    data class ReturnCode(val brandId: String) : ItemDetailContext() {

        override fun describeContents() = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(brandId)
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<ReturnCode> {
                override fun createFromParcel(parcel: Parcel) = ReturnCode(parcel.readString()!!)

                override fun newArray(size: Int) = arrayOfNulls<ReturnCode>(size)
            }
        }
    }

    /**
     * @param brandId the [String] ID of the brand
     */
    data class AuthCode(val brandId: String) : ItemDetailContext() {

        override fun describeContents() = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(brandId)
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<AuthCode> {
                // Reads back exactly the one string written above, keeping the Parcel position in
                // step for any values that follow.
                override fun createFromParcel(parcel: Parcel) = AuthCode(parcel.readString()!!)

                override fun newArray(size: Int) = arrayOfNulls<AuthCode>(size)
            }
        }
    }
}
