/*
 * Holds the user's smoker and loyalty flags plus nested ride sharing and trip planner preferences,
 * and flattens them to and from an Android Parcel. The flags are written as 1/0 ints, then
 * RideSharing's own fields, then a 1/0 presence flag followed by TripPlanner's fields only when
 * one is set; createFromParcel reads in that same order because Parcel data is positional.
 */
package com.`is`.android.domain.user

import android.os.Parcel
import android.os.Parcelable

/**
 * Preferences of the user.
 * @param acceptSmokers indicate if this user accepts smokers
 * @param rideSharing the ride sharing notification preferences
 * @param tripPlanner the trip planning preferences, if any
 */
data class UserPreferences(
    var acceptSmokers: Boolean = false,
    var loyaltyProgramEnabled: Boolean = false,
    var rideSharing: RideSharing = RideSharing(),
    var tripPlanner: TripPlanner? = null
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<UserPreferences> {
        override fun createFromParcel(source: Parcel): UserPreferences {
            return source.run {
                UserPreferences(
                    acceptSmokers = readInt() != 0,
                    loyaltyProgramEnabled = readInt() != 0,
                    rideSharing = RideSharing.createFromParcel(this),
                    tripPlanner = if (readInt() != 0) {
                        // Read only after a nonzero flag, matching the 1 written before a present
                        // trip planner.
                        TripPlanner.createFromParcel(this)
                    } else null
                )
            }
        }

        override fun newArray(size: Int): Array<UserPreferences?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeInt(if (acceptSmokers) 1 else 0)
            writeInt(if (loyaltyProgramEnabled) 1 else 0)
            rideSharing.writeToParcel(this, 0)
            tripPlanner?.let {
                // Presence flag; 0 is written instead when tripPlanner is null.
                writeInt(1)
                it.writeToParcel(this, 0)
            }
                ?: writeInt(0)
        }
    }
}
