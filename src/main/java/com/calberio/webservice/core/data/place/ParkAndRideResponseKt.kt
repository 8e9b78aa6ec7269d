package com.calberio.webservice.core.data.place

import com.google.android.gms.maps.model.LatLng
import com.calberio.model.core.data.place.Place
import com.calberio.model.core.data.place.Poi
import com.calberio.webservice.core.data.toPlaceTypeAction

/**
 * Throws NullPointerException when id, lat, lon or name is null. Missing capacity becomes -1 and
 * missing availableParks 0. Only availability equal to 1 counts as available; null or any other
 * value yields false.
 */
fun ParkAndRideResponse.toParkAndRide(): Place.ParkAndRide {
    return Place.ParkAndRide(
        id = id!!,
        coordinates = LatLng(lat!!, lon!!),
        name = name!!,
        operatorId = operatorId,
        actions = actions.toPlaceTypeAction(
            id,
            null,
            operatorId,
            Poi(
                name = name,
                coordinates = LatLng(lat, lon)
            )
        ),
        address = address,
        priceInfo = priceInfo,
        capacity = this.capacity ?: -1,
        isAvailable = this.availability == 1,
        availableParks = this.availableParks ?: 0
    )
}
