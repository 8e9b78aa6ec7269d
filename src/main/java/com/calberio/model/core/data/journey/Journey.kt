/*
 * Immutable model of one route result: a Journey holds overall times, walking totals, emission
 * figures, changes count, score and fare data, and splits the trip into a list of Path legs. Each
 * Path carries its mode, start and end stop points, timing, geometry strings and turn-by-turn
 * indications, plus nullable blocks for mode-specific details such as vehicle journey, sharing,
 * rental, ridesharing, parking, taxi rides and disruptions. No logic lives here. Because these are
 * data classes, each type gets value equality, hashCode, toString and copy from its constructor
 * fields.
 */
package com.calberio.model.core.data.journey

import com.google.android.gms.maps.model.LatLng
import com.calberio.model.core.data.place.Place
import com.calberio.model.core.data.transport.Line
import com.calberio.model.core.data.transport.Modes
import java.util.Date

/**
 * co2 and carCo2 are strings rather than numbers, so callers must parse them before doing
 * arithmetic or comparisons. fareAvailability is nullable, while fareInformations is a non-null
 * list that may be empty.
 */
data class Journey(
    val id: String,
    val origin: String,
    val startDatetime: Date,
    val arrivalDatetime: Date,
    val totalTime: Int,
    val totalTimeWalker: Int,
    val totalDistanceWalker: Int,
    val co2: String,
    val carCo2: String,
    val changesCount: Int,
    val criterion: String,
    val score: Score,
    val paths: List<Path>,
    val totalCost: Int,
    val fareAvailability: FareAvailability?,
    val fareInformations: List<FareInformation>
) {
    /**
     * The nullable detail blocks are independent of each other, and nothing here ties a block to
     * the mode value. Code reading a leg must null-check the block it needs. cost and disruptions
     * are also nullable, unlike the non-null totalCost on Journey.
     */
    data class Path(
        val mode: Modes,
        val start: Place.StopPoint,
        val end: Place.StopPoint,
        val startDatetime: Date,
        val arrivalDatetime: Date,
        val waitTime: Int,
        val commuteTime: Int,
        val duration: Int,
        val distance: Double,
        val score: Score,
        val indications: List<Indication>,
        val shapes: List<String>,
        val vehicleJourney: VehicleJourney?,
        val freeFloatingVehicleInformation: FreeFloatingVehicleInformation?,
        val vtcInformation: VtcInformation?,
        val carRental: CarRental?,
        val carRentalStation: CarRentalStation?,
        val bikeSharingStation: BikeSharingStation?,
        val ridesharing: Ridesharing?,
        val ridesharingAd: RidesharingAd?,
        val parking: Parking?,
        val origin: String,
        val cost: Int?,
        val disruptions: List<Disruption>?,
        val taxiRides: Taxi?
    ) {
        data class VehicleJourney(val id: String?, val line: Line?, val destinationDisplay: String?)

        data class FreeFloatingVehicleInformation(val id: String, val name: String, val mode: Modes, val operatorId: String)

        data class VtcInformation(val serviceName: String?, val waitingTime: Int, val nbSeats: Int, val bookingLink: String?, val operatorId: String?)

        data class Indication(val distance: Int, val duration: Double, val start: LatLng, val instruction: String)

        data class CarRental(val id: String, val category: String, val brand: String, val model: String, val limitStartTime: String?, val operatorId: String?)

        data class CarRentalStation(val id: String, val operatorId: String?)

        data class BikeSharingStation(val id: String, val name: String, val operatorId: String?, val chances: BikeSharingStationChance?)

        data class BikeSharingStationChance(val date: String, val bikes: Double, val stands: Double, val origin: String)

        data class Ridesharing(val id: String?, val availableSeats: Int, val origin: String, val operatorId: String?, val driverName: String, val iconUri: String?, val ridesharingmode: Int, val departureDate: String, val fromId: String, val toId: String)

        data class RidesharingAd(val id: String?, val driverName: String, val iconUri: String)

        data class Parking(val id: String, val operatorId: String?)

        data class Disruption(val id: String, val title: String, val level: String, val message: String)

        /**
         * maxTime and minTime are stored as given and are not derived from rides, which may be an
         * empty list.
         */
        data class Taxi(val maxTime: Int, val minTime: Int, val rides: List<Ride>) {
            data class Ride(val carDuration: Int, val driver: Driver, val waitDuration: Int)

            data class Driver(val association: String, val city: String, val name: String, val phoneNumber: String)
        }
    }

    data class Score(val value: Int)

    /**
     * Three explicit states. Because Journey.fareAvailability is nullable, callers must also
     * handle null, meaning the value is absent.
     */
    enum class FareAvailability {
        YES,
        PARTIAL,
        NO,
    }

    data class FareInformation(val name: String, val cost: Int)
}
