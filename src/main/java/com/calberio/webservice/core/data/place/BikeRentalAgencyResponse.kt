/*
 * Gson model of a bike rental agency from the place service, with every field optional, and its
 * mapping to Place.BikeRentalAgency. The mapping checks the required fields and builds one LatLng
 * shared by the place and the Poi handed to the action conversion. The agency id and operator are
 * passed to that conversion with no vehicle id. The description passes through unchanged.
 */
package com.calberio.webservice.core.data.place

import com.google.android.gms.maps.model.LatLng
import com.google.gson.annotations.SerializedName
import com.calberio.model.core.data.place.Place
import com.calberio.model.core.data.place.Poi
import com.calberio.webservice.core.data.ActionResponse
import com.calberio.webservice.core.data.toPlaceTypeAction

/**
 * All parameters have defaults, giving a no-argument constructor, so keys absent from the JSON
 * keep the defaults shown.
 */
data class BikeRentalAgencyResponse(
    @SerializedName("id") val id: String? = null,
    @SerializedName("lat") val lat: Double? = null,
    @SerializedName("lon") val lon: Double? = null,
    @SerializedName("name") val name: String? = null,
    @SerializedName("address") val address: String? = null,
    @SerializedName("description") val description: String? = null,
    @SerializedName("operatorId") val operatorId: String? = null,
    @SerializedName("capacity") val capacity: Int? = null,
    @SerializedName("actions") val actions: List<ActionResponse> = emptyList(),
)

/**
 * Throws if id, lat, lon or name is missing; a missing address is empty and an unknown capacity
 * is -1.
 */
fun BikeRentalAgencyResponse.toBikeRentalAgency(): Place.BikeRentalAgency {
    /**
     * Coordinates are checked before id and name, since this line runs first.
     */
    val latLng = LatLng(lat!!, lon!!)
    /**
     * Unlike address, a missing description stays null in the mapped place.
     */
    return Place.BikeRentalAgency(
        id = id!!,
        latLng = latLng,
        name = name!!,
        brandId = operatorId,
        typeActions = actions.toPlaceTypeAction(id, null, operatorId, Poi(name = name, latLng = latLng)),
        address = address ?: "",
        description = description,
        capacity = capacity ?: Place.NO_CAPACITY
    )
}
