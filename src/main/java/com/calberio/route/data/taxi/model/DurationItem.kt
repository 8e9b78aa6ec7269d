/*
 * Holds a taxi trip's display texts: start hour, end hour and duration range.
 */
package com.calberio.route.data.taxi.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class DurationItem(
    val start: String,
    val end: String,
    val duration: String,
): Parcelable
