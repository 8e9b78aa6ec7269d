/*
 * Groups an optional Uri and an optional Parcelable extra into one parcelable value.
 */
package com.`is`.android.views.guiding.geofencing

import android.net.Uri
import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class NavigationDeepLink(val uri: Uri?, val extra: Parcelable?) : Parcelable
