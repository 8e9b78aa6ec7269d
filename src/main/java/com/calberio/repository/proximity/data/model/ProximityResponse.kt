/*
 * Maps proximity web-service responses into domain objects for the proximity component.
 * ProximityResponse is a Gson model holding a distance and several nullable place fields, of which
 * only the first non-null one is used, in a fixed order. toProximityComponent walks
 * proximityResponses. It sends zone entries to Proximity.ProximityZone and passes every other
 * entry through toProximity into Proximity.ProximityPlace. It then converts the nullable shape
 * lines of shapeResponses with toShape. Entries that match no field or fail to convert are
 * dropped, so the output lists can be shorter than the input lists.
 */
package com.calberio.repository.proximity.data.model

import com.google.gson.annotations.SerializedName
import com.calberio.webservice.core.data.ClusteredLineStopPointResponse
import com.calberio.webservice.core.data.StopAreaResponse
import com.calberio.webservice.core.data.place.BikeParkResponse
import com.calberio.webservice.core.data.place.BikeRentalAgencyResponse
import com.calberio.webservice.core.data.place.BikeSharingStationResponse
import com.calberio.webservice.core.data.place.CarSharingStationResponse
import com.calberio.webservice.core.data.place.ChargingStationResponse
import com.calberio.webservice.core.data.place.FreeFloatingVehicleResponse
import com.calberio.webservice.core.data.place.ParkAndRideResponse
import com.calberio.webservice.core.data.place.ParkResponse
import com.calberio.webservice.core.data.place.PointOfSaleResponse
import com.calberio.webservice.core.data.place.RideSharingAdResponse
import com.calberio.webservice.core.data.place.RideSharingParkResponse
import com.calberio.webservice.core.data.place.RideSharingStationResponse
import com.calberio.webservice.core.data.place.SecureBikeParkResponse
import com.calberio.webservice.core.data.place.TodZoneResponse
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
 * Every parameter has a default, so Kotlin generates a no-argument constructor. Gson can use it,
 * which leaves distance at 0 and each place at null for keys absent from the JSON.
 */
data class ProximityResponse(
    @SerializedName(value = "distance") val distance: Int = 0,
    @SerializedName(value = "bikePark") val bikePark: BikeParkResponse? = null,
    @SerializedName(value = "bikeRentalAgency") val bikeRentalAgency: BikeRentalAgencyResponse? = null,
    @SerializedName(value = "bikeSharingStation") val bikeSharingStation: BikeSharingStationResponse? = null,
    @SerializedName(value = "carSharingStation") val carSharingStation: CarSharingStationResponse? = null,
    @SerializedName(value = "clusteredLineStopPoint") val clusteredLineStopPoint: ClusteredLineStopPointResponse? = null,
    @SerializedName(value = "park") val park: ParkResponse? = null,
    @SerializedName(value = "parkAndRide") val parkAndRide: ParkAndRideResponse? = null,
    @SerializedName(value = "stopArea") val stopArea: StopAreaResponse? = null,
    @SerializedName(value = "pointOfSale") val pointOfSale: PointOfSaleResponse? = null,
    @SerializedName(value = "secureBikePark") val secureBikePark: SecureBikeParkResponse? = null,
    @SerializedName(value = "freeFloatingVehicle") val freeFloatingVehicle: FreeFloatingVehicleResponse? = null,
    @SerializedName(value = "rideSharingStation") val rideSharingStation: RideSharingStationResponse? = null,
    @SerializedName(value = "rideSharingPark") val rideSharingPark: RideSharingParkResponse? = null,
    @SerializedName(value = "rideSharingAd") val rideSharingAd: RideSharingAdResponse? = null,
    @SerializedName(value = "chargingStation") val chargingStation: ChargingStationResponse? = null,
    @SerializedName(value = "todZone") val todZone: TodZoneResponse? = null
)

fun ProximityResponses.toProximityComponent(): ProximityComponent {
    val proximities = arrayListOf<Proximity>()
    for (proximityResponse in proximityResponses) {
        // todZone is checked before any other field, so an entry with both a zone and a bike park
        // becomes a ProximityZone, and its distance is not kept. The zone conversion runs outside
        // toProximity's try, so an exception from toZoneTod is not caught here and leaves this
        // function.
        val proximity: Proximity? = if (proximityResponse.todZone != null) {
            proximityResponse.todZone.toZoneTod().let {
                Proximity.ProximityZone(it)
            }
        } else {
            // toProximity returns null for an entry with no known place or a failed conversion.
            // That makes proximity null, and the entry is skipped below.
            proximityResponse
                .toProximity()
                ?.let {
                    Proximity.ProximityPlace(proximityResponse.distance, it)
                }
        }

        proximity?.let { proximities.add(it) }
    }

    // Shapes come from a separate list, and this code does not tie them to any proximity entry. An
    // entry whose shapeLine is null adds nothing.
    val shapes = arrayListOf<Shape>()
    for (shapeResponse in shapeResponses) {
        val shape = shapeResponse.shapeLine?.toShape()
        shape?.let { shapes.add(it) }
    }

    return ProximityComponent(proximities, shapes)
}

/**
 * Returns the Place for the first non-null field in the order below, or null when every field is
 * null. todZone is not checked here.
 */
fun ProximityResponse.toProximity(): Place? = try {
    // Order decides ties: an entry with both carSharingStation and park set becomes a car sharing
    // station, and park is ignored.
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
    // Any Exception from a converter is logged as a warning and turned into null, so one bad entry
    // drops out instead of failing the whole list.
    Timber.w(e, "Response item could not be converted to Proximity Item")
    null
}

/**
 * Passes lineId, shape and color to Shape by position, so the argument order must match Shape's
 * constructor parameters.
 */
fun ShapeResponse.toShape() =
    Shape(
        lineId,
        shape,
        color
    )
