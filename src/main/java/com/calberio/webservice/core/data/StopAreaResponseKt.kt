/*
 * Converts a StopAreaResponse into Place.StopArea, throwing NullPointerException if id, lat, lon
 * or name is missing. Only the first mode is kept, and the same coordinates and name feed the
 * area, its Poi and its StopAreaAction.
 */
@file:JvmName("StopAreaResponseKt")

package com.calberio.webservice.core.data

import com.google.android.gms.maps.model.LatLng
import com.calberio.log.Timber
import com.calberio.model.core.data.place.Place
import com.calberio.model.core.data.place.Poi
import com.calberio.model.core.data.transport.Modes

@JvmName("toStopArea")
fun StopAreaResponse.toStopArea() = Place.StopArea(
    id = id!!,
    latLng = LatLng(lat!!, lon!!),
    name = name!!,
    mode = (modes.firstOrNull())?.let { Modes.fromEnum(it) },
    city = city,
    lines = lines.mapNotNull {
        // A line whose toLine throws is passed to Timber.w and left out of lines.
        try {
            it.toLine()
        } catch (exception: Exception) {
            Timber.w(exception)
            null
        }
    },
    typeActions = actions.toPlaceTypeAction(
        id = id,
        brandId = operatorId,
        poi = Poi(latLng = LatLng(lat!!, lon!!), name = name!!),
        stopArea = Place.StopArea.StopAreaAction(
            id = id,
            latLng = LatLng(lat!!, lon!!),
            name = name!!
        )
    )
)
