/*
 * Describes the journey-search response as Gson-bound classes and maps it onto the app's journey
 * model. The mapping runs top-down: Group.toGroup calls ResultJourney.toJourneysContainer, which
 * calls Journey.toJourney for each journey, and that builds each path with its legs, lines, fares,
 * vehicles, disruptions and taxi rides. Most inner lists are mapped inside try/catch with
 * mapNotNull, so a failing item is logged with Timber.w and dropped while its siblings survive.
 * Container-level failures, such as a missing journeysId, from or to, are not caught and escape
 * toGroup. Every timestamp is read from its ISO 8601 field first and from the plain field only
 * when the ISO one is absent.
 */
package com.calberio.webservice.route.data

import com.`is`.android.data.userjourney.model.UserJourneyResponse
import com.`is`.android.sharedextensions.setNullIfBlank
import com.calberio.log.Timber
import com.calberio.model.core.data.journey.Journey
import com.calberio.model.core.data.journey.JourneyGroup
import com.calberio.model.core.data.journey.JourneysContainer
import com.calberio.model.core.data.transport.Code
import com.calberio.model.core.data.transport.Line
import com.calberio.model.core.data.transport.Modes
import com.calberio.model.core.data.transport.SubNetwork
import com.calberio.webservice.core.data.ActionResponse
import com.calberio.webservice.core.data.LineResponse
import com.calberio.webservice.core.data.StopPointResponse
import com.calberio.webservice.core.data.toStopPoint
import com.google.android.gms.maps.model.LatLng
import com.google.gson.annotations.SerializedName
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Root of the decoded body: a list of named groups, each of which toGroup turns into one
 * JourneyGroup; the default empty list applies when the constructor runs without groups.
 */
