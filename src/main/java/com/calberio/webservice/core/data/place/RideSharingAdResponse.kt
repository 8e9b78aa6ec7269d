/*
 * Describes the JSON shape of a ride sharing ad for Gson to fill. The outer ad keeps every field
 * nullable or defaulted, so any of them may be missing in the payload. The nested driver, rating
 * and address types declare most fields non-null, and the mapper in RideSharingAdResponseKt reads
 * them directly.
 */
package com.calberio.webservice.core.data.place

import com.google.gson.annotations.SerializedName
import com.calberio.webservice.core.data.ActionResponse

/**
 * Two JSON keys differ from the property names: "driver" fills user and "departureTime" fills
 * nextDepartureDate. Actions fall back to an empty list.
 */
data class RideSharingAdResponse(
        @SerializedName("id") val id: String? = null,
        @SerializedName("type") val type: String? = null,
        @SerializedName("disabled") val disabled: Boolean? = null,
        @SerializedName("driver") val user: User? = null,
        @SerializedName("from") val from: Address? = null,
        @SerializedName("to") val to: Address? = null,
        @SerializedName("distance") val distance: Int? = null,
        @SerializedName("duration") val duration: Int? = null,
        @SerializedName("walkDuration") val walkDuration: Int? = null,
        @SerializedName("departureTime") val nextDepartureDate: String? = null,
        @SerializedName("actions") val actions: List<ActionResponse> = emptyList()
) {

    /**
     * The JSON "name" key becomes alias. Rating is the only optional field here.
     */
    data class User(
            @SerializedName("id") val id: String,
            @SerializedName("name") val alias: String,
            @SerializedName("imageUrl") val imageUrl: String,
            @SerializedName("rating") val rating: Rating? = null

    )

    /**
     * Only rate is required; sum and count may be absent.
     */
    data class Rating(
            @SerializedName("sum") val sum: Int? = null,
            @SerializedName("count") val count: Int? = null,
            @SerializedName("rate") val rate: Double
    )

    /**
     * The JSON "origin" key fills id. The mapper combines lat and lon into a LatLng.
     */
    data class Address(
            @SerializedName("origin") val id: String,
            @SerializedName("type") val type: String,
            @SerializedName("name") val name: String,
            @SerializedName("city") val city: String,
            @SerializedName("postCode") val postCode: String,
            @SerializedName("lat") val lat: Double,
            @SerializedName("lon") val lon: Double,
            @SerializedName("nameWithCity") val nameWithCity: String
    )
}
