/*
 * Maps a zone JSON payload onto Gson-annotated classes and converts it into a Zone.Tod model. The
 * geometries field holds a GeoJSON FeatureCollection as a string, which toZoneTod parses with a
 * Gson instance that has the geok adapters registered and then flattens into lists of Google Maps
 * coordinates. The fill color is the zone color with an alpha byte, derived from opacity, placed
 * in front of it. Conversion needs id, lName and zoneColor to be non-null, because the !! operator
 * throws on any of them.
 */
package com.calberio.webservice.core.data.place

import com.google.gson.annotations.SerializedName
import com.calberio.webservice.core.data.ActionResponse
import com.calberio.webservice.core.data.LineResponse
import com.calberio.webservice.core.data.StopPointResponse
import com.google.android.gms.maps.model.LatLng
import com.google.gson.GsonBuilder
import com.calberio.log.Timber
import com.calberio.model.core.data.zone.Zone
import com.calberio.webservice.core.data.toPlaceTypeAction
import me.piruin.geok.geometry.FeatureCollection
import me.piruin.geok.geometry.LineString
import me.piruin.geok.geometry.MultiLineString
import me.piruin.geok.geometry.MultiPoint
import me.piruin.geok.geometry.MultiPolygon
import me.piruin.geok.geometry.Point
import me.piruin.geok.geometry.Polygon
import me.piruin.geok.gson.registerGeokTypeAdapter

/**
 * Every parameter has a default, so Kotlin generates a no-argument constructor and fields missing
 * from the JSON keep these defaults. The lists therefore start empty rather than null.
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
     * In toZoneTod, message becomes the zone description and duration becomes
     * durationBeforeBooking.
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
     * toZoneTod does not read these feeder stop points.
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

/**
 * Copies latitude and longitude one by one from the geok type into the Google Maps type.
 */
private fun toLatLng(latLng: me.piruin.geok.LatLng): com.google.android.gms.maps.model.LatLng =
    com.google.android.gms.maps.model.LatLng(latLng.latitude, latLng.longitude)

fun TodZoneResponse.toZoneTod(): Zone.Tod {
    return Zone.Tod(
        id = id!!,
        name = lName!!,
        description = bookingInfo?.message,
        typeActions = actions.toPlaceTypeAction(id, id, operatorId),
        zoneColor = zoneColor!!,
        fillColor = applyOpacity(zoneColor.removePrefix("#"), opacity ?: 0.2f),
        durationBeforeBooking = bookingInfo?.duration,
        coordinates = GsonBuilder().registerGeokTypeAdapter().create()
            .fromJson(geometries, FeatureCollection::class.java)
            .toLatLngs()
    )
}

/**
 * Expects color without its leading '#'. Opacity 1.0 gives alpha "ff", and opacity 0.05 gives 12,
 * which is padded to "0c".
 */
private fun applyOpacity(color: String, opacity: Float): String {
    // Alpha must always be two hex digits to form a valid #AARRGGBB color
    return "#" + Integer.toHexString((0xFF * opacity).toInt()).padStart(2, '0') + color
}

/**
 * Each feature yields at most one list in the result. Multi-geometries are flattened into a single
 * list rather than split, and failing features are logged and dropped, so the result can hold
 * fewer lists than there are features.
 */
private fun <T> FeatureCollection<T>.toLatLngs(): List<List<LatLng>> {
    val latLngList = ArrayList<List<LatLng>>()
    features.forEach { feature ->
        try {
            when (val geometry = feature.geometry) {
                is Point -> {
                    listOf(toLatLng(geometry.coordinates))
                }
                is LineString -> {
                    geometry.coordinates.map {
                        toLatLng(it)
                    }
                }
                is Polygon -> {
                    // Only the polygon's boundary ring is turned into coordinates.
                    geometry.boundary.map {
                        toLatLng(it)
                    }
                }
                is MultiPoint -> {
                    geometry.points.map {
                        toLatLng(it.coordinates)
                    }
                }
                is MultiLineString -> {
                    // All lines are joined end to end into one coordinate list.
                    geometry.lines.flatMap {
                        it.coordinates.map {
                            toLatLng(it)
                        }
                    }
                }
                is MultiPolygon -> {
                    geometry.polygons.flatMap {
                        it.boundary.map {
                            toLatLng(it)
                        }
                    }
                }
                else -> {
                    // Any other geometry type lands in the catch below, so that one feature is
                    // skipped rather than failing the whole conversion.
                    throw IllegalStateException("No support for ${feature.type}")
                }
            }
        } catch (e: Exception) {
            //Else condition throw exception that's why we have to catch (it happen)
            Timber.w(e)
            // A null result makes the ?.let skip the add.
            null
        }?.let { latLngList.add(it) }
    }
    return latLngList
}
