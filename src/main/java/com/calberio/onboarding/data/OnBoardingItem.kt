/*
 * Holds one onboarding page's position and the resource IDs of its icon, title and description. It
 * writes them into a Parcel as four ints and rebuilds them from one, so a page can travel as a
 * Parcelable.
 */
package com.calberio.onboarding.data

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

data class OnBoardingItem(
    var position: Int,
    @DrawableRes val icon: Int,
    @StringRes val title: Int,
    @StringRes val description: Int
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(position)
        parcel.writeInt(icon)
        parcel.writeInt(title)
        parcel.writeInt(description)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<OnBoardingItem> {
            // Reads the four ints in the order writeToParcel wrote them, so changing either order
            // silently swaps fields.
            override fun createFromParcel(parcel: Parcel) = OnBoardingItem(
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt()
            )

            override fun newArray(size: Int) = arrayOfNulls<OnBoardingItem>(size)
        }
    }
}
