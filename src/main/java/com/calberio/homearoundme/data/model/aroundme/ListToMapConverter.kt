/*
 * Maps each list-side proximity item to the map-side class of the same kind. Each map item keeps
 * the list item's id and latLng, plus its brand, its mode, both, or neither, depending on kind.
 * Stop areas and clustered line stop points keep the mode, free-floating vehicles keep brand and
 * mode, and points of sale, ride-sharing ads and ride-sharing stations keep only id and latLng.
 * Any kind without its own branch is rejected with an exception rather than skipped. The @Throws
 * marking lets Java callers see that checked Exception.
 */
package com.calberio.homearoundme.data.model.aroundme

import com.calberio.homearoundme.data.model.aroundme.list.proximity.BikePark
import com.calberio.homearoundme.data.model.aroundme.list.proximity.BikeRentalAgency
import com.calberio.homearoundme.data.model.aroundme.list.proximity.BikeSharingStation
import com.calberio.homearoundme.data.model.aroundme.list.proximity.CarSharingStation
import com.calberio.homearoundme.data.model.aroundme.list.proximity.ChargingStation
import com.calberio.homearoundme.data.model.aroundme.list.proximity.ClusteredLineStopPoint
import com.calberio.homearoundme.data.model.aroundme.list.proximity.FreeFloatingVehicle
import com.calberio.homearoundme.data.model.aroundme.list.proximity.Park
import com.calberio.homearoundme.data.model.aroundme.list.proximity.ParkAndRide
import com.calberio.homearoundme.data.model.aroundme.list.proximity.PointOfSale
import com.calberio.homearoundme.data.model.aroundme.list.proximity.ProximityItem
import com.calberio.homearoundme.data.model.aroundme.list.proximity.RideSharingAd
import com.calberio.homearoundme.data.model.aroundme.list.proximity.RideSharingPark
import com.calberio.homearoundme.data.model.aroundme.list.proximity.RideSharingStation
import com.calberio.homearoundme.data.model.aroundme.list.proximity.SecureBikePark
import com.calberio.homearoundme.data.model.aroundme.list.proximity.StopArea
import com.calberio.homearoundme.data.model.aroundme.map.MapItem
import com.calberio.homearoundme.data.model.aroundme.map.BikePark as MapBikePark
import com.calberio.homearoundme.data.model.aroundme.map.BikeRentalAgency as MapBikeRentalAgency
import com.calberio.homearoundme.data.model.aroundme.map.BikeSharingStation as MapBikeSharingStation
import com.calberio.homearoundme.data.model.aroundme.map.CarSharingStation as MapCarSharingStation
import com.calberio.homearoundme.data.model.aroundme.map.ChargingStation as MapChargingStation
import com.calberio.homearoundme.data.model.aroundme.map.ClusteredLineStopPoint as MapClusteredLineStopPoint
import com.calberio.homearoundme.data.model.aroundme.map.FreeFloatingVehicle as MapFreeFloatingVehicle
import com.calberio.homearoundme.data.model.aroundme.map.Park as MapPark
import com.calberio.homearoundme.data.model.aroundme.map.ParkAndRide as MapParkAndRide
import com.calberio.homearoundme.data.model.aroundme.map.PointOfSale as MapPointOfSale
import com.calberio.homearoundme.data.model.aroundme.map.RideSharingAd as MapRideSharingAd
import com.calberio.homearoundme.data.model.aroundme.map.RideSharingPark as MapRideSharingPark
import com.calberio.homearoundme.data.model.aroundme.map.RideSharingStation as MapRideSharingStation
import com.calberio.homearoundme.data.model.aroundme.map.SecureBikePark as MapSecureBikePark
import com.calberio.homearoundme.data.model.aroundme.map.StopArea as MapStopArea

/**
 * Convert a [ProximityItem] to a [MapItem]
 * otherwise a [Exception] should be thrown
 *
 * @return MapItem with the particular point information to show on map
 */
@Throws(Exception::class)
fun ProximityItem.toMapItem(): MapItem {
    // The is-checks run top to bottom, so if one listed class extended another, the first matching
    // branch would win. A new ProximityItem kind needs its own branch here. Otherwise it falls to
    // the else branch and throws "Unknown ProximityItem Class", and callers must be ready to catch
    // that.
    return when (this) {
        is BikePark -> MapBikePark(id, latLng, brand)
        is BikeRentalAgency -> MapBikeRentalAgency(id, latLng, brand)
        is BikeSharingStation -> MapBikeSharingStation(id, latLng, brand)
        is CarSharingStation -> MapCarSharingStation(id, latLng, brand)
        is ChargingStation -> MapChargingStation(id, latLng, brand)
        is ClusteredLineStopPoint -> MapClusteredLineStopPoint(id, latLng, mode)
        is FreeFloatingVehicle -> MapFreeFloatingVehicle(id, latLng, brand, mode)
        is Park -> MapPark(id, latLng, brand)
        is ParkAndRide -> MapParkAndRide(id, latLng, brand)
        is PointOfSale -> MapPointOfSale(id, latLng)
        is RideSharingAd -> MapRideSharingAd(id, latLng)
        is RideSharingPark -> MapRideSharingPark(id, latLng, brand)
        is RideSharingStation -> MapRideSharingStation(id, latLng)
        is SecureBikePark -> MapSecureBikePark(id, latLng, brand)
        is StopArea -> MapStopArea(id, latLng, mode)
        else -> throw Exception("Unknown ProximityItem Class")
    }
}
