/*
 * Gson-mapped raw ride-sharing ad that toRideSharingAd converts into the app model. Every property
 * is nullable or a defaulted list, so toRideSharingAd decides which values are required.
 */
package com.calberio.repository.ridesharing.data.model

import com.google.gson.annotations.SerializedName
import com.calberio.webservice.core.data.place.RideSharingAdResponse.Address
import com.`is`.android.data.userjourney.model.UserJourneyResponse

/**
 * The JSON key departureTime fills nextDepartureDate. type, disabled, distance and walkDuration
 * are not copied by toRideSharingAd. from and to use the Address type nested in the webservice
 * package's own RideSharingAdResponse.
 */
data class RideSharingAdResponse(
    @SerializedName("id")
    val id: String? = null,
    @SerializedName("type")
    val type: String? = null,
    @SerializedName("disabled")
    val disabled: Int? = null,
    @SerializedName("user")
    val user: User? = null,
    @SerializedName("from")
    val from: Address? = null,
    @SerializedName("to")
    val to: Address? = null,
    @SerializedName("distance")
    val distance: Int? = null,
    @SerializedName("duration")
    val duration: Int? = null,
    @SerializedName("walkDuration")
    val walkDuration: Int? = null,
    @SerializedName("departureTime")
    val nextDepartureDate: String? = null,
    @SerializedName("triptype")
    val triptype: String? = null,
    @SerializedName("createdate")
    val createdate: String? = null,
    @SerializedName("outwardmindeparturedate")
    val outwardmindeparturedate: String? = null,
    @SerializedName("outwardmaxdeparturedate")
    val outwardmaxdeparturedate: String? = null,
    @SerializedName("calendars")
    val calendarResponses: List<RidesharingCalendarResponse> = emptyList(),
    @SerializedName("outwardsteps")
    val outwardsteps: List<UserJourneyResponse.Step> = emptyList(),
    @SerializedName("returnsteps")
    val returnsteps: List<UserJourneyResponse.Step> = emptyList()
)
