/*
 * Holds one booking as plain data: dates, status, mode and brand as strings, the booked vehicle,
 * its available actions and an optional address; every vehicle field may be null.
 */
package com.calberio.model.core.data.booking

import com.calberio.model.core.data.action.Action

data class Booking(
    val endDate: String,
    val id: String,
    val mode: String,
    val brandId: String,
    val startDate: String,
    val vehicle: Vehicle,
    val status: String,
    val typeActions: List<Action>,
    val address: String?
){
    data class Vehicle(
        val category: String?,
        val engineType: String?,
        val brand: String?,
        val id: String?,
        val name: String?,
        val model: String?,
        val isUtility: Boolean?,
        val hasChildSeat: Boolean?
    )
}
