/*
 * Converts between LatLng and Location by copying only latitude and longitude, so time, accuracy
 * and altitude are not kept.
 */
package com.calberio.core.util.location

import android.location.Location

import com.google.android.gms.maps.model.LatLng

fun LatLng.toLocation(): Location {
    return Location("DEFAULT").apply {
        latitude = this@toLocation.latitude
        longitude = this@toLocation.longitude
    }
}

fun Location.toLatLng(): LatLng {
    return LatLng(latitude, longitude)
}
