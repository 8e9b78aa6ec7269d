/*
 * Gson model for a JSON object whose chargingStations array holds charging station responses.
 */
package com.calberio.repository.place.data.model

import com.google.gson.annotations.SerializedName
import com.calberio.webservice.core.data.place.ChargingStationResponse

data class ChargingStationsResponse(
    @SerializedName("chargingStations")
    val chargingStations: List<ChargingStationResponse>
)
