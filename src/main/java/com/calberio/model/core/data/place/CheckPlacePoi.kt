package com.calberio.model.core.data.place

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * Container for both places
 */
@Parcelize
data class CheckPlacePoi(val newPoi: Poi, val oldPoi: Poi) : Parcelable
