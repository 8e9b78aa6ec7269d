package com.calberio.model.core.data.place

/**
 * Builds a Poi holding only a display name and coordinates. City, postal code and modes are left
 * empty, and the type is always the address type.
 */
fun Place.toPoi(): Poi {
    // Car sharing stations, park and rides and free floating vehicles show their address when it
    // is not null, and fall back to the name otherwise.
    val name = when (this) {
        is Place.BikePark                 -> name
        is Place.BikeRentalAgency         -> name
        is Place.BikeSharingStation       -> name
        is Place.CarSharingStation        -> address ?: name
        is Place.ClusteredLineStopPoint   -> name
        is Place.Park                     -> name
        is Place.ParkAndRide              -> address ?: name
        is Place.StopPoint                -> name
        is Place.StopArea                 -> name
        is Place.PointOfSale              -> name
        is Place.SecureBikePark           -> name
        is Place.FreeFloatingVehicle      -> address ?: name
        is Place.ExternalLocation         -> name
        is Place.RideSharingStation,
        is Place.RideSharingPark,
        is Place.RideSharingAd            -> name
        is Place.ChargingStation          -> this.name
    }
    return Poi(name, latLng = latLng)
}
