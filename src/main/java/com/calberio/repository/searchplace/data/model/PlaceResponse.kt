package com.calberio.repository.searchplace.data.model

import com.google.gson.annotations.SerializedName
import com.calberio.webservice.core.data.StopAreaResponse
import com.calberio.webservice.core.data.place.AddressResponse
import com.calberio.webservice.core.data.place.ParkAndRideResponse
import com.calberio.webservice.core.data.place.ParkResponse
import com.calberio.webservice.core.data.place.RideSharingStationResponse

/**
 * Every field is nullable with a default so Gson can build a response with any fields missing. At
 * most some of the address, stopArea, park, parkAndRide and rideSharingStation blocks are expected
 * to be present.
 */
data class PlaceResponse(
    @SerializedName("id") val id: String? = null,
    @SerializedName("label") val label: String? = null,
    @SerializedName("type") val type: String? = null,
    @SerializedName("address") val address: AddressResponse? = null,
    @SerializedName("stopArea") val stopArea: StopAreaResponse? = null,
    @SerializedName("park") val park: ParkResponse? = null,
    @SerializedName("parkAndRide") val parkAndRide: ParkAndRideResponse? = null,
    @SerializedName("rideSharingStation") val rideSharingStation: RideSharingStationResponse? = null
)
