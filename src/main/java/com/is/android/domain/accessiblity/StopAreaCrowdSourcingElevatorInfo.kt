/*
 * Groups a stop area with its booking and elevators, and supplies a date pattern.
 */
package com.`is`.android.domain.accessiblity

import com.`is`.android.tools.date.DateFormatInterface

data class StopAreaCrowdSourcingElevatorInfo(
    var stopArea: CrowdSourcingElevatorStopArea? = null,
    var wheelchairBoarding: String? = null,
    var lastUpdate: String? = null,
    var booking: CrowdSourcingElevatorBooking? = null,
    var elevators: MutableList<CrowdSourcingElevator> = ArrayList()
) : DateFormatInterface {
    /**
     * Z expects a numeric offset such as +0100.
     */
    override val dateFormat: String
        get() = "yyyy-MM-dd'T'HH:mm:ssZ"

    /**
     * True even when every booking field is null.
     */
    fun hasBookingInfo() = booking != null
}
