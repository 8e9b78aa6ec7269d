/*
 * Maps a RideSharingAdResponse to a Place.RideSharingAd. The response must carry an id, from, to,
 * driver, duration and walkDuration, or the mapper throws NullPointerException.
 */
@file:JvmName("RideSharingAdResponseKt")

package com.calberio.webservice.core.data.place

import com.google.android.gms.maps.model.LatLng
import com.calberio.model.core.data.place.Place
import com.calberio.model.core.data.place.Poi
import com.calberio.webservice.core.data.toPlaceTypeAction

/**
 * The elvis throws on id, from and to let later lines read from.city and to.name directly. Type,
 * disabled and distance are not read, and departureTime passes through even when null.
 */
fun RideSharingAdResponse.toRideSharingAd() = Place.RideSharingAd(
        id = id ?: throw NullPointerException(),
        latLng = from?.lat?.let {
            LatLng(it, from.lon) } ?: throw NullPointerException(),
        name = user?.alias ?: throw NullPointerException(),
        typeActions = actions.toPlaceTypeAction(
                id = id,
                poi = Poi(
                        name = user!!.alias,
                        latLng = from.lat.let {
                            // The poi uses the same start coordinates as latLng, labelled with the
                            // driver's alias.
                            LatLng(it, from.lon) }
                )
        ),
        imageUrl = user.imageUrl,
        cityFrom = from.city,
        cityTo = to?.city ?: throw NullPointerException(),
        addressFrom = from.name,
        addressTo = to.name,
        departureTime = nextDepartureDate,
        duration = duration ?: throw NullPointerException(),
        walkDuration = walkDuration ?: throw NullPointerException()
)
