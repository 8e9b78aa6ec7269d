/*
 * Converts a parsed station response into the Place.BikeSharingStation domain model. Missing
 * counts become sentinel values, and place-type actions are attached to the station and to each
 * dock. Required fields are enforced with non-null assertions, so an incomplete response throws
 * instead of mapping.
 */
@file:JvmName("BikeSharingStationResponseKt")

package com.calberio.webservice.core.data.place

import com.google.android.gms.maps.model.LatLng
import com.calberio.model.core.data.place.Place
import com.calberio.model.core.data.place.Poi
import com.calberio.webservice.core.data.toPlaceTypeAction
import com.`is`.android.sharedextensions.setNullIfBlank

/**
 * Throws NullPointerException if id, lat, lon or name is null, or if any dock's dockId, dockName
 * or status is null. Throws IllegalArgumentException if a dock status matches no Dock.Status
 * constant.
 */
fun BikeSharingStationResponse.toBikeSharingStation(): Place.BikeSharingStation {


    // The !! on id, lat and lon in the first arguments smart-casts them, so the later Poi and
    // toPlaceTypeAction calls need no assertions. For example, bikes null with stands 4 maps to
    // bikes -1 and stands 4, and a null status becomes "OFFLINE". Dock actions take the dockId as
    // id, but they share the station's parentId and Poi.
    return Place.BikeSharingStation(
        id = id!!,
        latLng = LatLng(lat!!, lon!!),
        name = name!!,
        brandId = operatorId,
        bikes = bikes ?: -1,
        stands = stands ?: -1,
        capacity = capacity ?: Place.NO_CAPACITY,
        eBikes = eBikes ?: -1,
        mechanicalBikes = mechanicalBikes ?: -1,
        status = status ?: "OFFLINE",
        typeActions = actions.toPlaceTypeAction(
            parentId = id,
            brandId = operatorId,
            poi = Poi(name = name, latLng = LatLng(lat, lon)),
        ),
        docks = docks.map { dockResponse ->
            Place.BikeSharingStation.Dock(
                id = dockResponse.dockId!!,
                name = dockResponse.dockName!!,
                bikeId = dockResponse.bikeId.setNullIfBlank(),
                bikeName = dockResponse.bikeName.setNullIfBlank(),
                charging = dockResponse.charging,
                secured = dockResponse.secured,
                batteryValue = dockResponse.battery?.percentage,
                status = Place.BikeSharingStation.Dock.Status.valueOf(dockResponse.status!!),
                typeActions = dockResponse.actions.toPlaceTypeAction(
                    parentId = id,
                    brandId = operatorId,
                    id = dockResponse.dockId,
                    poi = Poi(name = name, latLng = LatLng(lat, lon)),
                ),
            )
        },
    )
}
