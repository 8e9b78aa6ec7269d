package com.calberio.webservice.core.data

import com.google.gson.annotations.SerializedName

/**
 * List of vehicle positions
 */
data class VehicleJourneysResponse (
    /** Vehicle journeys */
    @SerializedName("vehicleJourneys")
    val vehicleJourneys: VehicleJourneysDirectionResponse?=null
){
    /** Direction response */
    data class VehicleJourneysDirectionResponse(
        /** Outward direction */
        @SerializedName("outward")
        val outwardDirection: List<VehicleJourneyResponse> = emptyList(),
        /** Return direction */
        @SerializedName("return")
        val returnDirection: List<VehicleJourneyResponse> = emptyList()
    )
}
