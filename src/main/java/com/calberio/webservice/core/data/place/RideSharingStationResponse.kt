package com.calberio.webservice.core.data.place

import com.google.android.gms.maps.model.LatLng
import com.calberio.model.core.data.place.Place
import com.calberio.model.core.data.place.Poi
import com.calberio.webservice.core.data.toPlaceTypeAction

/**
 * Converts a parsed station response into the domain model. Any missing id, lat, lon, name or
 * address city throws NullPointerException, so callers must handle or filter incomplete responses.
 */
internal fun RideSharingStationResponse.toRideSharingStation(): Place.RideSharingStation {
    val position = LatLng(lat!!, lon!!)
    return Place.RideSharingStation(
        id = id!!,
        position = position,
        name = name!!,
        city = address?.nameWithCity!!,
        actions = actions.toPlaceTypeAction(
            lineId = this.id!!,
            this.id,
            poi = Poi(name = name!!, position = position),
        ),
    )
}
