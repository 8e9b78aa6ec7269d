package com.calberio.webservice.route.data

import com.google.gson.annotations.SerializedName
import com.calberio.webservice.core.data.ActionResponse
import com.calberio.webservice.core.data.StopPointResponse

/**
 * Nesting mirrors the JSON tree parsed by Gson: Group holds ResultJourney entries, each wrapping
 * one Journey whose Path list carries the per-leg details.
 */
class JourneysResponse {

    /**
     * A Group with no "journeys" key gets a null list, not an empty one, so it must be handled
     * apart from an empty result.
     */
    data class Group(
        @SerializedName("name")
        private val name: String? = null

        , @SerializedName("journeys")
        private val journeys: List<ResultJourney>? = null
    ) {
        /**
         * validDateTime is a nullable Boolean, so three states are possible: true, false, or
         * absent from the response.
         */
        data class ResultJourney(
            @SerializedName("journey")
            private val journey: Journey? = null

            , @SerializedName("validDateTime")
            private val validDateTime: Boolean? = null
        ) {
            /**
             * arrivaldatetime and arrivalDateTimeIso8601 come from separate JSON keys and are
             * stored as raw strings; nothing here parses them or checks that they agree.
             */
            data class Journey(
                @SerializedName("id")
                private val id: String? = null

                , @SerializedName("origin")
                private val origin: String? = null

                , @SerializedName("arrivaldatetime")
                private val arrivaldatetime: String? = null

                , @SerializedName("arrivalDateTimeIso8601")
                private val arrivalDateTimeIso8601: String? = null

                , @SerializedName("score")
                private val score: Score? = null

                , @SerializedName("paths")
                private val paths: List<Path>? = null
            ) {
                /**
                 * The vals are private and no accessors are declared in these classes, so code
                 * elsewhere cannot read the values through them. Fields typed Any hold whatever
                 * Gson builds from the raw JSON, such as maps, lists, strings or Doubles, so they
                 * need runtime type checks before use. The operator id key is matched as both
                 * "operatorid" and "operatorId". The Kotlin name parking reads the JSON key
                 * "park", so a search by JSON key will not find it under that name. The cost field
                 * is non-null with 0 as its default, so a leg with no cost parses as cost 0.
                 */
                data class Path(
                    @SerializedName("mode")
                    private val mode: String? = null

                    , @SerializedName("actions")
                    private val actions: List<ActionResponse>? = null

                    , @SerializedName("start")
                    private val start: StopPointResponse? = null

                    , @SerializedName("end")
                    private val end: StopPointResponse? = null

                    , @SerializedName("startdatetime")
                    private val startdatetime: String? = null

                    , @SerializedName("startDateTimeIso8601")
                    private val startDateTimeIso8601: String? = null

                    , @SerializedName("arrivaldatetime")
                    private val arrivaldatetime: String? = null

                    , @SerializedName("arrivalDateTimeIso8601")
                    private val arrivalDateTimeIso8601: String? = null

                    , @SerializedName("waittime")
                    private val waittime: Int? = null

                    , @SerializedName("commutetime")
                    private val commutetime: Int? = null

                    , @SerializedName("duration")
                    private val duration: Int? = null

                    , @SerializedName("distance")
                    private val distance: Double? = null

                    , @SerializedName("score")
                    private val score: Score? = null

                    , @SerializedName("stoppoints")
                    private val stoppoints: List<Any>? = null

                    , @SerializedName("indications")
                    private val indications: List<Indication>? = null

                    , @SerializedName("shape")
                    private val shape: String? = null

                    , @SerializedName("shapes")
                    private val shapes: List<String>? = null

                    , @SerializedName("extendedShape")
                    private val extendedShape: Any? = null

                    , @SerializedName("park")
                    private val parking: Parking? = null

                    , @SerializedName("parkandride")
                    private val parkandride: Any? = null

                    , @SerializedName("segments")
                    private val segments: List<Any>? = null

                    , @SerializedName("userjourneys")
                    private val userjourneys: List<UserJourney>? = null

                    , @SerializedName("vehiclejourney")
                    private val vehiclejourney: VehicleJourney? = null

                    , @SerializedName("nextpaths")
                    private val nextpaths: List<Any>? = null

                    , @SerializedName("ridesharingads")
                    private val ridesharingads: List<RideSharingAdResponse>? = null

                    , @SerializedName("roadinfos")
                    private val roadinfos: Any? = null

                    , @SerializedName("elevation")
                    private val elevation: Any? = null

                    , @SerializedName("bikesharingstation")
                    private val bikesharingstation: BikeSharingStation? = null

                    , @SerializedName("freeFloatingVehicleInformation")
                    private val freeFloatingVehicleInformation: FreeFloatingVehicleInformation? = null

                    , @SerializedName("vtcInformation")
                    private val vtcInformation: VtcInformation? = null

                    , @SerializedName("carrental")
                    private val carrental: CarRental? = null

                    , @SerializedName("carRentalStation")
                    private val carRentalStation: CarRentalStation? = null

                    , @SerializedName("disruptions")
                    private val disruptions: List<Disruption>? = null

                    , @SerializedName("taxiRides")
                    private val taxiRides: Taxi? = null

                    , @SerializedName("origin")
                    private val origin: String? = null

                    , @SerializedName("operatorid", alternate = ["operatorId"])
                    private val operatorId: String? = null

                    , @SerializedName("cost")
                    private val cost: Int = 0

                    , @SerializedName("bikePark")
                    private val bikePark: BikeParkWrapper? = null

                    , @SerializedName("secureBikePark")
                    private val secureBikePark: SecureBikeParkWrapper? = null

                    , @SerializedName("booking")
                    private val booking: BookingInfo? = null
                ) {
                    // Every field is nullable with a null default, so a leg with no booking data,
                    // or a booking object missing some keys, still parses; callers must null-check
                    // each field.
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

                    // The mutable autonomy, batteryLevel, plateNumber and lock, reservation and
                    // disabled flags can be changed after parsing, unlike the val fields. A
                    // missing key leaves them at 0 or false, which reads the same as an explicit 0
                    // or false.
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
                }
            }
        }
    }
}
