/*
 * Maps a park-and-ride response onto the model's Place.ParkAndRide. The id, lat, lon and name must
 * be present, since each `!!` throws NullPointerException on null. Missing capacity becomes
 * Place.NO_CAPACITY and missing availableParks becomes 0.
 */
package com.calberio.webservice.core.data.place

import com.google.android.gms.maps.model.LatLng
import com.calberio.model.core.data.place.Place
import com.calberio.model.core.data.place.Poi
import com.calberio.webservice.core.data.toPlaceTypeAction

fun ParkAndRideResponse.toParkAndRide(): Place.ParkAndRide {
    // The Poi inside typeActions reuses name, lat and lon unwrapped, which relies on the earlier
    // `!!` having already thrown if they were null.
    return Place.ParkAndRide(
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
        priceInfo = priceInfo,
        capacity = this.capacity ?: Place.NO_CAPACITY,
        isAvailable = this.availability == 1,
        availableParks = this.availableParks ?: 0
    )
}
