package com.calberio.webservice.route.data

import com.google.gson.annotations.SerializedName

/**
 * Gson response body for a journey search; every field defaults to null, so an absent key in the
 * JSON leaves it null rather than failing the parse, and callers must null-check each level.
 */
class JourneysResponse(
    @SerializedName("journeyGroups")
    val journeyGroups: List<Group>? = null,
    @SerializedName("selection")
    val selection: Selection? = null,
    @SerializedName("journeyWarnings")
    val journeyWarnings: List<Any>? = null
) {
    /**
     * The name is private and has no getter here, so it is read by Gson only and is unreachable
     * from Kotlin callers.
     */
    class Group(
        @SerializedName("name")
        private val name: String? = null,
        @SerializedName("results")
        val resultJourneys: List<ResultJourney?>? = null,
        ) {

        /**
         * The results list may itself contain null entries, so each item and its journey must be
         * checked before use.
         */
        class ResultJourney(
            @SerializedName("journey")
            val journey: Journey? = null,
        ) {
            /**
             * The departure and arrival values are kept as the raw strings from the JSON; any
             * parsing into times happens outside this class.
             */
            class Journey(
                @SerializedName("id")
                val id: String? = null,
                @SerializedName("score")
                val score: Score? = null,
                @SerializedName("departure")
                val departure: String? = null,
                @SerializedName("arrival")
                val arrival: String? = null,
            ) {
                data class Score(
                    @SerializedName("value")
                    val value: Int? = null
                )

                /**
                 * Nested in Journey but not referenced by any Journey property, so Gson never
                 * fills it from this response as the fields stand.
                 */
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
                     * The cost is read as an Int, so a fractional JSON number here would make Gson
                     * throw rather than round.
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
