package com.calberio.webservice.route.data

import com.google.android.gms.maps.model.LatLng
import com.calberio.log.Timber
import com.calberio.model.core.data.journey.Journey
import com.calberio.model.core.data.journey.JourneyGroup
import com.calberio.model.core.data.journey.JourneysContainer
import com.calberio.model.core.data.transport.Code
import com.calberio.model.core.data.transport.Line
import com.calberio.model.core.data.transport.Modes
import com.calberio.model.core.data.transport.SubNetwork
import com.calberio.webservice.core.data.toStopPoint
import com.`is`.android.sharedextensions.setNullIfBlank
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * "Z" expects an RFC 822 offset such as +0100, so a value like 2020-01-01T10:00:00+01:00 with a
 * colon does not match this pattern.
 */
const val ISO_8601_PATTERN = "yyyy-MM-dd'T'HH:mm:ssZ"
const val JOURNEYS_DATE_PATTERN = "yyyy-MM-dd'T'HH:mm"
/**
 * Used for the legacy per-journey and per-path fields, for example "2020-01-01 10:00:00".
 */
const val JOURNEY_DATE_PATTERN = "yyyy-MM-dd HH:mm:ss"

/**
 * SimpleDateFormat.parse throws ParseException on text it cannot read, so callers get an exception
 * rather than null for malformed input. Locale.getDefault only affects locale-sensitive fields;
 * these patterns are all numeric.
 */
private fun formatDateTime(date: String, pattern: String = ISO_8601_PATTERN): Date? {
    val dateFormat = SimpleDateFormat(pattern, Locale.getDefault())
    return dateFormat.parse(date)
}

fun JourneysResponse.Group.toGroup(): JourneyGroup {
    return JourneyGroup(
        name = name,
        display = display ?: false,
        results = results.toJourneysContainer()
    )
}

fun JourneysResponse.Group.ResultJourney.toJourneysContainer(): JourneysContainer {
    // The ISO 8601 value wins when present; the plain "yyyy-MM-dd'T'HH:mm" value is only read when
    // the ISO one is null. Both null gives a null dateBegin.
    val date0 =
        nextStartDateIso8601?.let { formatDateTime(it) }
            ?: nextStartDate?.let { formatDateTime(it, JOURNEYS_DATE_PATTERN) }

    val date1 =
        previousArrivalDateIso8601?.let { formatDateTime(it) }
            ?: previousArrivalDate?.let { formatDateTime(it, JOURNEYS_DATE_PATTERN) }
    // Unlike the journeys, a null journeysId, from or to throws out of this function instead of
    // being skipped.
    return JourneysContainer(
        id = journeysId!!,
        dateBegin = date0,
        dateEnd = date1,
        from = from?.toStopPoint()!!,
        to = to?.toStopPoint()!!,
        journeys = journeys.mapNotNull {
            // A journey with any missing required field throws inside toJourney and is logged and
            // skipped, so one bad journey never empties the container.
            try {
                it.toJourney()
            } catch (ex: Exception) {
                Timber.w(ex)
                null
            }
        }
    )
}