data class JourneysResponse(
    @SerializedName("groups") val groups: List<Group> = emptyList()
    ) {

    /**
     * One named section of results; toGroup maps it, reading display as false when null and
     * converting results directly, so results must be present for the mapping to work.
     */
    data class Group(
        @SerializedName("name") val name: String?,
        @SerializedName("display") val display: Boolean?,
        @SerializedName("results") val results: ResultJourney
    ) {
        /**
         * The result block of one group. toJourneysContainer requires journeysId, from and to, and
         * takes each of the two boundary dates from its ISO field before its plain field. The
         * mapping functions below do not read timestamp, journeycount, errorcode or
         * errormessagefr.
         */
        data class ResultJourney(
            @SerializedName("journeys_id") val journeysId: String? = null,
            @SerializedName("timestamp") val timestamp: String? = null,
            @SerializedName("journeycount") val journeycount: Int? = null,
            @SerializedName("errorcode") val errorcode: Int? = null,

            @SerializedName("errormessagefr") val errormessagefr: String? = null,
            @SerializedName("nextStartDate") val nextStartDate: String? = null,
            @SerializedName("nextStartDateIso8601") val nextStartDateIso8601: String? = null,
            @SerializedName("previousArrivalDate") val previousArrivalDate: String? = null,
            @SerializedName("previousArrivalDateIso8601") val previousArrivalDateIso8601: String? = null,

            @SerializedName("from") val from: StopPointResponse? = null,
            @SerializedName("to") val to: StopPointResponse? = null,

            @SerializedName("journeys") val journeys: List<Journey> = emptyList()
        )
        {
            /**
             * One candidate journey. toJourney requires id, origin, a start and an arrival time,
             * totalcost, co2, carco2, totaltime, totaltimewalker, totaldistancewalker, criterion,
             * changescount and score.value. If any of them is missing, the journey is dropped by
             * the catch in toJourneysContainer. fareZone and modes are not read by the mappers
             * here.
             */
            data class Journey(
                @SerializedName("id") val id: String? = null,
                @SerializedName("origin")
                val origin: String? = null,
                @SerializedName("realstartdatetime") val realstartdatetime: String? = null,
                @SerializedName("realStartDateTimeIso8601") val realStartDateTimeIso8601: String? = null,
                @SerializedName("arrivaldatetime") val arrivaldatetime: String? = null,
                @SerializedName("arrivalDateTimeIso8601") val arrivalDateTimeIso8601: String? = null,
                @SerializedName("totaltime") val totaltime: Int? = null,
                @SerializedName("totaltimewalker") val totaltimewalker: Int? = null,
                @SerializedName("totaldistancewalker") val totaldistancewalker: Int? = null,

                @SerializedName("co2") val co2: String? = null,
                @SerializedName("carco2") val carco2: String? = null,

                @SerializedName("changescount") val changescount: Int? = null,
                @SerializedName("farezone") val fareZone: String? = null,
                @SerializedName("fareAvailability") val fareAvailability: String? = null,
                @SerializedName("fareinformations") val fareinformations: List<FareInformation> = emptyList(),
                @SerializedName("criterion") val criterion: String? = null,
                @SerializedName("score") val score: Score? = null,
                @SerializedName("paths") val paths: List<Path> = emptyList(),
                @SerializedName("totalcost") val totalcost: Int? = null,
                @SerializedName("ridesharingOperator") val ridesharingOperator: String? = null,
                @SerializedName("modes") val modes: List<String> = emptyList()
            ) {
                // One leg of a journey. Unlike its neighbours it is a plain class, so it has no
                // generated equals, copy or componentN. The mapper requires mode, start, end, both
                // times, waittime, duration, commutetime, distance, score.value and origin, and a
                // failure drops only this leg. Fields typed Any, such as extendedShape, roadinfos
                // and elevation, hold whatever structure Gson built for them, and the mapper
                // ignores them.
                class Path(
                    // Mode of travel for the path.
                    @SerializedName("mode") val mode: String? = null,
                    // A list of actions associated with the path.
                    @SerializedName("actions") val actions: List<ActionResponse>? = null,
                    // Start stop point for the path.
                    @SerializedName("start") val start: StopPointResponse? = null,
                    // End stop point for the path.
                    @SerializedName("end") val end: StopPointResponse? = null,
                    // Starting date and time of the path.
                    @SerializedName("startdatetime") val startdatetime: String? = null,
                    // Starting date and time of the path in ISO 8601 format.
                    @SerializedName("startDateTimeIso8601") val startDateTimeIso8601: String? = null,
                    // Arrival date and time of the path.
                    @SerializedName("arrivaldatetime") val arrivaldatetime: String? = null,
                    // Arrival date and time of the path in ISO 8601 format.
                    @SerializedName("arrivalDateTimeIso8601") val arrivalDateTimeIso8601: String? = null,
                    // Waiting time for the path.
                    @SerializedName("waittime") val waittime: Int? = null,
                    // Commute time for the path.
                    @SerializedName("commutetime") val commutetime: Int? = null,
                    // Total duration of the path.
                    @SerializedName("duration") val duration: Int? = null,
                    // Distance covered in the path.
                    @SerializedName("distance") val distance: Double? = null,
                    // Score for the path.
                    @SerializedName("score") val score: Score? = null,
                    // List of stop points along the path.
                    @SerializedName("stoppoints") val stoppoints: List<Any> = emptyList(),
                    // List of indications for the path.
                    @SerializedName("indications") val indications: List<Indication> = emptyList(),
                    @SerializedName("shape") val shape: String? = null,
                    @SerializedName("shapes") val shapes: List<String>? = emptyList(),
                    @SerializedName("extendedShape") val extendedShape: Any? = null,
                    // Parking information for the path.
                    @SerializedName("park") val parking: Parking? = null,
                    @SerializedName("parkandride") val parkandride: Any? = null,
                    @SerializedName("segments") val segments: List<Any> = emptyList(),
                    @SerializedName("userjourneys") val userjourneys: List<UserJourney>? = null,
                    @SerializedName("vehiclejourney") val vehiclejourney: VehicleJourney? = null,
                    @SerializedName("nextpaths") val nextpaths: List<Any> = emptyList(),
                    @SerializedName("ridesharingads") val ridesharingads: List<RideSharingAdResponse> = emptyList(),
                    @SerializedName("roadinfos") val roadinfos: Any? = null,
                    @SerializedName("elevation") val elevation: Any? = null,
                    @SerializedName("bikesharingstation") val bikesharingstation: BikeSharingStation? = null,
                    // Free-floating vehicle information for the path.
                    @SerializedName("freeFloatingVehicleInformation")
                    val freeFloatingVehicleInformation: FreeFloatingVehicleInformation? = null,
                    // VTC information for the path.
                    @SerializedName("vtcInformation") val vtcInformation: VtcInformation? = null,
                    // Car rental information for the path.
                    @SerializedName("carrental") val carrental: CarRental? = null,
                    @SerializedName("carRentalStation") val carRentalStation: CarRentalStation? = null,
                    // Disruptions affecting the path.
                    @SerializedName("disruptions") val disruptions: List<Disruption>? = null,
                    @SerializedName("taxiRides") val taxiRides: Taxi? = null,
                    @SerializedName("origin") val origin: String? = null,
                    @SerializedName(value = "operatorid", alternate = ["operatorId"]) val operatorId: String?,
                    @SerializedName("cost") val cost: Int,
                    @SerializedName("bikePark") val bikePark: BikeParkWrapper,
                    @SerializedName("secureBikePark") val secureBikePark: SecureBikeParkWrapper,
                    @SerializedName("booking") val booking: BookingInfo? = null,
                ) {
                    // Booking details for the leg: a link, a phone number, a message and a
                    // duration. The mapping functions below do not read this block.
                    data class BookingInfo(
                        @SerializedName("url")
                        val url: String? = null,

                        @SerializedName("phoneNumber")
                        val phoneNumber: String? = null,

                        @SerializedName("message")
                        val message: String? = null,

                        @SerializedName("duration")
                        val duration: Int? = null
                    )

                    // A free-floating vehicle offered for the leg. The mapper copies only id,
                    // mode, name and operatorId, and requires id, name and operatorId, so if any
                    // is null the whole leg is dropped. The state fields are declared var, so they
                    // can be changed after decoding.
                    data class FreeFloatingVehicleInformation(
                        @SerializedName("alternatives")
                        val alternatives: List<Alternative> = emptyList(),

                        @SerializedName("distance")
                        val distance: Int? = null,

                        @SerializedName("id")
                        val id: String? = null,

                        @SerializedName("lastupdate")
                        val lastupdate: Any? = null,

                        @SerializedName("lat")
                        val lat: Double? = null,

                        @SerializedName("lon")
                        val lon: Double? = null,

                        @SerializedName("mode")
                        val mode: String? = null,

                        @SerializedName("name")
                        val name: String? = null,

                        @SerializedName("operatorid", alternate = ["operatorId"])
                        val operatorId: String? = null,

                        @SerializedName("status")
                        val status: Any? = null,

                        @SerializedName("walkPath")
                        val walkPath: WalkPath? = null,

                        @SerializedName("autonomy")
                        var autonomy: Int = 0,

                        @SerializedName("batteryLevel")
                        var batteryLevel: Int = 0,

                        @SerializedName("plateNumber")
                        var plateNumber: String? = null,

                        @SerializedName("isLocked")
                        var isLocked: Boolean = false,

                        @SerializedName("isReserved")
                        var isReserved: Boolean = false,

                        @SerializedName("isDisabled")
                        var isDisabled: Boolean = false
                    )

                    // Another vehicle or station that could replace the chosen one; its own
                    // alternatives stay untyped as List<Any>. It is not mapped into the journey
                    // model here.
                    data class Alternative(
                        @SerializedName("alternatives")
                        val alternatives: List<Any>,
                        @SerializedName("distance")
                        val distance: Int,
                        @SerializedName("id")
                        val id: String,
                        @SerializedName("lastupdate")
                        val lastupdate: Any?,
                        @SerializedName("lat")
                        val lat: Double,
                        @SerializedName("lon")
                        val lon: Double,
                        @SerializedName("mode")
                        val mode: String,
                        @SerializedName("name")
                        val name: String,
                        @SerializedName("operatorid", alternate = ["operatorId"])
                        val operatorId: String?,
                        @SerializedName("status")
                        val status: Any?,
                        @SerializedName("walkPath")
                        val walkPath: WalkPath
                    )

                    // The bike-sharing station on the leg. The mapper keeps only id, name,
                    // operatorId and, when present, the chance block. Counts such as bikes and
                    // stands and the alternatives list stay in this response object.
                    data class BikeSharingStation(
                        @SerializedName("alternatives")
                        val alternatives: List<Path.Alternative>,
                        @SerializedName("distance")
                        val distance: Int,
                        @SerializedName("id")
                        val id: String,
                        @SerializedName("lastupdate")
                        val lastupdate: Any?,
                        @SerializedName("lat")
                        val lat: Double,
                        @SerializedName("lon")
                        val lon: Double,
                        @SerializedName("mode")
                        val mode: String,
                        @SerializedName("name")
                        val name: String,
                        @SerializedName("operatorid", alternate = ["operatorId"])
                        val operatorId: String?,
                        @SerializedName("status")
                        val status: Any?,
                        @SerializedName("walkPath")
                        val walkPath: WalkPath,
                        @SerializedName("bikestands")
                        val bikeStands: Int,
                        @SerializedName("bikes")
                        val bikes: Int,
                        @SerializedName("electricalBikes")
                        val eBikes: Int? = null,
                        @SerializedName("mechanicalBikes")
                        val mechanicalBikes: Int? = null,
                        @SerializedName("stands")
                        val stands: Int,
                        @SerializedName("banking")
                        val banking: Int,
                        @SerializedName("bonus")
                        val bonus: Int,
                        @SerializedName("availablechance")
                        val availableChance: Int,
                        @SerializedName("chance")
                        val chance: BikeSharingStationChance?
                    )

                    // The bike and stand figures reported for the station at a given date. The
                    // mapper copies its four fields unchanged into
                    // Journey.Path.BikeSharingStationChance.
                    data class BikeSharingStationChance(

                        @SerializedName("date")
                        val date: String,

                        @SerializedName("bikes")
                        val bikes: Double,

                        @SerializedName("stands")
                        val stands: Double,

                        @SerializedName("origin")
                        val origin: String,
                    )

                    // A walking segment towards a vehicle or station, given as a mode, an origin
                    // and a shape string.
                    data class WalkPath(

                        @SerializedName("mode")
                        val mode: String,

                        @SerializedName("origin")
                        val origin: String,

                        @SerializedName("shape")
                        val shape: String
                    )

                    // The transit run serving the leg. The mapper uses id, line and
                    // destinationdisplay, and uses color and textColor as fallbacks when the
                    // nested line lacks its own colours. The other fields are not read here.
                    data class VehicleJourney(

                        @SerializedName("line")
                        val line: LineResponse? = null,

                        @SerializedName("operatorid")
                        val operatorid: String? = null,

                        @SerializedName("lineid")
                        val lineid: String? = null,

                        @SerializedName("linesname")
                        val linesname: String? = null,

                        @SerializedName("linelname")
                        val linelname: String? = null,

                        @SerializedName("subnetworkid")
                        val subnetworkid: String? = null,

                        @SerializedName("subnetworkname")
                        val subnetworkname: String? = null,

                        @SerializedName("id")
                        val id: String? = null,

                        @SerializedName("name")
                        val name: String? = null,

                        @SerializedName("destinationdisplay")
                        val destinationdisplay: String? = null,

                        @SerializedName("color")
                        val color: String? = null,

                        @SerializedName("textColor")
                        val textColor: String? = null,

                        @SerializedName("schedulesearchmode")
                        val schedulesearchmode: String? = null
                    )

                    // One turn-by-turn step of the leg. The mapper requires distance, duration,
                    // lat_start and lon_start. A null instruction becomes an empty string, and a
                    // failing step is dropped on its own without affecting the leg.
                    data class Indication(

                        @SerializedName("distance")
                        val distance: Int? = null,

                        @SerializedName("duration")
                        val duration: Double? = null,

                        @SerializedName("lat_start")
                        val latStart: Double? = null,

                        @SerializedName("lon_start")
                        val lonStart: Double? = null,

                        @SerializedName("instruction")
                        val instruction: String? = null,
                    )

                    // STATION
                    data class CarRentalStation(
                        @SerializedName(value = "operatorid", alternate = ["operatorId"])
                        val operatorId: String?,
                        @SerializedName("id")
                        val id: String,
                        @SerializedName("imageUrl")
                        val imageUrl: String?,
                        @SerializedName("lat")
                        val lat: Double,
                        @SerializedName("lon")
                        val lon: Double,
                        @SerializedName("info")
                        val info: String?,
                        @SerializedName("estimateddistance")
                        val estimatedDistance: Int?,
                        @SerializedName("estimatedprice")
                        val estimatedPrice: Int?,
                        @SerializedName("currency")
                        val currency: String?,
                        @SerializedName("stationAddress")
                        val stationAddress: String?,
                        @SerializedName("nbCars")
                        val nbCars: Int? = null,
                    )

                    // CAR
                    data class CarRental(
                        @SerializedName(value = "operatorid", alternate = arrayOf("operatorId"))
                        val operatorId: String?,
                        @SerializedName("id")
                        val id: String?,
                        @SerializedName("category")
                        val category: String?,
                        @SerializedName("brand")
                        val brand: String?,
                        @SerializedName("model")
                        val model: String?,
                        @SerializedName("limitstarttime")
                        val limitStartTime: String?
                    )

                    // VTC
                    data class VtcInformation(
                        @SerializedName(value = "operatorid", alternate = arrayOf("operatorId"))
                        val operatorId: String? = null,
                        @SerializedName("serviceName")
                        val serviceName: String? = null,
                        @SerializedName("waitingTime")
                        val waitingTime: Int = 0,
                        @SerializedName("bookingLink")
                        val bookingLink: String? = null,
                        @SerializedName("nbSeats")
                        val nbSeats: Int = 0,
                    )

                    // A car park reached on the leg, under the JSON key "park". The mapper keeps
                    // only id and operatorId. A nested object under the same key name decodes into
                    // parkingChild.
                    data class Parking(
                        @SerializedName("operatorid", alternate = ["operatorId"]) val operatorId: String,
                        @SerializedName("id") val id: String,
                        @SerializedName("lat") val lat: Double,
                        @SerializedName("lon") val lon: Double,
                        @SerializedName("name") val name: String?,
                        @SerializedName("distance") val distance: Int?,
                        @SerializedName("availability") val availability: Int?,
                        @SerializedName("availableparks") val availableParks: Int?,
                        @SerializedName("capacity") val capacity: Int?,
                        @SerializedName("access") val access: String?,
                        @SerializedName("actions") val actions: List<ActionResponse>? = null,
                        @SerializedName("park") val parkingChild: ParkingChild
                    ) {
                        // The nested car park. It has the same shape as its parent plus priceInfo.
                        // Its free-places key is read as "availableParks", while the parent reads
                        // "availableparks".
                        data class ParkingChild(
                            @SerializedName("operatorid", alternate = ["operatorId"]) val operatorId: String,
                            @SerializedName("id") val id: String,
                            @SerializedName("lat") val lat: Double,
                            @SerializedName("lon") val lon: Double,
                            @SerializedName("name") val name: String?,
                            @SerializedName("distance") val distance: Int?,
                            @SerializedName("availability") val availability: Int?,
                            @SerializedName("availableParks") val availableParks: Int?,
                            @SerializedName("capacity") val capacity: Int?,
                            @SerializedName("access") val access: String?,
                            @SerializedName("actions") val actions: List<ActionResponse>? = null,
                            @SerializedName("priceInfo") val priceInfo: String? = null
                        )
                    }

                    // One ride-sharing trip on the leg. The mapper reads only the first element of
                    // userjourneys and copies id, departure, seat count, the driver's alias and
                    // image, ridesharingmode and the two address ids.
                    data class UserJourney(
                            @SerializedName("id")
                            val id: String,
                            @SerializedName("departure")
                            val departure: String,
                            @SerializedName("vehicle")
                            val vehicle: Vehicle,
                            @SerializedName("user")
                            val user: RideSharingAdResponse.User,
                            @SerializedName("ridesharingmode")
                            val ridesharingmode: Int,
                            @SerializedName("from")
                            val from: Address,
                            @SerializedName("to")
                            val to: Address
                    ) {
                        /**
                         * The vehicle of the trip; availableSeats is copied into
                         * Ridesharing.availableSeats.
                         */
                        data class Vehicle(
                                @SerializedName("availableseats")
                                val availableSeats: Int
                        )

                        /**
                         * An end point of the trip. Only its addressId reaches the model, as
                         * fromId or toId.
                         */
                        data class Address(
                                @SerializedName("city")
                                val city: String,
                                @SerializedName("id")
                                val id: String,
                                @SerializedName("lat")
                                val lat: Double,
                                @SerializedName("lon")
                                val lon: Double,
                                @SerializedName("name")
                                val name: String?,
                                @SerializedName("type")
                                val type: String?
                        ) {

                            /**
                             * Joins type and id with a bar. For example, type "stop" with id "42"
                             * gives "stop|42". A null type is printed by the string template as
                             * the text "null".
                             */
                            val addressId get() = "$type|$id"

                        }
                    }

                    // A secure bike park on the leg with the path to it. alternatives nests
                    // further wrappers of the same type. The mapping functions below do not read
                    // this block.
                    data class SecureBikeParkWrapper(
                        @SerializedName("distance") val distance: Int? = null,
                        @SerializedName("secureBikePark") val secureBikePark: SecureBikePark? = null,
                        @SerializedName("access") val access: String? = null,
                        @SerializedName("bikePath") val bikePath: BikePath? = null,
                        @SerializedName("alternatives") val alternatives: List<SecureBikeParkWrapper>? = listOf()
                    ) {
                        /**
                         * The secure park itself: location, stand counts, subscription flag, link
                         * and available actions.
                         */
                        data class SecureBikePark(
                            @SerializedName("id") val id: String? = null,
                            @SerializedName("lat") val lat: Double? = null,
                            @SerializedName("lon") val lon: Double? = null,
                            @SerializedName("name") val name: String? = null,
                            @SerializedName("city") val city: String? = null,
                            @SerializedName("operatorId") val operatorId: String? = null,
                            @SerializedName("secureBikeStands") val secureBikeStands: Int? = null,
                            @SerializedName("coveredBikeStands") val coveredBikeStands: Int? = null,
                            @SerializedName("subscription") val subscription: Boolean? = null,
                            @SerializedName("link") val link: String? = null,
                            @SerializedName("actions") val actions: List<ActionResponse> = listOf()
                        )
                    }

                    // The riding path to a bike park, used by both BikeParkWrapper and
                    // SecureBikeParkWrapper.
                    data class BikePath(
                      @SerializedName("mode") val mode: String? = null,
                      @SerializedName("shape") val shape: String? = null,
                      @SerializedName("origin") val origin: String? = null,
                    )

                    // A ride-sharing advert on the leg. The mapper reads only the first advert and
                    // copies its id and the user's alias and imageUrl. from and to use the Address
                    // type of the other RideSharingAdResponse in the place package, not a type
                    // declared in this file.
                    data class RideSharingAdResponse(
                            @SerializedName("id")
                            val id: String? = null,
                            @SerializedName("type")
                            val type: String? = null,
                            @SerializedName("disabled")
                            val disabled: Int? = null,
                            @SerializedName("user")
                            val user: User? = null,
                            @SerializedName("from")
                            val from: com.calberio.webservice.core.data.place.RideSharingAdResponse.Address? = null,
                            @SerializedName("to")
                            val to: com.calberio.webservice.core.data.place.RideSharingAdResponse.Address? = null,
                            @SerializedName("distance")
                            val distance: Int? = null,
                            @SerializedName("price")
                            val price: Int? = null,
                            @SerializedName("currency")
                            val currency: String? = null,
                            @SerializedName("paymentmodes")
                            val paymentmodes: List<UserJourneyResponse.Paymentmode> = listOf(),
                            @SerializedName("duration")
                            val duration: Int? = null,
                            @SerializedName("walkDuration")
                            val walkDuration: Int? = null,
                            @SerializedName("departureTime")
                            val nextDepartureDate: String? = null,
                            @SerializedName("triptype")
                            val triptype: String? = null,
                            @SerializedName("createdate")
                            val createdate: String? = null,
                            @SerializedName("outwardmindeparturedate")
                            val outwardmindeparturedate: String? = null,
                            @SerializedName("outwardmaxdeparturedate")
                            val outwardmaxdeparturedate: String? = null,
                            @SerializedName("calendars")
                            val calendarResponses: List<RidesharingCalendarResponse> = listOf(),
                            @SerializedName("outwardsteps")
                            val outwardsteps: List<UserJourneyResponse.Step> = listOf(),
                            @SerializedName("returnsteps")
                            val returnsteps: List<UserJourneyResponse.Step> = listOf(),
                            // Whose ad it is and where it meets the search, handed on with the journeys
                            // to the ad's screens (AdAdapter.confirmContact), which read them.
                            @SerializedName("usertype")
                            val usertype: String? = null,
                            @SerializedName("fromMatch")
                            val fromMatch: com.google.gson.JsonElement? = null,
                            @SerializedName("toMatch")
                            val toMatch: com.google.gson.JsonElement? = null,
                            @SerializedName("stepsMatch")
                            val stepsMatch: com.google.gson.JsonElement? = null
                    ) {
                        // The person behind a ride-sharing trip or advert. alias and imageUrl
                        // become driverName and iconUri in both the Ridesharing and the
                        // RidesharingAd mappings.
                        data class User(
                            @SerializedName("id")
                            val id: String,

                            @SerializedName("alias")
                            val alias: String,

                            @SerializedName("imageUrl")
                            val imageUrl: String,

                            @SerializedName("rating")
                            val rating: com.calberio.webservice.core.data.place.RideSharingAdResponse.Rating? = null
                        )

                        // One weekday entry of an advert's calendar, with the earliest and latest
                        // outward and return hours as strings.
                        data class RidesharingCalendarResponse(
                            @SerializedName("day")
                            val day: Int,

                            @SerializedName("outwardminhour")
                            val outwardminhour: String,

                            @SerializedName("outwardmaxhour")
                            val outwardmaxhour: String,

                            @SerializedName("returnminhour")
                            val returnminhour: String,

                            @SerializedName("returnmaxhour")
                            val returnmaxhour: String
                        )
                    }

                    /**
                     * A disruption on the leg; the mapper keeps it only when title, message and level are all set.
                     */
                    data class Disruption(
                        @SerializedName("id") val id: String? = null,
                        @SerializedName("title") val title: String? = null,
                        @SerializedName("message") val message: String? = null,
                        @SerializedName("level") val level: String? = null
                    )

                    /**
                     * The taxi rides offered for the leg: the range of their times and each ride with its driver.
                     */
                    data class Taxi(
                        @SerializedName("maxTime") val maxTime: Int? = null,
                        @SerializedName("minTime") val minTime: Int? = null,
                        @SerializedName("rides") val rides: List<Ride> = emptyList()
                    ) {
                        /**
                         * One offered taxi ride. The mapper requires carDuration, waitDuration and
                         * every field of the driver.
                         */
                        data class Ride(
                            @SerializedName("carDuration") val carDuration: Int? = null,
                            @SerializedName("driver") val driver: Driver,
                            @SerializedName("waitDuration") val waitDuration: Int? = null
                        )

                        /**
                         * The driver of a taxi ride. All four fields are required by the mapper,
                         * so a driver missing any of them drops that ride.
                         */
                        data class Driver(
                            @SerializedName("association") val association: String? = null,
                            @SerializedName("city") val city: String? = null,
                            @SerializedName("name") val name: String? = null,
                            @SerializedName("phoneNumber") val phoneNumber: String? = null
                        )
                    }

                    /**
                     * A bike park on the leg with the way to it, and the other parks that could serve instead.
                     */
                    data class BikeParkWrapper(
                        @SerializedName("distance") val distance: Int? = null,
                        @SerializedName("bikePark") val bikePark: BikePark? = null,
                        @SerializedName("bikePath") val bikePath: BikePath? = null,
                        @SerializedName("alternatives") val alternatives: List<BikeParkWrapper>? = listOf()
                    ) {
                        /**
                         * The bike park itself: location, capacity and available actions.
                         */
                        data class BikePark(
                            @SerializedName("id") val id: String? = null,
                            @SerializedName("lat") val lat: Double? = null,
                            @SerializedName("lon") val lon: Double? = null,
                            @SerializedName("name") val name: String? = null,
                            @SerializedName("city") val city: String? = null,
                            @SerializedName("operatorId") val operatorId: String? = null,
                            @SerializedName("capacity") val capacity: Int? = null,
                            @SerializedName("actions") val actions: List<ActionResponse> = listOf()
                        )
                    }
                }

                // A ranking value wrapper. Both toJourney and the path mapping unwrap value with
                // !!, so a missing score or value drops the journey or the leg.
                data class Score(
                    @SerializedName("value")
                    val value: Int? = null
                )

                // One fare segment of the journey. The mapper reads only ticket.name and
                // ticket.cost, so start, end and unavailable stay in this response object.
                data class FareInformation(
                    @SerializedName("start")
                    val start: FareInformationLocation? = null,
                    @SerializedName("end")
                    val end: FareInformationLocation? = null,
                    @SerializedName("ticket")
                    val ticket: FareInformationTicket? = null,
                    @SerializedName("unavailable")
                    val unavailable: Boolean? = null,
                ) {
                    /**
                     * A fare boundary described as a place. The mapping functions below do not
                     * read it.
                     */
                    data class FareInformationLocation(
                        @SerializedName("type")
                        val type: String? = null,
                        @SerializedName("id")
                        val id: String? = null,
                        @SerializedName("name")
                        val name: String? = null,
                        @SerializedName("lat")
                        val lat: Double? = null,
                        @SerializedName("lon")
                        val lon: Double? = null,
                        @SerializedName("city")
                        val city: String? = null,
                        @SerializedName("postalCode")
                        val postalCode: String? = null,
                        @SerializedName("wheelchairboarding")
                        val wheelchairboarding: String? = null,
                        @SerializedName("haselevator")
                        val haselevator: String? = null,
                        @SerializedName("stopareaid")
                        val stopareaid: String? = null,
                        @SerializedName("simUrl")
                        val simUrl: String? = null,
                        @SerializedName("extid")
                        val extid: String? = null,
                        @SerializedName("timetableid")
                        val timetableid: String? = null,
                        @SerializedName("realtime")
                        val realtime: Int? = null,
                        @SerializedName("timetableinfo")
                        val timetableinfo: String? = null,
                    )

                    /**
                     * The ticket for a fare segment. The mapper needs both fields, so a fare
                     * without a name or cost is dropped on its own.
                     */
                    data class FareInformationTicket(
                        @SerializedName("name")
                        val name: String? = null,
                        @SerializedName("cost")
                        val cost: Int? = null,
                    )
                }
            }
        }
    }
}

