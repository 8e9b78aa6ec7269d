package com.calberio.webservice.core.data.place

import com.google.gson.annotations.SerializedName

/**
 * An address as the place answers give it: the place it names, its city and its position.
 */
data class AddressResponse(
    @SerializedName("id") val id: String? = null,
    @SerializedName("type") val type: String? = null,
    @SerializedName("name") val name: String? = null,
    @SerializedName("address") val address: String? = null,
    @SerializedName("city") val city: String? = null,
    @SerializedName("postCode") val postCode: String? = null,
    @SerializedName("lat") val lat: Double? = null,
    @SerializedName("lon") val lon: Double? = null,
    @SerializedName("nameWithCity") val nameWithCity: String? = null,
    @SerializedName("modes") val modes: List<String> = emptyList()
)
