package com.calberio.webservice.route.data

import com.google.gson.annotations.SerializedName

data class JourneyRequest(
    @SerializedName("accessible") val accessible: Boolean?,
    @SerializedName("bike") val bike: Bike?,
    @SerializedName("criterion") val criterion: String?,
    @SerializedName("debug") val debug: Debug?,
    @SerializedName("from") val from: From?,
    @SerializedName("departureDateTime") val departureDateTime: String?,
    @SerializedName("arrivalDateTime") val arrivalDateTime: String?,
    @SerializedName("excludedModes") val excludedModes: List<String>?,
    @SerializedName("excludedOperatorsId") val excludedOperators: List<String>?,
    @SerializedName("to") val to: To?,
    @SerializedName("via") val via: List<Via>?,
    @SerializedName("walk") val walk: Walk?,
    @SerializedName("car") val car: Car?,
    @SerializedName("park") val park: ParkParameters?,
    @SerializedName("useScholarLines") val useScholarLines: Boolean?,
    @SerializedName("evictLines") val evictLines: List<EvictLine> = emptyList(),
    @SerializedName("evictPoints") val evictStops: List<EvictStop> = emptyList(),
    @SerializedName("avoidDisruptions") val avoidDisruptions: Boolean = false
) {

    /**
     * When leaveCarAtPark is true, park may still be null, which leaves the choice of car park
     * open.
     */
    data class ParkParameters(
        @SerializedName("leaveCarAtPark") val leaveCarAtPark: Boolean,
        @SerializedName("park") val park: Park?
    ) {
        data class Park(
            @SerializedName("id") val id: String
        )
    }

    data class From(
        @SerializedName("id") val id: String
    )

    data class To(
        @SerializedName("id") val id: String
    )

    /**
     * minDuration is optional per via point; null sends no minimum stay.
     */
    data class Via(
        @SerializedName("id") val id: String,
        @SerializedName("minDuration") val minDuration: Int?
    )

    /**
     * Speed is sent as a string, "1" by default, not as a number; maxDistance null is written out
     * only if Gson serializes nulls.
     */
    data class Walk(
        @SerializedName("speed") val speed: String = "1",
        @SerializedName("maxDistance") val maxDistance: Int? = null
    )

    data class Car(
        @SerializedName("avoidTolls") val avoidTolls: Boolean = false
    )

    data class Bike(
        @SerializedName("speed") val speed: String = "1"
    )

    data class Debug(
        @SerializedName("enabled") val enabled: Boolean,
        @SerializedName("matchingThreshold") val matchingThreshold: Int,
        @SerializedName("multimodal") val multimodal: Boolean,
        @SerializedName("penaltyChange") val penaltyChange: Int,
        @SerializedName("penaltyWait") val penaltyWait: Int,
        @SerializedName("penaltyWalk") val penaltyWalk: Int,
        @SerializedName("penaltyWalkTime") val penaltyWalkTime: Int
    )

    data class EvictLine(
        @SerializedName("id") val id: String,
        @SerializedName("name") val name: String,
        @SerializedName("mode") val mode: String? = null
    )

    data class EvictStop(
        @SerializedName("id") val id: String
    )
}
