/*
 * Holds one taxi driver's contact details, built from a ride's driver in toTaxiTem.
 */
package com.calberio.route.data.taxi.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class TaxiDriver(
    val name: String,
    val phone: String,
    val city: String,
    val company: String,
) : Parcelable
