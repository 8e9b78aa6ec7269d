/*
 * Parcelable holder of a level string and two lists of disruption ids, current and future, all
 * empty by default.
 */
package com.`is`.android.domain.disruptions

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class SubNetworkInnerTimeSortedDisruptionsState(
    val level: String = "",
    val currents: List<SubNetworkInnerDisruptionId> = listOf(),
    val futures: List<SubNetworkInnerDisruptionId> = listOf()
) : Parcelable
