/*
 * Converts a nullable SearchPlace into a SearchItem.Place. It returns null and logs a warning when
 * the input is null or any step of the conversion throws.
 */
@file:JvmName("SearchItemKt")

package com.calberio.search.data.place.model

import com.calberio.log.Timber
import com.calberio.model.search.data.SearchPlace

fun SearchPlace?.toSearchPlace(): SearchItem.Place? {
    return try {
        // A null receiver is turned into an exception so it takes the same catch path as any other
        // failure and ends as null.
        if (this == null) throw NullPointerException("Place could not be converted because it is null")
        // The description is the city alone when postalCode is null or blank; otherwise city
        // "Lyon" and postal code "69001" give "Lyon (69001)". canBeDeleted and context keep their
        // defaults.
        SearchItem.Place(
            id,
            name,
            if (postalCode.isNullOrBlank()) city else "$city (${postalCode})",
            city,
            postalCode,
            latLng,
            type,
            when (place) {
                // Stop areas show the generic POI icon; any place type not listed here falls back
                // to ADDRESS.
                SearchPlace.PlaceType.STOPAREA -> SearchItem.Place.Icon.POI
                SearchPlace.PlaceType.ADDRESS -> SearchItem.Place.Icon.ADDRESS
                SearchPlace.PlaceType.PARK -> SearchItem.Place.Icon.PARK
                SearchPlace.PlaceType.PARKANDRIDE -> SearchItem.Place.Icon.PARK_AND_RIDE
                SearchPlace.PlaceType.RIDESHARINGPARK -> SearchItem.Place.Icon.RIDESHARINGPARK
                SearchPlace.PlaceType.CITY -> SearchItem.Place.Icon.CITY
                SearchPlace.PlaceType.SITE -> SearchItem.Place.Icon.SITE
                SearchPlace.PlaceType.COMPANY -> SearchItem.Place.Icon.COMPANY
                SearchPlace.PlaceType.BIKESHARINGSTATION -> SearchItem.Place.Icon.BIKESHARINGSTATION
                SearchPlace.PlaceType.CARSHARING -> SearchItem.Place.Icon.CARSHARING
                else -> SearchItem.Place.Icon.ADDRESS
            },
            modes = modes
        )
    } catch (e: Exception) {
        Timber.w(e, "Response item could not be converted to Place")
        null
    }
}
