/*
 * Holds an id and name plus mutable counts; the passenger count is an ObservableInt, so bound
 * views see changes.
 */
package com.`is`.android.domain.trip

import androidx.databinding.ObservableInt

data class TodAccessory(
    val id: String,
    val name: String,
    var nbForCustomer: Int = 0,
    var nbForPassengers: ObservableInt = ObservableInt(0),
    val maxNumberForCustomer: Int? = 0,
    val maxNumberForPassenger: Int? = 0

)
