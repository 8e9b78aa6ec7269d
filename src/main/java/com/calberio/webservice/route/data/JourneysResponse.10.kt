package com.calberio.webservice.route.data

import com.google.gson.annotations.SerializedName
import com.calberio.webservice.core.data.StopPointResponse

/**
 * These nested classes are Gson shapes for the journeys payload. Each level mirrors one level of
 * JSON nesting, so moving a class does not change the mapping, but renaming a mapped key does.
 */
class JourneysResponse {

    class Group {
        /**
         * There is no SerializedName here, so Gson matches the JSON key to the field name itself.
         * Renaming this property would silently stop it from being filled.
         */
        var metas: List<String>? = null
        /**
         * Like metas, this is bound by its exact field name, including the underscore.
         */
        var failure_reason: String? = null

        class ResultJourney {

            /**
             * These private fields have no getters here and are written only by Gson through
             * reflection. Their null defaults remain whenever a key is absent.
             */
            @SerializedName("from")
            private val from: StopPointResponse? = null

            @SerializedName("to")
            private val to: StopPointResponse? = null

            class Journey {

                @SerializedName("id")
                private val id: String? = null

                class Path {

                    @SerializedName("duration")
                    private val duration: Int? = null

                    @SerializedName("distance")
                    private val distance: Double? = null

                    /**
                     * Shares its simple name with the core place RideSharingAdResponse, so the
                     * Address and Rating types from that class are written fully qualified. The
                     * Kotlin property nextDepartureDate is filled from the JSON key
                     * "departureTime". Renaming a property is safe here, but changing a
                     * SerializedName value is not.
                     */
                    data class RideSharingAdResponse(
                        @SerializedName("id")
                        private val id: String?,

                        @SerializedName("type")
                        private val type: String?,

                        @SerializedName("disabled")
                        private val disabled: Int?,

                        @SerializedName("user")
                        private val user: User?,

                        @SerializedName("from")
                        private val from: com.calberio.webservice.core.data.place.RideSharingAdResponse.Address?,

                        @SerializedName("to")
                        private val to: com.calberio.webservice.core.data.place.RideSharingAdResponse.Address?,

                        @SerializedName("distance")
                        private val distance: Int?,

                        @SerializedName("price")
                        private val price: Int?,

                        @SerializedName("currency")
                        private val currency: String?,

                        @SerializedName("paymentmodes")
                        private val paymentmodes: List<Step.Paymentmode>,

                        @SerializedName("duration")
                        private val duration: Int?,

                        @SerializedName("walkDuration")
                        private val walkDuration: Int?,

                        @SerializedName("departureTime")
                        private val nextDepartureDate: String?,

                        @SerializedName("triptype")
                        private val triptype: String?,
                        @SerializedName("createdate")
                        private val createdate: String?,
                        @SerializedName("outwardmindeparturedate")
                        private val outwardmindeparturedate: String?,
                        @SerializedName("outwardmaxdeparturedate")
                        private val outwardmaxdeparturedate: String?,
                        @SerializedName("calendars")
                        private val calendarResponses: List<RidesharingCalendarResponse>,

                        @SerializedName("outwardsteps")
                        private val outwardsteps: List<Step>,

                        @SerializedName("returnsteps")
                        private val returnsteps: List<Step>
                    ) {

                        // Gson can build this without calling the constructor, so a key absent
                        // from the JSON may leave a non-null property such as alias at null.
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

                        // The hour bounds stay strings exactly as received, and nothing here
                        // parses or checks them.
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
                }
            }
        }
    }
}
