/*
 * Holds the live state of a vehicle on a user journey, as read by Gson with each field bound to
 * its JSON key. toLiveService turns it into the LiveService the app uses.
 */
package com.`is`.android.data.userjourney.model

import com.google.gson.annotations.SerializedName

data class UserJourneyLiveResponse(
    @SerializedName("vehicleType") val vehicleType: String?,
    @SerializedName("vehicleStatus") val vehicleStatus: String,
    @SerializedName("vehiclePosition") val vehiclePosition: Position?,
    @SerializedName("nextRefreshTime") val nextRefreshTime: String?,
    @SerializedName("status") val status: String,
    @SerializedName("arrivalHour") val arrivalHour: String?,
    @SerializedName("destination") val destination: Position?
) {
    /**
     * A latitude and longitude pair used for both the vehicle position and the destination.
     * toLiveService copies it into a LiveService.Position.
     */
    data class Position(
        @SerializedName("latitude") val latitude: Double,
        @SerializedName("longitude") val longitude: Double
    )
}
