package com.calberio.repository.proximity.data.model

import com.calberio.log.Timber
import com.calberio.model.core.data.place.Place
import com.calberio.webservice.core.data.toLineStopPoint
import com.calberio.webservice.core.data.toStopArea
import com.calberio.webservice.core.data.place.toBikePark
import com.calberio.webservice.core.data.place.toBikeRentalAgency
import com.calberio.webservice.core.data.place.toBikeSharingStation
import com.calberio.webservice.core.data.place.toCarSharingStation
import com.calberio.webservice.core.data.place.toChargingStation
import com.calberio.webservice.core.data.place.toFreeFloatingVehicle
import com.calberio.webservice.core.data.place.toParkAndRide
import com.calberio.webservice.core.data.place.toPark
import com.calberio.webservice.core.data.place.toPointOfSale
import com.calberio.webservice.core.data.place.toRideSharingAd
import com.calberio.webservice.core.data.place.toRideSharingPark
import com.calberio.webservice.core.data.place.toRideSharingStation
import com.calberio.webservice.core.data.place.toSecureBikePark
import com.calberio.webservice.core.data.place.toZoneTod

/**
 * Builds the component from the raw response; items that yield no proximity and shapes without a
 * line are dropped rather than failing the whole result.
 */
fun ProximityResponses.toProximityComponent(): ProximityComponent {
    val proximities = arrayListOf<Proximity>()
    for (proximityResponse in proximityResponses) {
        // A TOD zone takes precedence: when todZone is set, any place fields on the same item are
        // ignored.
        val proximity: Proximity? = if (proximityResponse.todZone != null) {
            proximityResponse.todZone.toZoneTod().let {
                Proximity.ProximityZone(it)
            }
        } else {
            proximityResponse
                .toProximity()
                ?.let {
                    // Only places carry the distance from the response; zones are wrapped without
                    // it.
                    Proximity.ProximityPlace(proximityResponse.distance, it)
                }
        }

        proximity?.let { proximities.add(it) }
    }

    val shapes = arrayListOf<Shape>()
    for (shapeResponse in shapeResponses) {
        // An entry with no shapeLine yields no shape and is skipped.
        val shape = shapeResponse.shapeLine?.toShape()
        shape?.let { shapes.add(it) }
    }

    return ProximityComponent(proximities, shapes)
}

/**
 * Returns the first non-null place field in the order below, so if several are set, earlier ones
 * win. Null when none is set or a conversion throws.
 */
fun ProximityResponse.toProximity(): Place? = try {
    when {
        bikePark != null -> this.bikePark.toBikePark()
        bikeRentalAgency != null -> this.bikeRentalAgency.toBikeRentalAgency()
        bikeSharingStation != null -> this.bikeSharingStation.toBikeSharingStation()
        carSharingStation != null -> this.carSharingStation.toCarSharingStation()
        clusteredLineStopPoint != null -> this.clusteredLineStopPoint.toLineStopPoint()
        park != null -> this.park.toPark()
        parkAndRide != null -> this.parkAndRide.toParkAndRide()
        stopArea != null -> this.stopArea.toStopArea()
        pointOfSale != null -> this.pointOfSale.toPointOfSale()
        secureBikePark != null -> this.secureBikePark.toSecureBikePark()
        freeFloatingVehicle != null -> this.freeFloatingVehicle.toFreeFloatingVehicle()
        rideSharingStation != null -> this.rideSharingStation.toRideSharingStation()
        rideSharingPark != null -> this.rideSharingPark.toRideSharingPark()
        rideSharingAd != null -> this.rideSharingAd.toRideSharingAd()
        chargingStation != null -> this.chargingStation.toChargingStation()
        else -> null
    }
} catch (e: Exception) {
    Timber.w(e, "Response item could not be converted to Proximity Item")
    null
}

fun ShapeResponse.toShape() =
    Shape(
        lineId,
        shape,
        color
    )
