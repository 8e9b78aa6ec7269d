@file:JvmName("SearchPlaceKt")

package com.calberio.model.search.data

import com.calberio.model.core.data.place.Poi

/**
 * The place enum is dropped here; only the type string survives, so a round trip rebuilds place
 * from type, not from the original place.
 */
fun SearchPlace.toPoi() = Poi(
    name = name,
    city = city,
    postalCode = postalCode,
    type = type,
    latLng = latLng,
    id = id,
    modes = modes
)

// The Poi type string must be the name of a PlaceType constant.
fun Poi.toSearchPlace() = SearchPlace(
    name = name,
    city = city,
    postalCode = postalCode,
    type = type,
    latLng = latLng,
    id = id,
    modes = modes,
    place = SearchPlace.PlaceType.valueOf(type)
)
