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

/**
 * One entry of a proximity search, parsed by Gson from the JSON keys named in each annotation.
 * Every place field is nullable and defaults to null, so an entry normally fills one of them, and
 * readers must check each in turn to find which kind of place it holds. Nothing here stops several
 * from being set, or none. Gson builds the object by reflection, so a key missing from the JSON
 * leaves distance at 0 and the others null only when the defaults are applied. Renaming a property
 * is safe while its serialized name stays the same, because the JSON key comes from the
 * annotation.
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
