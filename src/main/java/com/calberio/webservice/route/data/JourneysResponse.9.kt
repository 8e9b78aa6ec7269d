package com.calberio.webservice.route.data

import com.google.gson.annotations.SerializedName
import com.calberio.webservice.core.data.StopPointResponse

/**
 * The fields are var with defaults, so every one of them can be reassigned after parsing. A key
 * absent from the JSON keeps its default.
 */
class JourneysResponse() {

    @SerializedName("header")
    var header: Header? = null

    @SerializedName("messages")
    var messages: List<StepMessageResponse> = listOf()

    @SerializedName("from")
    var from: StopPointResponse? = null

    @SerializedName("to")
    var to: StopPointResponse? = null

    @SerializedName("defaultTransfers")
    var defaultTransfers: Int? = null

    @SerializedName("correlationlabel")
    var correlationLabel: String? = null

    @SerializedName("date")
    var date: String? = null

    /**
     * The fields of Group, ResultJourney, Journey and the first two of Path are private with no
     * accessors, so outside code cannot read them. Gson still fills them, and equals, hashCode and
     * toString still use them.
     */
    data class Group(
            @SerializedName("name")
            private val name: String? = null,
            @SerializedName("users")
            private val users: List<User>? = null,
            @SerializedName("results")
            private val results: List<ResultJourney>? = null
    ) {

        data class ResultJourney(
                @SerializedName("from")
                private val from: StopPointResponse? = null,

                @SerializedName("to")
                private val to: StopPointResponse? = null,

                @SerializedName("journeys")
                private val journeyDetails: List<Journey>? = null
        ) {
            data class Journey(
                    @SerializedName("id")
                    private val id: String? = null,
                    @SerializedName("date")
                    private val date: String? = null,
                    @SerializedName("paths")
                    private val paths: MutableList<Path>? = null
            ) {
                /**
                 * The JSON key "deparrtureTime" must keep its exact spelling, because Gson matches
                 * keys literally. Correcting it in the annotation would leave the field null on
                 * every response.
                 */
                data class Path(
                        @SerializedName("duration")
                        private val duration: Int? = null,
                        @SerializedName("distance")
                        private val distance: Double? = null,
                        @SerializedName("walkDuration")
                        val walkDuration: Int? = null,
                        @SerializedName("date")
                        val date: String? = null,
                        @SerializedName("deparrtureTime")
                        val deparrtureTime: String? = null,
                        @SerializedName("retardReference")
                        val retardReference: Int? = null,
                        @SerializedName("arrivalDate")
                        val arrivalDate: String? = null,
                        @SerializedName("arrivalTime")
                        val arrivalTime: String? = null,
                        @SerializedName("score")
                        val score: Int? = null,
                        @SerializedName("modePath")
                        val modePath: String? = null,
                        @SerializedName("uniqueId")
                        val uniqueId: String? = null,
                        @SerializedName("paymentmodes")
                        val paymentmodes: List<Paymentmode> = mutableListOf(),
                        @SerializedName("steps")
                        val steps: MutableList<Step> = mutableListOf(),
                        @SerializedName("userjourney")
                        val userJourneyResponse: UserJourneyResponse? = null,
                        @SerializedName("paratransitCarbonOffset")
                        val paratransitCarbonOffset: Int? = null,
                        @SerializedName("caralternative")
                        val caralternative: Caralternative? = null,
                        @SerializedName("pathresultcolor")
                        val pathresultcolor: String? = null,
                        @SerializedName("ridesharingmode")
                        val ridesharingmode: Int? = null,
                        @SerializedName("ridesharingads")
                        val ridesharingAdResponses: List<RideSharingAdResponse> = emptyList(),
                        @SerializedName("ridesharingcalendars")
                        val ridesharingcalendarResponses: List<RidesharingCalendarResponse> = emptyList(),
                        @SerializedName("users")
                        val userJourneys: List<UserJourney> = emptyList(),
                        @SerializedName("levelOfService")
                        val levelOfService: Int? = null,
                        @SerializedName("price")
                        val price: Int? = null,
                        @SerializedName("recommended") // Recommended nb
                        val numberOfStar: Int? = null
                ) {
                    // Unlike the rest of this file, these fields are non-null with no defaults.
                    // Gson fills fields by reflection without running Kotlin's null checks, so a
                    // missing "user" or "from" still leaves null in a non-null property. That null
                    // only surfaces as an exception where the property is read.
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
                        data class Vehicle(
                                @SerializedName("availableseats")
                                val availableSeats: Int
                        )

                        /**
                         * Gson writes a missing "lat" or "lon" as 0.0, not null. A zero coordinate
                         * therefore cannot be told apart from an absent one.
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
                             * Built on every read and never cached. Kotlin string templates render
                             * null as the text "null", so an address with no type gives
                             * "null|<id>". Two addresses match by this key only when both type and
                             * id match.
                             */
                            val addressId get() = "$type|$id"

                        }
                    }

                    // This shares its simple name with core.data.place.RideSharingAdResponse. That
                    // is why the from and to addresses below are written with their full package
                    // path, because the bare name Address here would not reach that type.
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
                            val paymentmodes: List<Step.Paymentmode> = listOf(),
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
                            val outwardsteps: List<Step> = listOf(),
                            @SerializedName("returnsteps")
                            val returnsteps: List<Step> = listOf()
                    )
                }
            }
        }
    }

}
