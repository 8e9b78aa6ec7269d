/*
 * Identifies a stop to avoid by id and name; @Parcelize generates its parcel code.
 */
package com.calberio.model.core.data.journey

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class AvoidStop(
    val id: String,
    val name: String,
) : Parcelable
