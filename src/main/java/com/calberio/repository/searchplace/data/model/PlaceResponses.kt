/*
 * Gson reads a JSON object's "places" array into this wrapper's list.
 */
package com.calberio.repository.searchplace.data.model

import com.google.gson.annotations.SerializedName

/**
 * Because every parameter has a default, a missing "places" key leaves an empty list.
 */
data class PlaceResponses(
    @SerializedName("places")
    val places: List<PlaceResponse> = emptyList()
)
