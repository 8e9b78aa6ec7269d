/*
 * Parcelable record pairing an id and name with a time-sorted disruption state and a list of
 * lines, all defaulting to empty.
 */
package com.`is`.android.domain.disruptions

import android.os.Parcelable
import com.`is`.android.domain.network.location.line.Line
import kotlinx.android.parcel.Parcelize

@Parcelize
data class SubNetworkTimeSortedLinesDisruptionsRaw(
    val id: String = "",
    val name: String = "",
    val disruptions: SubNetworkInnerTimeSortedDisruptionsState = SubNetworkInnerTimeSortedDisruptionsState(),
    val lines: List<Line> = listOf()
) : Parcelable