fun JourneysResponse.Group.ResultJourney.Journey.toJourney(): Journey = Journey(
    id = id!!,
    search = origin!!,
    start = realStartDateTimeIso8601?.let {
        // A non-null ISO value that fails to parse throws here instead of falling back to
        // realstartdatetime, so the whole journey is dropped by the caller.
        formatDateTime(
            it
        )!!
    } ?: formatDateTime(realstartdatetime!!, JOURNEY_DATE_PATTERN)!!,
    end = arrivalDateTimeIso8601?.let { formatDateTime(it)!! } ?: formatDateTime(
        arrivaldatetime!!,
        JOURNEY_DATE_PATTERN
    )!!,
    totalCost = totalcost!!,
    co2 = co2!!,
    carco2 = carco2!!,
    totalTime = totaltime!!,
    totalTimeWalking = totaltimewalker!!,
    totalDistanceWalking = totaldistancewalker!!,
    criterion = criterion!!,
    score = Journey.Score(score!!.value!!),
    changes = changescount!!,
    fare = fareAvailability?.let {
        // valueOf throws IllegalArgumentException for an unknown name, which drops the whole
        // journey rather than just the fare.
        Journey.FareAvailability.valueOf(
            it
        )
    },
    faresInformations = fareinformations.mapNotNull {
        // A fare with a blank or missing ticket name or a missing cost is logged and left out; the
        // rest of the fares are kept.
        try {
            Journey.FareInformation(
                ticket =
                    it.ticket?.name.setNullIfBlank()!!,
                cost = it.ticket?.cost!!
            )
        } catch (ex: Exception) {
            Timber.w(ex)
            null
        }
    },
    paths = paths.mapNotNull { path ->
        try {
            // Any required path field that is null makes this path throw; it is logged and skipped
            // while the journey keeps its other paths.
            Journey.Path(
                mode = Modes.fromEnum(path.mode!!),
                start = path.start?.toStopPoint()!!,
                end = path.end?.toStopPoint()!!,
                start_date = path.startDateTimeIso8601?.let { formatDateTime(it)!! }
                    ?: formatDateTime(path.startdatetime!!, JOURNEY_DATE_PATTERN)!!,
                end_date = path.arrivalDateTimeIso8601?.let { formatDateTime(it)!! }
                    ?: formatDateTime(path.arrivaldatetime!!, JOURNEY_DATE_PATTERN)!!,
                walkTimeBefore = path.waittime!!,
                totalTime = path.duration!!,
                commuteTime = path.commutetime!!,
                distance = path.distance!!,
                score = Journey.Score(
                    value = path.score!!.value!!
                ),
                indications = path.indications.mapNotNull {
                    // Indications without distance, duration or start coordinates are skipped; a
                    // missing instruction becomes an empty string instead.
                    try {
                        Journey.Path.Indication(
                            distance = it.distance!!,
                            duration = it.duration!!,
                            instruction = it.instruction ?: "",
                            position = LatLng(
                                it.latStart!!,
                                it.lonStart!!
                            )
                        )
                    } catch (ex: Exception) {
                        Timber.w(ex)
                        null
                    }
                },
                encodedShapes = path.shapes ?: listOf(),
                vehicle = path.vehiclejourney?.let {
                    // Line colour falls back from the line to the vehicle journey, then to
                    // "000000"; text colour uses the same order but may stay null.
                    Journey.Path.VehicleJourney(
                        id = it.id,
                        line = it.line?.let { line ->
                            Line(
                                id = line.id!!,
                                color = line.color ?: it.color ?: "000000",
                                operatorId = line.operatorId!!,
                                mode = Modes.fromEnum(line.mode!!),
                                favoriteModes = line.favoriteModes,
                                network = SubNetwork(
                                    id = line.subNetwork?.id,
                                    name = line.subNetwork?.name!!
                                ),
                                codes = line.codes.mapNotNull { code ->
                                    try {
                                        // Codes missing a type or value are dropped one by one
                                        // without losing the line.
                                        Code(
                                            type = code.type!!,
                                            value = code.value!!
                                        )
                                    } catch (ex: Exception) {
                                        Timber.w(ex)
                                        null
                                    }
                                },
                                scheduleSearchModes = line.scheduleSearchModes,
                                longName = line.lName,
                                shortName = line.sName!!,
                                textColor = line.textColor ?: it.textColor,
                                lastUpdateTime = line.imageTimestamp
                            )
                        },
                        direction = it.destinationdisplay
                    )
                },
                ffv = path.freeFloatingVehicleInformation?.let {
                    // Unlike the other fields, it.mode is passed without a null assertion.
                    Journey.Path.FreeFloatingVehicleInformation(
                        id = it.id!!,
                        mode = Modes.fromEnum(it.mode),
                        name = it.name!!,
                        operatorName = it.operatorId!!
                    )
                },
                vtc = path.vtcInformation?.let {
                    Journey.Path.VtcInformation(
                        serviceName = it.serviceName,
                        waitingTime = it.waitingTime,
                        availableSeats = it.nbSeats,
                        bookingLink = it.bookingLink,
                        operatorId = it.operatorId
                    )
                },
                carRental = path.carrental?.let {
                    // A car rental with no id maps to null rather than throwing, but once id is
                    // set, a missing category, brand or model throws and drops the whole path.
                    if (it.id != null) {
                        Journey.Path.CarRental(
                            id = it.id!!,
                            category = it.category!!,
                            brand = it.brand!!,
                            model = it.model!!,
                            limitStartTime = it.limitStartTime,
                            operatorName = it.operatorId
                        )
                    } else {
                        null
                    }
                },
                carRentalStation = path.carRentalStation?.let {
                    Journey.Path.CarRentalStation(
                        id = it.id,
                        operatorId = it.operatorId
                    )
                },
                bikeSharingStation = path.bikesharingstation?.let {
                    Journey.Path.BikeSharingStation(
                        id = it.id,
                        name = it.name,
                        chance = it.chance?.let { chance ->
                            Journey.Path.BikeSharingStationChance(
                                date = chance.date,
                                bikes = chance.bikes,
                                stands = chance.stands,
                                origin = chance.origin
                            )
                        },
                        operatorId = it.operatorId
                    )
                },
                ridesharing = path.userjourneys?.let {
                    // Only the first ride-sharing user journey is kept; an empty list gives null
                    // rather than throwing.
                    if (it.isNotEmpty()) {
                        it[0].let { rs ->
                            Journey.Path.Ridesharing(
                                id = rs.id,
                                availableSeats = rs.vehicle.availableSeats,
                                origin = path.origin,
                                start_date = rs.departure,
                                operator = ridesharingOperator,
                                aliasName = rs.user.alias,
                                imageUrl = rs.user.imageUrl,
                                ridesharingmode = rs.ridesharingmode,
                                start = rs.from.addressId,
                                end = rs.to.addressId
                            )
                        }
                    } else {
                        null
                    }
                },
                ridesharingAds = path.ridesharingads.firstOrNull()?.let {
                    Journey.Path.RidesharingAd(
                        id = it.id,
                        aliasName = it.user?.alias!!,
                        imageUrl = it.user?.imageUrl
                    )
                },
                parking = path.parking?.let {
                    Journey.Path.Parking(
                        id = it.id,
                        operatorId = it.parkingChild.operatorId
                    )
                },
                origin = path.origin,
                // A cost of -1 stands for an unknown cost
                cost = if (path.cost == -1) null else path.cost,
                disruptions = path.disruptions?.mapNotNull { disruption ->
                    try {
                        // A disruption missing title, message or level is logged and skipped; the
                        // disruptions list itself stays null when the response has none.
                        Journey.Path.Disruption(
                            id = disruption.id,
                            title = disruption.title!!,
                            message = disruption.message!!,
                            level = disruption.level!!
                        )
                    } catch (ex: Exception) {
                        Timber.w(ex)
                        null
                    }
                },
                taxi = path.taxiRides?.let {
                    Journey.Path.Taxi(
                        maxTime = it.maxTime,
                        minTime = it.minTime,
                        rides = it.rides.mapNotNull { ride ->
                            try {
                                // A ride that throws while being built is logged and left out,
                                // keeping the other rides.
                                Journey.Path.Taxi.Ride(
                                    carDuration = ride.carDuration,
                                    driver = Journey.Path.Taxi.Driver(
                                        association = ride.driver.association,
                                        city = ride.driver.city,
                                        name = ride.driver.name,
                                        phoneNumber = ride.driver.phoneNumber
                                    ),
                                    waitDuration = ride.waitDuration
                                )
                            } catch (ex: Exception) {
                                Timber.w(ex)
                                null
                            }
                        }
                    )
                }
            )
        } catch (ex: Exception) {
            // Catches everything thrown while building this path, including failures in nested
            // fields that are not wrapped themselves.
            Timber.w(ex)
            null
        }
    }
)
