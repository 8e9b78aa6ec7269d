/*
 * Maps one parsed vehicle record to a VehicleJourney, marking it realtime only when its status is
 * exactly REALTIME.
 */
package com.calberio.webservice.core.data

import com.google.android.gms.maps.model.LatLng
import com.calberio.model.core.data.transport.VehiclesDirection

internal fun VehicleJourneyResponse.toVehicleJourney() =
    VehiclesDirection.VehicleJourney(
        id = id!!,
        latLng = LatLng(lat!!,lon!!),
        isRealTime = realTimeStatus=="REALTIME",
        bear = bear!!
    )
