/*
 * Holds a stop point as read from JSON through Gson's SerializedName mappings and converts it into
 * the app's Place.StopPoint model. The conversion needs id, name, lat and lon, and a null in any
 * of them makes the !! operator throw out of the whole call. Codes and modes are converted one
 * entry at a time, and entries that fail are logged and dropped. The stop area and the actions are
 * handed to their own conversion functions.
 */
package com.calberio.webservice.core.data

import com.google.android.gms.maps.model.LatLng
import com.google.gson.annotations.SerializedName
import com.calberio.log.Timber
import com.calberio.model.core.data.place.Place
import com.calberio.model.core.data.place.Poi
import com.calberio.model.core.data.transport.Code
import com.calberio.model.core.data.transport.Modes

/**
 * Every field is nullable or has a default, so only toStopPoint decides which values are required.
 */
data class StopPointResponse(
    @SerializedName("id") val id: String? = null,
    @SerializedName("type") val type: String? = null,
    @SerializedName("lat") val lat: Double? = null,
    @SerializedName("lon") val lon: Double? = null,
    @SerializedName("name") val name: String? = null,
    @SerializedName("city") val city: String? = null,
    @SerializedName("modes") val modes: List<String> = emptyList(),
    @SerializedName("codes") val codes: List<CodeResponse> = emptyList(),
    @SerializedName("stopArea") val stopArea: StopAreaResponse? = null,
    @SerializedName("audioinformation") val audioInformation: String? = null,
    @SerializedName("visualinformation") val visualInformation: String? = null,
    @SerializedName("wheelchairboarding") val wheelchairBoarding: String? = null,
    @SerializedName("extid") val extid: String? = null,
    @SerializedName("timetableid") val timetableid: Any? = null,
    @SerializedName("realtime") val realtime: Int? = null,
    @SerializedName("timetableinfo") val timetableinfo: Any? = null,
    @SerializedName("actions") val actions: List<ActionResponse> = emptyList(),
    @SerializedName("operatorId") val operatorId: String? = null,
    @SerializedName("stopareaid") val stopareaid: String? = null,
    @SerializedName("postalCode") val postalCode: String? = null,
    @SerializedName("haselevator") val haselevator: String? = null,
)

fun StopPointResponse.toStopPoint() =
    Place.StopPoint(
        id = id!!,
        codes = codes.mapNotNull {
            try {
                // A code with a null type or value throws here and is logged and skipped, so one
                // bad code never fails the whole stop point.
                Code(type = it.type!!, value = it.value!!)
            } catch (e: Exception) {
                Timber.w(e)
                null
            }
        },
        latLng = LatLng(lat!!, lon!!),
        name = name!!,
        city = city,
        modes = modes.mapNotNull {
            try {
                // Any exception while converting a mode string is logged and that mode is left
                // out; for example, two strings where one fails give a one-element list.
                Modes.fromEnum(it)
            } catch (e: Exception) {
                Timber.w(e)
                null
            }
        },
        stopArea = stopArea?.toStopArea(),
        audioInformation = audioInformation,
        visualInformation = visualInformation,
        wheelchairBoarding = wheelchairBoarding,
        extId = extid,
        type = type,
        typeActions = actions.toPlaceTypeAction(
            id = id,
            brandId = operatorId,
            poi = if (type != null) Poi(name = name, latLng = LatLng(lat!!, lon!!), type = type) else Poi(
                name = name,
                latLng = LatLng(lat!!, lon!!)
            )
        )
    )
