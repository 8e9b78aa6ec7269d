/*
 * Gson model of a car-sharing station and its nested vehicles, plus the mapping to
 * Place.CarSharingStation. The mapping checks the station's required fields and builds one LatLng.
 * It then turns each vehicle that has an id into a Place vehicle. The station's actions and every
 * vehicle's actions go through the same conversion with the station id, operator and a Poi of the
 * station. Vehicle actions also carry the vehicle id.
 */
package com.calberio.webservice.core.data.place

import com.google.android.gms.maps.model.LatLng
import com.google.gson.annotations.SerializedName
import com.calberio.model.core.data.place.Place
import com.calberio.model.core.data.place.Poi
import com.calberio.webservice.core.data.ActionResponse
import com.calberio.webservice.core.data.toPlaceTypeAction

/**
 * Unlike actions, vehicles defaults to null, and the mapping keeps that null rather than making an
 * empty list.
 */
data class CarSharingStationResponse(
    @SerializedName("id") val id: String? = null,
    @SerializedName("lat") val lat: Double? = null,
    @SerializedName("lon") val lon: Double? = null,
    @SerializedName("name") val name: String? = null,
    @SerializedName("address") val address: String? = null,
    @SerializedName("operatorId") val operatorId: String? = null,
    @SerializedName("vehicles") val vehicles: List<VehicleResponse>? = null,
    @SerializedName("actions") val actions: List<ActionResponse> = emptyList(),
) {
    /**
     * Vehicle entry inside a station; only its id is required by the mapping.
     */
    data class VehicleResponse(
        @SerializedName("id") val id: String? = null,
        @SerializedName("name") val name: String? = null,
        @SerializedName("category") val category: String? = null,
        @SerializedName("brand") val brand: String? = null,
        @SerializedName("model") val model: String? = null,
        @SerializedName("seats") val seats: Int? = null,
        @SerializedName("distance") val distance: Int? = null,
        @SerializedName("info") val info: String? = null,
        @SerializedName("actions") val actions: List<ActionResponse> = emptyList(),
    )
}

/**
 * Throws if id, lat, lon or name is missing. A vehicle without an id is left out.
 */
fun CarSharingStationResponse.toCarSharingStation(): Place.CarSharingStation {
    // Built first, so a missing coordinate fails before the id or name checks.
    val latLng = LatLng(lat!!, lon!!)
    // For example, vehicles [ {id "a", seats null}, {id null} ] maps to one Vehicle "a" with empty
    // texts and 0 seats; a null vehicles list stays null.
    return Place.CarSharingStation(
        id = id!!,
        latLng = latLng,
        name = name!!,
        brandId = operatorId,
        address = address,
        vehicles = vehicles?.mapNotNull { vehicle ->
            vehicle.id?.let {
                // Missing texts become empty strings and missing seats 0, while distance and info
                // stay null; the vehicle's actions get the station Poi and its own id.
                Place.CarSharingStation.Vehicle(
                    id = it,
                    name = vehicle.name ?: "",
                    category = vehicle.category ?: "",
                    brand = vehicle.brand ?: "",
                    model = vehicle.model ?: "",
                    seats = vehicle.seats ?: 0,
                    typeActions = vehicle.actions.toPlaceTypeAction(id, it, operatorId, Poi(name = name, latLng = latLng)),
                    distance = vehicle.distance,
                    info = vehicle.info
                )
            }
        },
        typeActions = actions.toPlaceTypeAction(id, null, operatorId, Poi(name = name, latLng = latLng))
    )
}
