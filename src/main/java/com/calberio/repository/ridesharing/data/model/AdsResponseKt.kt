/*
 * Converts the Gson response models into the app's ride-sharing types. toRidesharingAds converts
 * each raw ad through toRideSharingAd, which in turn converts every calendar through
 * toRideSharingAdCalendar. Required fields are asserted with !!, so a missing value throws inside
 * the per-ad try, and only that one ad is dropped from the result.
 */
@file:JvmName("AdsResponseKt")

package com.calberio.repository.ridesharing.data.model

import com.google.android.gms.maps.model.LatLng
import com.calberio.log.Timber
import com.`is`.android.data.ridesharing.RidesharingAd
import com.`is`.android.data.ridesharing.RidesharingAdCalendar
import com.`is`.android.data.ridesharing.RidesharingAds

/**
 * adCount is copied from the response as it is and is not recounted after ads are skipped.
 */
fun AdsResponse.toRidesharingAds(): RidesharingAds = RidesharingAds(
    timestamp = timestamp,
    adCount = adCount,
    // Ads that cannot be mapped are logged and skipped
    ridesharingads = ridesharingadsResponses.mapNotNull {
        try {
            it.toRideSharingAd()
        } catch (e: Exception) {
            Timber.w(e)
            null
        }
    }
)

fun RidesharingCalendarResponse.toRideSharingAdCalendar(): RidesharingAdCalendar {
    return RidesharingAdCalendar(
        day = day,
        outwardminhour = outwardminhour,
        outwardmaxhour = outwardmaxhour,
        returnminhour = returnminhour,
        returnmaxhour = returnmaxhour
    )
}

/**
 * Throws NullPointerException when id, from, from's lat, user's alias, to's city or duration is
 * null. The other fields, including imageUrl and the step lists, pass through as they are.
 */
fun RideSharingAdResponse.toRideSharingAd(): RidesharingAd {
    return RidesharingAd(
        id = id!!,
        latLng = LatLng(
            from?.lat!!,
            from!!.lon
        ),
        name = user?.alias!!,
        imageUrl = user!!.imageUrl,
        cityFrom = from!!.city,
        cityTo = to?.city!!,
        addressFrom = from!!.name,
        addressTo = to!!.name,
        duration = duration!!,
        departureTime = nextDepartureDate,
        triptype = triptype,
        createdate = createdate,
        outwardmindeparturedate = outwardmindeparturedate,
        outwardmaxdeparturedate = outwardmaxdeparturedate,
        calendars = calendarResponses.map {
            it.toRideSharingAdCalendar()
        },
        outwardsteps = outwardsteps,
        returnsteps = returnsteps
    )
}