/**
 * The pattern for every ISO 8601 field. Z reads a numeric offset such as +0100, so the parsed
 * instant does not depend on the device's time zone.
 */
const val ISO_8601_PATTERN = "yyyy-MM-dd'T'HH:mm:ssZ"
/**
 * The fallback pattern for the container's nextStartDate and previousArrivalDate: a T separator
 * and no seconds. Having no offset, the text is read in the device's default time zone.
 */
const val JOURNEYS_DATE_PATTERN = "yyyy-MM-dd'T'HH:mm"
/**
 * The fallback pattern for journey and leg start and arrival times: a space separator with
 * seconds. These are also read in the device's default time zone.
 */
const val JOURNEY_DATE_PATTERN = "yyyy-MM-dd HH:mm:ss"

/**
 * Parses the text into a Date despite its name, using ISO_8601_PATTERN unless another pattern is
 * given. Text that cannot be parsed raises ParseException instead of returning null, so callers
 * see failure as an exception that their own try blocks, or their callers', must catch.
 */
private fun formatDateTime(date: String, pattern: String = ISO_8601_PATTERN): Date? {
    // A new formatter is built on each call, so no SimpleDateFormat instance is shared between
    // calls. It uses the default locale and time zone.
    val dateFormat = SimpleDateFormat(pattern, Locale.getDefault())
    return dateFormat.parse(date)
}

