/*
 * Describes one item of a proximity result as Gson reads it from JSON: a wrapper with fifteen
 * nullable fields, one per kind of point, each bound to its own key such as "bikeParkPoint". Gson
 * sets only the fields whose keys appear in the payload, and the rest stay null. The null defaults
 * let code build an item by naming just one field. The toProximityPoint extension then picks the
 * single field that becomes the domain Point.
 */
package com.calberio.repository.proximity.data.model

import com.google.gson.annotations.SerializedName
import com.calberio.webservice.core.data.point.BikeParkPointResponse
import com.calberio.webservice.core.data.point.BikeRentalAgencyPointResponse
import com.calberio.webservice.core.data.point.BikeSharingStationPointResponse
import com.calberio.webservice.core.data.point.CarSharingStationPointResponse
import com.calberio.webservice.core.data.point.ChargingStationPointResponse
import com.calberio.webservice.core.data.point.ClusteredLineStopPointPointResponse
import com.calberio.webservice.core.data.point.FreeFloatingVehiclePointResponse
import com.calberio.webservice.core.data.point.ParkAndRidePointResponse
import com.calberio.webservice.core.data.point.ParkPointResponse
import com.calberio.webservice.core.data.point.PointOfSalePointResponse
import com.calberio.webservice.core.data.point.RideSharingAdPointResponse
import com.calberio.webservice.core.data.point.RideSharingParkPointResponse
import com.calberio.webservice.core.data.point.RideSharingStationPointResponse
import com.calberio.webservice.core.data.point.SecureBikeParkPointResponse
import com.calberio.webservice.core.data.point.StopAreaPointResponse

data class ProximityPointResponse(
    @SerializedName("bikeParkPoint")
    val bikePark: BikeParkPointResponse? = null,
    @SerializedName("bikeRentalAgencyPoint")
    val bikeRentalAgency: BikeRentalAgencyPointResponse? = null,
    @SerializedName("bikeSharingStationPoint")
    val bikeSharingStation: BikeSharingStationPointResponse? = null,
    @SerializedName("carSharingStationPoint")
    val carSharingStation: CarSharingStationPointResponse? = null,
    @SerializedName("clusteredLineStopPoint")
    val clusteredLineStopPoint: ClusteredLineStopPointPointResponse? = null,
    @SerializedName("parkPoint")
    val park: ParkPointResponse? = null,
    @SerializedName("parkAndRidePoint")
    val parkAndRide: ParkAndRidePointResponse? = null,
    @SerializedName("stopAreaPoint")
    val stopArea: StopAreaPointResponse? = null,
    @SerializedName("pointOfSalePoint")
    val pointOfSale: PointOfSalePointResponse? = null,
    @SerializedName("secureBikeParkPoint")
    val secureBikePark: SecureBikeParkPointResponse? = null,
    @SerializedName("freeFloatingVehiclePoint")
    val freeFloatingVehicle: FreeFloatingVehiclePointResponse? = null,
    @SerializedName("rideSharingStationPoint")
    val rideSharingStation: RideSharingStationPointResponse? = null,
    @SerializedName("rideSharingParkPoint")
    val rideSharingPark: RideSharingParkPointResponse? = null,
    @SerializedName("rideSharingAdPoint")
    val rideSharingAd: RideSharingAdPointResponse? = null,
    @SerializedName("chargingStationPoint")
    val chargingStation: ChargingStationPointResponse? = null
)
