package com.calberio.webservice.core.data.place

import com.google.gson.annotations.SerializedName
import com.calberio.webservice.core.data.ActionResponse
import com.calberio.webservice.core.data.LineResponse
import com.calberio.webservice.core.data.StopPointResponse

/**
 * Every parameter has a default, so Kotlin emits a no-argument constructor; Gson can then build
 * the object and keep these defaults for keys absent from the JSON. The lists start empty rather
 * than null.
 */
data class TodZoneResponse(
    @SerializedName("id")
    val id: String? = null,
    @SerializedName("operatorId")
    val operatorId: String? = null,
    @SerializedName("geometries")
    val geometries: String? = null,
    @SerializedName("zoneColor")
    val zoneColor: String? = null,
    @SerializedName("opacity")
    val opacity: Float? = null,
    @SerializedName("textColor")
    val textColor: String? = null,
    @SerializedName("actions")
    val actions: List<ActionResponse> = emptyList(),
    @SerializedName("booking")
    val bookingInfo: BookingInfo? = null,
    @SerializedName("feederStopPoints")
    val feederStopPoints: List<FeederStopPoint> = emptyList(),
    @SerializedName("sname")
    val sSame: String? = null,
    @SerializedName("lname")
    val lName: String? = null
) {

    /**
     * Each field is nullable, so a zone may offer any mix of URL, phone or message.
     */
    data class BookingInfo(
        @SerializedName("url")
        val url: String? = null,
        @SerializedName("phoneNumber")
        val phoneNumber: String? = null,
        @SerializedName("message")
        val message: String? = null,
        @SerializedName("duration")
        val duration: Int? = null
    )

    /**
     * Like the enclosing class, absent keys leave nulls or empty lists.
     */
    data class FeederStopPoint(
        @SerializedName("id")
        val id: String? = null,
        @SerializedName("name")
        val name: String? = null,
        @SerializedName("lat")
        val lat: Double? = null,
        @SerializedName("lon")
        val lon: Double? = null,
        @SerializedName("city")
        val city: String? = null,
        @SerializedName("postalCode")
        val postalCode: Int? = null,
        @SerializedName("modes") val modes: List<String> = listOf(),
        @SerializedName("stopPoints")
        val stopPoints: List<StopPointResponse> = listOf(),
        @SerializedName("lines")
        val lines: List<LineResponse> = listOf(),
        @SerializedName("actions") val actions: List<ActionResponse> = listOf()
    )
}
