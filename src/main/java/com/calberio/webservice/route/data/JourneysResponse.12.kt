package com.calberio.webservice.route.data

import com.google.gson.annotations.SerializedName
import com.calberio.webservice.core.data.ActionResponse

data class JourneysResponse(
    @SerializedName("resultJourneyGroups") private val groups: List<Group>
) {
    data class Group(
        @SerializedName("name") private val name: String,
        @SerializedName("resultJourney") val journeys: List<ResultJourney>
    ) {
        /**
         * The id field is named tripId here but is read from the "id" key.
         */
        data class ResultJourney(
            @SerializedName("id") private val tripId: String,
            @SerializedName("origin") private val origin: String,
            @SerializedName("journey") val journey: Journey
        ) {
            data class Journey(
                @SerializedName("id") private val id: String,
                @SerializedName("origin") private val origin: String,
                @SerializedName("paths") private val paths: List<Path>
            ) {
                /**
                 * Gson builds this class without calling its constructor, so the Kotlin defaults
                 * such as listOf() and null are not applied. A key missing from the JSON leaves
                 * the field null, even when its type is non-null. The operator id is read from
                 * either "operatorid" or "operatorId".
                 */
                data class Path(
                    @SerializedName("mode") private val mode: String,
                    @SerializedName("actions") private val actions: List<ActionResponse>,
                    @SerializedName("distance") private val distance: Double?,
                    @SerializedName("shape") private val shape: String,
                    @SerializedName("origin") private val origin: String,
                    @SerializedName("operatorid", alternate = ["operatorId"]) private val operatorId: String,
                    @SerializedName("durationSec") private val durationSec: Int?,
                    @SerializedName("query") private val query: String?,
                    @SerializedName("realTimeStopTimes") private val realTimeStopTimes: List<RealtimeStopTime>? = listOf(),
                    @SerializedName("lineref") private val lineRef: String? = null,
                    @SerializedName("navignyMode") val navignyMode: String? = null,
                    @SerializedName("receiverOperatorId") val receiverOperatorId: String? = null,
                    @SerializedName("secureBikePark") val secureBikePark: SecureBikeParkWrapper? = null,
                    @SerializedName("backAction") val backAction: ActionResponse? = null,
                    @SerializedName("operatorName") val operatorName: String? = null,
                    @SerializedName("lineName") val lineName: String? = null,
                    @SerializedName ("textColor") val textColor: String? = null,
                    @SerializedName ("backgroundColor") val backgroundColor: String? = null,
                    @SerializedName("bikePath") val bikePath: BikePath? = null,
                ) {
                    // Alternatives nest the same wrapper type, so a wrapper can hold a chain of
                    // alternatives, each with its own park and bike path. The distance here is an
                    // Int, while the path's own distance is a Double.
                    data class SecureBikeParkWrapper(
                        @SerializedName("distance") val distance: Int? = null,
                        @SerializedName("secureBikePark") val secureBikePark: SecureBikePark? = null,
                        @SerializedName("access") val access: String? = null,
                        @SerializedName("bikePath") val bikePath: BikePath? = null,
                        @SerializedName("alternatives") val alternatives: List<SecureBikeParkWrapper>? = listOf()
                    ) {
                        /**
                         * Every field is nullable because Gson may leave any of them unset. The
                         * actions default is not applied when Gson builds the object, so actions
                         * can still be null at runtime.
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
                    // A bike path reuses the mode, shape and origin keys that a path also has.
                    data class BikePath(
                      @SerializedName("mode") val mode: String? = null,
                      @SerializedName("shape") val shape: String? = null,
                      @SerializedName("origin") val origin: String? = null,
                    )
                }
            }
        }
    }
}
