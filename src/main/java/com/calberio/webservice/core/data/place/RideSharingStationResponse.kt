/*
 * Maps a ride-sharing station read from JSON into the Place.RideSharingStation model: Gson fills
 * RideSharingStationResponse, then toRideSharingStation builds the domain object and its actions
 * in one pass.
 */
package com.calberio.webservice.core.data.place

import com.google.android.gms.maps.model.LatLng
import com.google.gson.annotations.SerializedName
import com.calberio.model.core.data.place.Place
import com.calberio.model.core.data.place.Poi
import com.calberio.webservice.core.data.ActionResponse
import com.calberio.webservice.core.data.toPlaceTypeAction

data class RideSharingStationResponse(
    @SerializedName("id") val id: String? = null,
    @SerializedName("lat") val lat: Double? = null,
    @SerializedName("lon") val lon: Double? = null,
    @SerializedName("name") val name: String? = null,
    @SerializedName("address") val address: AddressResponse? = null,
    @SerializedName("actions") val actions: List<ActionResponse> = emptyList(),
)

/**
 * Throws NullPointerException when id, lat, lon, name, address or its nameWithCity is null; only
 * actions may be absent, as an empty list.
 */
internal fun RideSharingStationResponse.toRideSharingStation(): Place.RideSharingStation {
    /**
     * One LatLng is shared by the place and by the Poi handed to the action mapping.
     */
    val position = LatLng(lat!!, lon!!)
    return Place.RideSharingStation(
        id = id!!,
        latLng = position,
        name = name!!,
        nameWithCity = address?.nameWithCity!!,
        typeActions = actions.toPlaceTypeAction(
            parentId = this.id!!,
            this.id,
            poi = Poi(name = name!!, latLng = position),
        ),
    )
}
