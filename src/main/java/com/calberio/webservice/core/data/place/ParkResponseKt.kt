/*
 * Converts a ParkResponse into Place.Park, failing with NullPointerException if id, lat, lon or
 * name is null. Unlike park-and-ride, the description is carried over too, and operatorId serves
 * both as the brand and as input to the action mapping.
 */
package com.calberio.webservice.core.data.place

import com.google.android.gms.maps.model.LatLng
import com.calberio.model.core.data.place.Place
import com.calberio.model.core.data.place.Poi
import com.calberio.webservice.core.data.toPlaceTypeAction

fun ParkResponse.toPark(): Place.Park {
    // The flag is true only for availability exactly 1. For example, 0, 2 or null all give
    // isAvailable = false.
    return Place.Park(
        id = id!!,
        latLng = LatLng(lat!!, lon!!),
        name = name!!,
        brandId = operatorId,
        typeActions = actions.toPlaceTypeAction(
            id,
            null,
            operatorId,
            Poi(
                name = name,
                latLng = LatLng(lat, lon)
            )
        ),
        address = address,
        description = description,
        priceInfo = priceInfo,
        capacity = this.capacity ?: Place.NO_CAPACITY,
        isAvailable = this.availability == 1,
        availableParks = this.availableParks ?: 0
    )
}
