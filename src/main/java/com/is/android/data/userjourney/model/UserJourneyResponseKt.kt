/*
 * Converts user journey responses into items for the home bottom sheet adapter. The single-journey
 * mappers throw when the id is null or when tripKind or statusstring matches no enum constant. The
 * list converters catch those failures per journey, log a warning and drop that journey, so the
 * rest still appear. Active-week conversion groups journeys by day, and a day whose journeys all
 * fail still yields an item with an empty list.
 */
package com.`is`.android.data.userjourney.model

import com.calberio.log.Timber
import com.`is`.android.views.home.bottomsheet.adapter.HomeItem

/**
 * The date falls back from departure to arrival to an empty string. Departure windows come from
 * the first step and arrival windows from the last, so a one-step journey uses that step for both,
 * and no steps gives empty strings.
 */
fun UserJourneyResponse.toUserJourneyTod(): HomeItem.UserJourneyTod {
    return HomeItem.UserJourneyTod(
        id = id!!,
        date = departure ?: arrival ?: "",
        departure = departure,
        arrival = arrival,
        earliestDeparture = steps.firstOrNull()?.earliestDeparture ?: "",
        latestDeparture = steps.firstOrNull()?.latestDeparture ?: "",
        earliestArrival = steps.lastOrNull()?.earliestArrival ?: "",
        latestArrival = steps.lastOrNull()?.latestArrival ?: "",
        fromAddress = from.address,
        toAddress = to.address,
        tripKind = TripKind.valueOf(tripKind),
        from = from,
        to = to,
        steps = steps,
        order = order,
        vehicle = vehicle,
        contactPhone = contactPhone,
        status = TripStatus.valueOf(statusstring)
    )
}

/**
 * Only ridesharing fields are copied here; steps, addresses and times are not read.
 */
fun UserJourneyResponse.toUserJourneyRidesharing(): HomeItem.UserJourneyRidesharing {
    return HomeItem.UserJourneyRidesharing(
        id = id!!,
        tripKind = TripKind.valueOf(tripKind),
        status = TripStatus.valueOf(statusstring),
        isReady = isReady,
        requests = requests,
        ridesharingtype = ridesharingtype,
        ridesharingad = ridesharingad
    )
}

/**
 * Keeps the input order and skips failures. For example, three journeys where one has an unknown
 * status yield two items.
 */
fun UserJourneysResponse.toUserJourneys(): List<HomeItem.UserJourneyRidesharing> {
    val result = mutableListOf<HomeItem.UserJourneyRidesharing>()
    this.userjourneys.forEach { userJourneyResponse ->
        try {
            result += userJourneyResponse.toUserJourneyRidesharing()
        } catch (e: Exception) {
            Timber.w(e)
        }
    }
    return result
}

/**
 * A day whose conversion throws is logged and left out of the week.
 */
fun ActiveWeekResponse.toActiveWeek(): List<HomeItem.ActiveWeek> {
    val result = mutableListOf<HomeItem.ActiveWeek>()
    this.userjourneysDays.forEach { userJourneysDaysResponse ->
        try {
            result += userJourneysDaysResponse.toActiveWeek()
        } catch (e: Exception) {
            Timber.w(e)
        }
    }
    return result
}

fun UserJourneysDaysResponse.toActiveWeek(): HomeItem.ActiveWeek {
    return HomeItem.ActiveWeek(
        day = day,
        journeys = userjourneys.mapNotNull {
            try {
                it.toUserJourneyRidesharing()
            } catch (e: Exception) {
                Timber.w(e)
                null
            }
        }
    )
}
