package com.`is`.android.domain.network.location

/**
 * Update the current place with the given Place and return it, or null when the given Place hasn't changed
 */
fun Place.createNewPlace(newPlace: Place): Place? {
    // Only non-null new values replace the current ones, and an empty new id keeps the old one.
    return if (newPlace.hasChanged()) {
        type = newPlace.newtype ?: type
        // The id is built from the type already updated above, e.g. type "stop" and newid "42"
        // give "stop|42".
        id = if (newPlace.newid.isNullOrEmpty()) {
            id
        } else {
            "$type|${newPlace.newid}"
        }
        name = newPlace.newname ?: name
        // 0.0 counts as no value, so a coordinate of exactly zero can never be set here.
        lat = if (newPlace.newlat != 0.0) newPlace.newlat else lat
        lon = if (newPlace.newlon != 0.0) newPlace.newlon else lon
        city = newPlace.newcity ?: city
        postCode = newPlace.postCode ?: postCode
        this
    } else {
        null
    }
}
