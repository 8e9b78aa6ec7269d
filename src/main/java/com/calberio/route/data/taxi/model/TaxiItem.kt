package com.calberio.route.data.taxi.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * Nested types must also be Parcelable for this class to parcel; both are.
 */
@Parcelize
data class TaxiItem(
    val duration: DurationItem,
    val drivers: List<TaxiDriver>,
) : Parcelable
