/*
 * Builds a Place.PointOfSale from its response, requiring id, lat, lon and name to be non-null.
 * Here operatorId is not stored as a brand; it only reaches the place via the action mapping.
 */
package com.calberio.webservice.core.data.place

import com.google.android.gms.maps.model.LatLng
import com.calberio.model.core.data.place.Place
import com.calberio.model.core.data.place.Poi
import com.calberio.webservice.core.data.toPlaceTypeAction

fun PointOfSaleResponse.toPointOfSale(): Place.PointOfSale {
    // The second argument to toPlaceTypeAction is passed as null, as in the park mappings.
    return Place.PointOfSale(
        id = id!!,
        latLng = LatLng(lat!!, lon!!),
        name = name!!,
        typeActions = actions.toPlaceTypeAction(
            id,
            null,
            operatorId,
            Poi(
                name = name,
                latLng = LatLng(lat, lon)
            )
        ),
        info = info,
    )
}
