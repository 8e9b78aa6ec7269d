/*
 * Carries an optional scooter operator identifier, made parcelable through the Parcelize
 * annotation.
 */
package com.`is`.android.domain.trip.results.pathinfo.scooter

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class ScooterInfo(val operatorId: String? = null) : Parcelable