/**
 * Maps one group. Exceptions from toJourneysContainer, such as a missing id or end point, are not
 * caught here and reach the caller.
 */
fun JourneysResponse.Group.toGroup(): JourneyGroup {
    // A null display flag becomes false, so an unmarked group is treated as not displayed.
    return JourneyGroup(
        group = name,
        displaySection = display ?: false,
        results = results.toJourneysContainer()
    )
}

/**
 * Builds the container for one result block and converts each journey in isolation, so one
 * malformed journey never empties the whole list.
 */
fun JourneysResponse.Group.ResultJourney.toJourneysContainer(): JourneysContainer {
    // Elvis only reacts to null. If the ISO field is present but malformed, the ParseException
    // escapes and the plain field is never tried. If the ISO field is null and nextStartDate holds
    // text in JOURNEYS_DATE_PATTERN, that text is used; if both are null, the result is null.
    val parsedNextStartDate =
        nextStartDateIso8601?.let { formatDateTime(it) }
            ?: nextStartDate?.let { formatDateTime(it, JOURNEYS_DATE_PATTERN) }

    // Same order for the previous arrival: ISO field first, then the plain field with
    // JOURNEYS_DATE_PATTERN, and null when both are absent.
    val parsedPreviousArrivalDate =
        previousArrivalDateIso8601?.let { formatDateTime(it) }
            ?: previousArrivalDate?.let { formatDateTime(it, JOURNEYS_DATE_PATTERN) }
    // id, from and to are required. from?.toStopPoint()!! throws when from is null or when its
    // conversion yields null, and nothing here catches it.
    return JourneysContainer(
        id = journeysId!!,
        nextStartDate = parsedNextStartDate,
        previousArrivalDate = parsedPreviousArrivalDate,
        from = from?.toStopPoint()!!,
        to = to?.toStopPoint()!!,
        journeys = journeys.mapNotNull {
            // Each journey converts inside its own try, so a NullPointerException, ParseException
            // or IllegalArgumentException from toJourney only removes that journey.
            try {
                it.toJourney()
            } catch (ex: Exception) {
                // The failure is logged as a warning before mapNotNull discards the null.
                Timber.w(ex)
                null
            }
        }
    )
}

