package com.calberio.webservice.route.data

import com.google.gson.annotations.SerializedName
import com.calberio.webservice.core.data.StopPointResponse

/**
 * Gson only applies a default when the class has a no-argument constructor. Kotlin creates one
 * here because every parameter has a default. So a missing "groups" key gives an empty list, not
 * null.
 */
data class JourneysResponse(
    @SerializedName("groups") val groups: List<Group> = emptyList()
    ) {

    /**
     * Gson builds this class without calling its constructor, because not every parameter has a
     * default. A missing "results" key therefore leaves results null at runtime, even though its
     * type is non-null. Check it before use.
     */
    data class Group(
        @SerializedName("name") val name: String?,
        @SerializedName("display") val display: Boolean?,
        @SerializedName("results") val results: ResultJourney
    ) {
        /**
         * Every parameter has a default, so Gson can use the no-argument constructor. A missing
         * "journeys" key then gives an empty list. Most times are sent twice, once plain and once
         * as an Iso8601 variant, and the two are parsed separately.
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
             * Every parameter has a default, so absent list keys become empty lists and absent
             * scalar keys stay null.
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
            )
        }
    }
}
