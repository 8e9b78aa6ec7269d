package com.`is`.android.domain.user

import android.os.Parcel
import android.os.Parcelable

/**
 * Data class modeling ride sharing notification preferences
 * @property emailNotification Indicate if the user is accepting to be notified by email for this service
 * @property smsNotification Indicate if the user is accepting to be notified by SMS for this service
 * @property letterNotification Indicate if the user is accepting to be notified by letter for this service
 */
data class RideSharing(
    var emailNotification: Boolean = false,
    var smsNotification: Boolean = false,
    var letterNotification: Boolean = false
) : Parcelable {

    /**
     * Reads the three flags in the same order writeToParcel writes them, so both methods must
     * change together.
     */
    companion object CREATOR : Parcelable.Creator<RideSharing> {
        override fun createFromParcel(source: Parcel): RideSharing {
            return source.run {
                // Any nonzero int reads as true; the writer only ever writes 1 or 0.
                RideSharing(
                    emailNotification = readInt() != 0,
                    smsNotification = readInt() != 0,
                    letterNotification = readInt() != 0
                )
            }
        }

        override fun newArray(size: Int): Array<RideSharing?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Each flag is written as a 4-byte int, 1 for true and 0 for false, giving 12 bytes per
     * instance.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeInt(if (emailNotification) 1 else 0)
            writeInt(if (smsNotification) 1 else 0)
            writeInt(if (letterNotification) 1 else 0)
        }
    }
}
