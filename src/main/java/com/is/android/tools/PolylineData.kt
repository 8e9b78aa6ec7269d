/*
 * A Parcelable pair of a color integer and a LatLng path.
 */
package com.`is`.android.tools

import android.os.Parcelable
import com.`is`.android.components.view.ParcelableArrayListLatLng
import kotlinx.android.parcel.Parcelize

@Parcelize
data class PolylineData(
    val color: Int,
    val path: ParcelableArrayListLatLng,
) : Parcelable
