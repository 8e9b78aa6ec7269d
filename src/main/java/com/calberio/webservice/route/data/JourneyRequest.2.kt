package com.calberio.webservice.route.data

import com.calberio.log.Timber
import com.calberio.model.core.data.journey.JourneyRequest as CoreJourneyRequest
import com.`is`.android.sharedextensions.toString
import java.util.Date

/**
 * The trailing Z writes a numeric zone offset such as +0100, not a literal Z.
 */
const val DATE_FORMAT = "yyyy-MM-dd'T'HH:mm:ss.SSSZ"

/**
 * Only one of dateString and arriveByDateString is ever set: Now and DepartureAt fill the
 * departure date, ArrivalBy fills the arrival date, and any other date type leaves both null.
 */
fun CoreJourneyRequest.toJourneyRequest(): JourneyRequest = JourneyRequest(
    accessible = accessible,
    bike = bike?.toBike(),
    criterion = criterion,
    from = from?.toFrom(),
    dateString = when (val dateTime = dateTime) {
        is CoreJourneyRequest.RouteDateType.Now -> Date().toString(DATE_FORMAT)
        is CoreJourneyRequest.RouteDateType.DepartureAt -> dateTime.date.toString(DATE_FORMAT)
        else -> null
    },
    arriveByDateString = when (val dateTime = dateTime) {
        is CoreJourneyRequest.RouteDateType.ArrivalBy -> dateTime.date.toString(DATE_FORMAT)
        else -> null
    },
    to = to?.toTo(),
    via = if (via.isEmpty()) null else via.mapNotNull {
        // A via point whose conversion throws is logged and dropped rather than failing the whole
        // request, so the request may carry fewer vias than the core model.
        try {
            it.toVia()
        } catch (e: Exception) {
            Timber.w(e)
            null
        }
    },
    walk = walk?.toWalk(),
    car = car?.toCar(),
    parkParameters = park?.toParkParameters(),
    transportMode = null,
    onlyLineScholar = useScholarLines,
    evictLines = evictLines.mapNotNull {
        // Lines that fail to convert are logged and skipped, so the remaining exclusions still
        // apply.
        try {
            it.toEvictLine()
        } catch (e: Exception) {
            Timber.w(e)
            null
        }
    },
    evictStops = evictStops.mapNotNull {
        // Same drop-on-failure rule as for lines; an empty list stays empty here, not null.
        try {
            it.toEvictStop()
        } catch (e: Exception) {
            Timber.w(e)
            null
        }
    },
    evictForms = if (excludedModes.isEmpty()) null else excludedModes,
    evictOperators = if (excludedOperators.isEmpty()) null else excludedOperators,
    avoidDisruption = avoidDisruption,
)

fun CoreJourneyRequest.Bike.toBike() = JourneyRequest.Bike(speed)

fun CoreJourneyRequest.Car.toCar() = JourneyRequest.Car(avoidTolls)

fun CoreJourneyRequest.ParkParameters.toParkParameters() = JourneyRequest.ParkParameters(
    leaveCarAtPark = leaveCarAtPark,
    park = parkPoiId?.let { JourneyRequest.ParkParameters.Park(it) }
)

fun CoreJourneyRequest.Walk.toWalk() = JourneyRequest.Walk(
    speed = speed,
    maxDistance = maxDistance
)

fun CoreJourneyRequest.From.toFrom() = JourneyRequest.From(
    id = poi.id
)

fun CoreJourneyRequest.To.toTo() = JourneyRequest.To(
    id = poi.id
)

fun CoreJourneyRequest.Via.toVia() = JourneyRequest.Via(
    id = poi.id,
    duration = duration
)

fun CoreJourneyRequest.EvictLine.toEvictLine() = JourneyRequest.EvictLine(
    id = id,
    name = name,
    type = mode
)

fun CoreJourneyRequest.EvictStop.toEvictStop() = JourneyRequest.EvictStop(
    id = id
)
