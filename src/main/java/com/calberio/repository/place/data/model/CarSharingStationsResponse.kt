/*
 * Gson model for a JSON object whose carSharingStations array holds station responses.
 */
package com.calberio.repository.place.data.model

import com.google.gson.annotations.SerializedName
import com.calberio.webservice.core.data.place.CarSharingStationResponse

data class CarSharingStationsResponse(
    @SerializedName("carSharingStations")
    val carSharingStations: List<CarSharingStationResponse>
)
