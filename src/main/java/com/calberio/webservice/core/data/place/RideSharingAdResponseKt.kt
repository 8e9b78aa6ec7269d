@file:JvmName("RideSharingAdResponseKt")

package com.calberio.webservice.core.data.place

import com.google.android.gms.maps.model.LatLng
import com.calberio.model.core.data.place.Place
import com.calberio.model.core.data.place.Poi
import com.calberio.webservice.core.data.toPlaceTypeAction

/**
 * Throws NullPointerException if id, from, driver, to, duration or walkDuration is null. type and
 * disabled are not read here.
 */
fun RideSharingAdResponse.toRideSharingAd() = Place.RideSharingAd(
        id = id ?: throw NullPointerException(),
        location = from?.lat?.let {
            // Once from is checked here, the later from.* reads need no null checks.
            LatLng(it, from.lon) } ?: throw NullPointerException(),
        userId = user?.alias ?: throw NullPointerException(),
        actions = actions.toPlaceTypeAction(
                rideSharingId = id,
                poi = Poi(
                        name = user!!.alias,
                        location = from.lat.let {
                            // The Poi reuses the pickup coordinates and the driver alias as its
                            // name.
                            LatLng(it, from.lon) }
                )
        ),
        pictureUrl = user.imageUrl,
        origin = from.city,
        destination = to?.city ?: throw NullPointerException(),
        pickUpPoiName = from.name,
        dropOffPoiName = to.name,
        timeToPickUp = nextDepartureDate,
        distance = duration ?: throw NullPointerException(),
        walkDuration = walkDuration ?: throw NullPointerException()
)
