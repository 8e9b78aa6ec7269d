/*
 * Gson fills id, alias and imageUrl from same-named keys; rating reuses the ad response's Rating
 * type and may be null.
 */
package com.calberio.repository.ridesharing.data.model

import com.google.gson.annotations.SerializedName
import com.calberio.webservice.core.data.place.RideSharingAdResponse

data class User(
    @SerializedName("id") val id : String,
    @SerializedName("alias") val alias: String,
    @SerializedName("imageUrl") val imageUrl : String,
    @SerializedName("rating") val rating : RideSharingAdResponse.Rating? = null
)
