/*
 * Describes a line to avoid, with its display colours; @Parcelize generates the code that writes
 * it to and reads it from a Parcel.
 */
package com.calberio.model.core.data.journey

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class AvoidLine(
    val id: String,
    val operatorId: String?,
    val name: String,
    val imageTimestamp: String?,
    val mode: String,
    val lineColor: String,
    val lineTextColor: String,
) : Parcelable
