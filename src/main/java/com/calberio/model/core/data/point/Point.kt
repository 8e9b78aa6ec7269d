/*
 * Models the kinds of point shown on a map as a closed set of immutable subclasses, each with an
 * id and a Google Maps LatLng position. Kinds tied to an operator also implement Branded, so
 * callers can read brandId from any of them with one type check instead of matching each subclass.
 * Because Point is sealed, a when over it with no else branch must list every subclass.
 */
package com.calberio.model.core.data.point

import com.google.android.gms.maps.model.LatLng
import com.calberio.model.core.data.transport.Modes

sealed class Point {

    /**
     * Each subclass is a data class, so equality compares every field: two points of the same kind
     * with the same id but different positions are not equal.
     */
    abstract val id: String
    abstract val latLng: LatLng

    /**
     * Implemented alongside Point rather than extending it, so it says nothing about id or latLng;
     * brandId may be null.
     */
    interface Branded {
        val brandId: String?
    }

    data class BikePark(
        override val id: String,
        override val latLng: LatLng,
        override val brandId: String?
    ) : Branded, Point()

    data class BikeRentalAgency(
        override val id: String,
        override val latLng: LatLng,
        override val brandId: String?
    ) : Branded, Point()

    data class BikeSharingStation(
        override val id: String,
        override val latLng: LatLng,
        override val brandId: String?
    ) : Branded, Point()

    data class CarSharingStation(
        override val id: String,
        override val latLng: LatLng,
        override val brandId: String?
    ) : Branded, Point()

    data class ClusteredLineStopPoint(
        override val id: String,
        override val latLng: LatLng,
        val mode: Modes
    ) : Point()

    data class Park(
        override val id: String,
        override val latLng: LatLng,
        override val brandId: String?
    ) : Branded, Point()

    data class ParkAndRide(
        override val id: String,
        override val latLng: LatLng,
        override val brandId: String?
    ) : Branded, Point()

    data class StopPoint(
        override val id: String,
        override val latLng: LatLng,
        val modes: Modes
    ) : Point()

    data class StopArea(
        override val id: String,
        override val latLng: LatLng,
        val mode: Modes
    ) : Point()

    /**
     * This kind carries only id and position, with neither brand nor mode.
     */
    data class PointOfSale(
        override val id: String,
        override val latLng: LatLng
    ) : Point()

    data class SecureBikePark(
        override val id: String,
        override val latLng: LatLng,
        override val brandId: String?
    ) : Branded, Point()

    /**
     * The only kind that is both Branded and carries a Modes value.
     */
    data class FreeFloatingVehicle(
        override val id: String,
        override val latLng: LatLng,
        override val brandId: String?,
        val mode: Modes
    ) : Branded, Point()

    data class ChargingStation(
        override val id: String,
        override val latLng: LatLng,
        override val brandId: String?
    ) : Branded, Point()

    data class RideSharingStation(
        override val id: String,
        override val latLng: LatLng
    ) : Point()

    data class RideSharingPark(
        override val id: String,
        override val latLng: LatLng,
        override val brandId: String?
    ) : Branded, Point()

    data class RideSharingAd(
        override val id: String,
        override val latLng: LatLng
    ) : Point()
}
