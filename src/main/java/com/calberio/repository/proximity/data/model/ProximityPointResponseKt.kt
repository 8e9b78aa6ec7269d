/*
 * Turns a decoded ProximityPointResponse into a domain Point by testing its fields in a fixed
 * order and handing the first filled one to its own converter extension. The JvmName annotation
 * fixes the Java class name of these top-level functions. A conversion that throws is logged and
 * yields null, just as an empty item does, so callers cannot tell the two apart.
 */
@file:JvmName("ProximityPointResponseKt")

package com.calberio.repository.proximity.data.model

import com.calberio.log.Timber
import com.calberio.model.core.data.point.Point
import com.calberio.webservice.core.data.point.toBikeParkPoint
import com.calberio.webservice.core.data.point.toBikeRentalAgencyPoint
import com.calberio.webservice.core.data.point.toBikeSharingStationPoint
import com.calberio.webservice.core.data.point.toCarSharingStationPoint
import com.calberio.webservice.core.data.point.toChargingStationPoint
import com.calberio.webservice.core.data.point.toClusteredLineStopPointPoint
import com.calberio.webservice.core.data.point.toFreeFloatingVehiclePoint
import com.calberio.webservice.core.data.point.toParkAndRidePoint
import com.calberio.webservice.core.data.point.toParkPoint
import com.calberio.webservice.core.data.point.toPointOfSalePoint
import com.calberio.webservice.core.data.point.toRideSharingAdPoint
import com.calberio.webservice.core.data.point.toRideSharingParkPoint
import com.calberio.webservice.core.data.point.toRideSharingStationPoint
import com.calberio.webservice.core.data.point.toSecureBikeParkPoint
import com.calberio.webservice.core.data.point.toStopAreaPoint

// Converts the first non-null point of the response; later fields are not looked at.
fun ProximityPointResponse.toProximityPoint(): Point? {
    // The try covers every branch, so an Exception thrown by any converter becomes null instead of
    // reaching the caller.
    return try {
        // Each null check lets Kotlin smart-cast that val property to non-null in its branch.
        when {
            // The branch order decides ties. An item with both park and stopArea set yields a park
            // Point, because park is tested before stopArea.
            bikePark != null -> bikePark.toBikeParkPoint()
            bikeRentalAgency != null -> bikeRentalAgency.toBikeRentalAgencyPoint()
            bikeSharingStation != null -> bikeSharingStation.toBikeSharingStationPoint()
            carSharingStation != null -> carSharingStation.toCarSharingStationPoint()
            clusteredLineStopPoint != null -> clusteredLineStopPoint.toClusteredLineStopPointPoint()
            park != null -> park.toParkPoint()
            parkAndRide != null -> parkAndRide.toParkAndRidePoint()
            stopArea != null -> stopArea.toStopAreaPoint()
            pointOfSale != null -> pointOfSale.toPointOfSalePoint()
            secureBikePark != null -> secureBikePark.toSecureBikeParkPoint()
            freeFloatingVehicle != null -> freeFloatingVehicle.toFreeFloatingVehiclePoint()
            rideSharingStation != null -> rideSharingStation.toRideSharingStationPoint()
            rideSharingPark != null -> rideSharingPark.toRideSharingParkPoint()
            rideSharingAd != null -> rideSharingAd.toRideSharingAdPoint()
            // If all fifteen fields are null, control falls through to else and returns null
            // without logging.
            chargingStation != null -> chargingStation.toChargingStationPoint()
            else -> null
        }
    } catch (e: Exception) {
        // The warning carries the exception but not the name of the field that failed.
        Timber.w(e, "Response item could not be converted to Proximity Item")
        null
    }
}
