/*
 * Gson model of a free-floating vehicle from the place service, with every field optional, and its
 * mapping to Place.FreeFloatingVehicle. The mapping checks the required fields and builds one
 * LatLng shared by the place and the Poi given to the action conversion. It reads the mode string
 * through Modes.fromEnum and fills in defaults for the fields that have them.
 */
package com.calberio.webservice.core.data.place

import com.google.android.gms.maps.model.LatLng
import com.google.gson.annotations.SerializedName
import com.calberio.model.core.data.place.Place
import com.calberio.model.core.data.place.Poi
import com.calberio.model.core.data.transport.Modes
import com.calberio.webservice.core.data.ActionResponse
import com.calberio.webservice.core.data.toPlaceTypeAction

/**
 * All parameters have defaults, giving the no-argument constructor Gson can use, so absent keys
 * keep these values.
 */
data class FreeFloatingVehicleResponse(
    @SerializedName("id") val id: String? = null,
    @SerializedName("lat") val lat: Double? = null,
    @SerializedName("lon") val lon: Double? = null,
    @SerializedName("name") val name: String? = null,
    @SerializedName("operatorId") val operatorId: String? = null,
    @SerializedName("mode") val mode: String? = null,
    @SerializedName("address") val address: String? = null,
    @SerializedName("city") val city: String? = null,
    @SerializedName("autonomy") val autonomy: Int? = null,
    @SerializedName("batteryLevel") val batteryLevel: Int? = null,
    @SerializedName("plateNumber") val plateNumber: String? = null,
    @SerializedName("reserved") val reserved: Boolean? = null,
    @SerializedName("disabled") val disabled: Boolean? = null,
    @SerializedName("locked") val locked: Boolean? = null,
    @SerializedName("actions") val actions: List<ActionResponse> = emptyList(),
)

/**
 * Throws if id, lat, lon or name is missing; flags that are not given are false.
 */
fun FreeFloatingVehicleResponse.toFreeFloatingVehicle(): Place.FreeFloatingVehicle {
    /**
     * Coordinates are checked first, before id and name.
     */
    val latLng = LatLng(lat!!, lon!!)
    /**
     * city falls back to an empty string but address stays null, and autonomy, batteryLevel and
     * plateNumber pass through even when null.
     */
    return Place.FreeFloatingVehicle(
        id = id!!,
        latLng = latLng,
        name = name!!,
        brandId = operatorId,
        typeActions = actions.toPlaceTypeAction(id, null, operatorId, Poi(name = name, latLng = latLng)),
        mode = Modes.fromEnum(mode),
        address = address,
        city = city ?: "",
        autonomy = autonomy,
        batteryLevel = batteryLevel,
        plateNumber = plateNumber,
        isReserved = reserved == true,
        isDisabled = disabled == true,
        isLocked = locked == true
    )
}
