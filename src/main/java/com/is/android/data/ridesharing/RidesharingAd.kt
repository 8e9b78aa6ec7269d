/*
 * Holds one ridesharing ad: its places, times, calendar entries and the outward and return step
 * lists, which stay replaceable after construction. It derives two flags from this data: whether
 * the trip is one way, and whether every calendar day uses the same minimum hours.
 */
package com.`is`.android.data.ridesharing

import com.google.android.gms.maps.model.LatLng
import com.`is`.android.data.userjourney.model.UserJourneyResponse

data class RidesharingAd(
    val id: String,
    val latLng: LatLng,
    val name: String,
    val imageUrl: String,
    val cityFrom: String,
    val cityTo: String,
    val addressFrom: String,
    val addressTo: String,
    val departureTime: String?,
    val duration: Int,
    val triptype: String?,
    val createdate: String?,
    val outwardmindeparturedate: String?,
    val outwardmaxdeparturedate: String?,
    val calendars: List<RidesharingAdCalendar> = emptyList(),
    var outwardsteps: List<UserJourneyResponse.Step>? = emptyList(),
    var returnsteps: List<UserJourneyResponse.Step>? = emptyList()
) {
    /**
     * Only the exact string "ONEWAY" counts, so a null or differently cased triptype gives false.
     */
    val isOneWayTrip
        get() = triptype == "ONEWAY"

    /**
     * True when there are fewer than two calendar entries or every entry shares
     * the first entry's outward and return minimum hours.
     */
    val isFixedTime: Boolean
        get() {
            if (calendars.isEmpty()) return true
            if (calendars.size == 1) return true
            val firstOutwardminhour = calendars[0].outwardminhour
            val firstreturnminhour = calendars[0].returnminhour
            // Hours are compared as nullable strings, so two null hours count as equal; for
            // example, outward "08:00" on both days but return "17:00" and "18:00" gives false.
            return calendars.all {
                it.returnminhour == firstreturnminhour &&
                        it.outwardminhour == firstOutwardminhour
            }
        }
}