/**
 * Converts one journey without catching anything itself, so any missing required field or bad date
 * propagates to the catch in toJourneysContainer. Fares, legs and their inner lists have their own
 * catches and shrink instead of failing.
 */
fun JourneysResponse.Group.ResultJourney.Journey.toJourney(): Journey = Journey(
    id = id!!,
    origin = origin!!,
    startDatetime = realStartDateTimeIso8601?.let {
        // When realStartDateTimeIso8601 is present, only it is parsed. realstartdatetime with
        // JOURNEY_DATE_PATTERN is used only when the ISO field is null, and the arrival time below
        // follows the same order.
        formatDateTime(
            it
        )!!
    } ?: formatDateTime(realstartdatetime!!, JOURNEY_DATE_PATTERN)!!,
    arrivalDatetime = arrivalDateTimeIso8601?.let { formatDateTime(it)!! } ?: formatDateTime(
        arrivaldatetime!!,
        JOURNEY_DATE_PATTERN
    )!!,
    totalCost = totalcost!!,
    co2 = co2!!,
    carCo2 = carco2!!,
    totalTime = totaltime!!,
    totalTimeWalker = totaltimewalker!!,
    totalDistanceWalker = totaldistancewalker!!,
    criterion = criterion!!,
    score = Journey.Score(score!!.value!!),
    changesCount = changescount!!,
    fareAvailability = fareAvailability?.let {
        // valueOf matches the enum constant name exactly and case-sensitively. An unknown value
        // throws IllegalArgumentException, which is not caught here, so it drops the whole
        // journey.
        Journey.FareAvailability.valueOf(
            it
        )
    },
    fareInformations = fareinformations.mapNotNull {
        // Each fare converts on its own, so a fare without a ticket, a usable name or a cost is
        // logged and left out while the others stay.
        try {
            Journey.FareInformation(
                name =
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
            // Each leg converts inside its own try. Any required field missing, including ones
            // inside the line, the free-floating vehicle, the car rental, the advert user or the
            // taxi time range, drops just this leg, so a journey can end up with fewer legs or
            // with none.
            Journey.Path(
                mode = Modes.fromEnum(path.mode!!),
                start = path.start?.toStopPoint()!!,
                end = path.end?.toStopPoint()!!,
                startDatetime = path.startDateTimeIso8601?.let { formatDateTime(it)!! }
                    ?: formatDateTime(path.startdatetime!!, JOURNEY_DATE_PATTERN)!!,
                arrivalDatetime = path.arrivalDateTimeIso8601?.let { formatDateTime(it)!! }
                    ?: formatDateTime(path.arrivaldatetime!!, JOURNEY_DATE_PATTERN)!!,
                waitTime = path.waittime!!,
                duration = path.duration!!,
                commuteTime = path.commutetime!!,
                distance = path.distance!!,
                score = Journey.Score(
                    value = path.score!!.value!!
                ),
                indications = path.indications.mapNotNull {
                    // Each step converts on its own, so a step lacking distance, duration or its
                    // start coordinates is dropped without affecting the leg.
                    try {
                        Journey.Path.Indication(
                            distance = it.distance!!,
                            duration = it.duration!!,
                            instruction = it.instruction ?: "",
                            start = LatLng(
                                it.latStart!!,
                                it.lonStart!!
                            )
                        )
                    } catch (ex: Exception) {
                        Timber.w(ex)
                        null
                    }
                },
                shapes = path.shapes ?: listOf(),
                vehicleJourney = path.vehiclejourney?.let {
                    // The line colour comes from line.color, then the vehicle journey's color,
                    // then the literal "000000". For example, a line with no colour on a run
                    // coloured "FF0000" gets "FF0000". The line id, operatorId, mode, subNetwork
                    // name and sName are required, and a missing one fails the whole leg because
                    // no catch surrounds the line. textColor has no literal fallback and may stay
                    // null.
                    Journey.Path.VehicleJourney(
                        id = it.id,
                        line = it.line?.let { line ->
                            Line(
                                id = line.id!!,
                                color = line.color ?: it.color ?: "000000",
                                operatorId = line.operatorId!!,
                                mode = Modes.fromEnum(line.mode!!),
                                favoriteModes = line.favoriteModes,
                                subNetwork = SubNetwork(
                                    id = line.subNetwork?.id,
                                    name = line.subNetwork?.name!!
                                ),
                                codes = line.codes.mapNotNull { code ->
                                    try {
                                        // Each line code converts on its own, so a code without
                                        // type or value is dropped while the line keeps its other
                                        // codes.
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
                                lName = line.lName,
                                sName = line.sName!!,
                                textColor = line.textColor ?: it.textColor,
                                imageTimestamp = line.imageTimestamp
                            )
                        },
                        destinationDisplay = it.destinationdisplay
                    )
                },
                freeFloatingVehicleInformation = path.freeFloatingVehicleInformation?.let {
                    // id, name and operatorId are unwrapped with !!, so a vehicle lacking one
                    // fails the leg. mode is passed to Modes.fromEnum as it stands, without !!.
                    Journey.Path.FreeFloatingVehicleInformation(
                        id = it.id!!,
                        mode = Modes.fromEnum(it.mode),
                        name = it.name!!,
                        operatorId = it.operatorId!!
                    )
                },
                vtcInformation = path.vtcInformation?.let {
                    // All five values are copied unchanged and none is required, so this block
                    // never fails the leg.
                    Journey.Path.VtcInformation(
                        serviceName = it.serviceName,
                        waitingTime = it.waitingTime,
                        nbSeats = it.nbSeats,
                        bookingLink = it.bookingLink,
                        operatorId = it.operatorId
                    )
                },
                carRental = path.carrental?.let {
                    // A rental without an id is mapped to null rather than failing. Once an id is
                    // present, category, brand and model become required and a missing one fails
                    // the leg.
                    if (it.id != null) {
                        Journey.Path.CarRental(
                            id = it.id!!,
                            category = it.category!!,
                            brand = it.brand!!,
                            model = it.model!!,
                            limitStartTime = it.limitStartTime,
                            operatorId = it.operatorId
                        )
                    } else {
                        null
                    }
                },
                carRentalStation = path.carRentalStation?.let {
                    // Only the station id and operatorId reach the model; price, address and car
                    // count stay in the response.
                    Journey.Path.CarRentalStation(
                        id = it.id,
                        operatorId = it.operatorId
                    )
                },
                bikeSharingStation = path.bikesharingstation?.let {
                    // The station keeps id, name and operatorId, plus a chance record only when
                    // the response has one.
                    Journey.Path.BikeSharingStation(
                        id = it.id,
                        name = it.name,
                        chances = it.chance?.let { chance ->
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
                    // An empty list is treated like an absent one and yields null. Otherwise only
                    // the first trip is used; origin comes from the leg and operatorId from the
                    // enclosing journey's ridesharingOperator.
                    if (it.isNotEmpty()) {
                        // Later trips in the list are ignored.
                        it[0].let { rs ->
                            Journey.Path.Ridesharing(
                                id = rs.id,
                                availableSeats = rs.vehicle.availableSeats,
                                origin = path.origin!!,
                                departureDate = rs.departure,
                                operatorId = ridesharingOperator,
                                driverName = rs.user.alias,
                                iconUri = rs.user.imageUrl,
                                ridesharingmode = rs.ridesharingmode,
                                fromId = rs.from.addressId,
                                toId = rs.to.addressId
                            )
                        }
                    } else {
                        null
                    }
                },
                ridesharingAd = path.ridesharingads.firstOrNull()?.let {
                    // Only the first advert is mapped. The advert user's alias and imageUrl are
                    // required, so an advert without a user fails the leg.
                    Journey.Path.RidesharingAd(
                        id = it.id,
                        driverName = it.user?.alias!!,
                        iconUri = it.user?.imageUrl!!
                    )
                },
                parking = path.parking?.let {
                    // Only id and operatorId are kept; the nested parkingChild and the
                    // availability figures stay in the response.
                    Journey.Path.Parking(
                        id = it.id,
                        operatorId = it.operatorId
                    )
                },
                origin = path.origin!!,
                // A cost of -1 stands for an unknown cost
                cost = if (path.cost == -1) null else path.cost,
                disruptions = path.disruptions?.mapNotNull { disruption ->
                    try {
                        // The disruption id is required along with title, message and level, and a
                        // failing entry is dropped alone. A null disruptions list stays null
                        // instead of becoming empty.
                        Journey.Path.Disruption(
                            id = disruption.id!!,
                            title = disruption.title!!,
                            message = disruption.message!!,
                            level = disruption.level!!
                        )
                    } catch (ex: Exception) {
                        Timber.w(ex)
                        null
                    }
                },
                taxiRides = path.taxiRides?.let {
                    // maxTime and minTime are unwrapped outside the per-ride try, so a missing
                    // bound fails the whole leg. A bad ride, by contrast, only removes that ride.
                    Journey.Path.Taxi(
                        maxTime = it.maxTime!!,
                        minTime = it.minTime!!,
                        rides = it.rides.mapNotNull { ride ->
                            try {
                                // A ride whose driver object is null also lands in the catch,
                                // through the NullPointerException on ride.driver.
                                Journey.Path.Taxi.Ride(
                                    carDuration = ride.carDuration!!,
                                    driver = Journey.Path.Taxi.Driver(
                                        association = ride.driver.association!!,
                                        city = ride.driver.city!!,
                                        name = ride.driver.name!!,
                                        phoneNumber = ride.driver.phoneNumber!!
                                    ),
                                    waitDuration = ride.waitDuration!!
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
            // The leg is logged and skipped; the journey keeps its remaining legs.
            Timber.w(ex)
            null
        }
    }
)
