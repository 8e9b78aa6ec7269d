/*
 * Gson model of a bike park from the place service, with every field optional, and its mapping to
 * Place.BikePark. The mapping checks the required fields and builds one LatLng. That LatLng is
 * used both for the place and for the Poi passed with its actions. The action conversion gets the
 * park id and operator and no vehicle id.
 */
package com.calberio.webservice.core.data.place

import com.google.android.gms.maps.model.LatLng
import com.google.gson.annotations.SerializedName
import com.calberio.model.core.data.place.Place
import com.calberio.model.core.data.place.Poi
import com.calberio.webservice.core.data.ActionResponse
import com.calberio.webservice.core.data.toPlaceTypeAction

/**
 * Every parameter has a default, so Kotlin also gives a no-argument constructor; Gson can use it,
 * and missing keys keep these defaults.
 */
data class BikeParkResponse(
    @SerializedName("id") val id: String? = null,
    @SerializedName("lat") val lat: Double? = null,
    @SerializedName("lon") val lon: Double? = null,
    @SerializedName("name") val name: String? = null,
    @SerializedName("operatorId") val operatorId: String? = null,
    @SerializedName("capacity") val capacity: Int? = null,
    @SerializedName("actions") val actions: List<ActionResponse> = emptyList(),
)

/**
 * Throws if id, lat, lon or name is missing; an unknown capacity is -1.
 */
fun BikeParkResponse.toBikePark(): Place.BikePark {
    /**
     * The LatLng is built first, so a missing coordinate fails before id or name are checked.
     */
    val latLng = LatLng(lat!!, lon!!)
    return Place.BikePark(
        id = id!!,
        latLng = latLng,
        name = name!!,
        brandId = operatorId,
        typeActions = actions.toPlaceTypeAction(id, null, operatorId, Poi(name = name, latLng = latLng)),
        capacity = capacity ?: Place.NO_CAPACITY
    )
}
