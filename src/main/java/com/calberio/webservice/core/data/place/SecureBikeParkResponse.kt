/*
 * Turns a secure bike park read from JSON into Place.SecureBikePark. Gson fills
 * SecureBikeParkResponse, and toSecureBikePark checks required fields, defaults the stand counts
 * and maps the actions with the park's id, operator and location.
 */
package com.calberio.webservice.core.data.place

import com.google.android.gms.maps.model.LatLng
import com.google.gson.annotations.SerializedName
import com.calberio.model.core.data.place.Place
import com.calberio.model.core.data.place.Poi
import com.calberio.webservice.core.data.ActionResponse
import com.calberio.webservice.core.data.toPlaceTypeAction

data class SecureBikeParkResponse(
    @SerializedName("city")
    val city: String? = null,
    @SerializedName("coveredBikeStands")
    val coveredBikeStands: Int? = null,
    @SerializedName("id")
    val id: String? = null,
    @SerializedName("lat")
    val lat: Double? = null,
    @SerializedName("lon")
    val lon: Double? = null,
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("operatorId")
    val operatorId: String? = null,
    @SerializedName("secureBikeStands")
    val secureBikeStands: Int? = null,
    @SerializedName("subscription")
    val subscription: Boolean? = null,
    @SerializedName("link")
    val link: String? = null,
    @SerializedName("actions")
    val actions: List<ActionResponse> = emptyList(),
)


/**
 * Throws NullPointerException if id, lat, lon, name or city is null; operatorId stays nullable and
 * becomes brandId for both the park and its actions.
 */
internal fun SecureBikeParkResponse.toSecureBikePark(): Place.SecureBikePark {
    val position = LatLng(lat!!, lon!!)
    return Place.SecureBikePark(
        id = id!!,
        latLng = position,
        name = name!!,
        city = city!!,
        brandId = operatorId,
        secureBikeStands = secureBikeStands ?: -1,
        coveredBikeStands = coveredBikeStands ?: -1,
        typeActions = this.actions.toPlaceTypeAction(
            parentId = this.id!!,
            null,
            brandId = this.operatorId,
            poi = Poi(
                name = name!!,
                latLng = position,
            ),
        ),

        )
}
