package com.calberio.webservice.core.data.place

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
 * Converts the geok coordinate type to the Maps LatLng, keeping latitude and longitude in the same
 * order.
 */
private fun toLatLng(latLng: me.piruin.geok.LatLng): com.google.android.gms.maps.model.LatLng =
    com.google.android.gms.maps.model.LatLng(latLng.latitude, latLng.longitude)

/**
 * Throws on a null id, lName or zoneColor. A missing opacity falls back to 0.2, so the fill alpha
 * is 0x33 (51).
 */
fun TodZoneResponse.toZoneTod(): Zone.Tod {
    return Zone.Tod(
        id = id!!,
        lName = lName!!,
        message = bookingInfo?.message,
        actions = actions.toPlaceTypeAction(id, id, operatorId),
        stroke = zoneColor!!,
        fill = applyOpacity(zoneColor.removePrefix("#"), opacity ?: 0.2f),
        durationPickupFrom = bookingInfo?.duration,
        geometries = GsonBuilder().registerGeokTypeAdapter().create()
            .fromJson(geometries, FeatureCollection::class.java)
            .toLatLngs()
    )
}

/**
 * Takes the color without its "#" and puts the alpha in front. For example, "FF0000" at 0.5 gives
 * 0xFF * 0.5 = 127.5, which truncates to 127 = "7f", so the result is "#7fFF0000".
 */
private fun applyOpacity(color: String, opacity: Float): String {
    // Alpha must always be two hex digits to form a valid #AARRGGBB color
    return "#" + Integer.toHexString((0xFF * opacity).toInt()).padStart(2, '0') + color
}

/**
 * Each feature becomes one flat list of points. Multi geometries are merged into a single list,
 * and features that fail to convert are logged and dropped, so the result can be shorter than
 * features.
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
                    // Only the polygon boundary is taken, so holes are not kept.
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
                    // This is caught below, so an unsupported geometry skips only that feature.
                    throw IllegalStateException("No support for ${feature.type}")
                }
            }
        } catch (e: Exception) {
            //Else condition throw exception that's why we have to catch (it happen)
            Timber.w(e)
            // Returning null here makes the let below skip adding the failed feature.
            null
        }?.let { latLngList.add(it) }
    }
    return latLngList
}
