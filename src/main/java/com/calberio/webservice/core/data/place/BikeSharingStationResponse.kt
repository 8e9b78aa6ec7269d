/*
 * Gson-annotated model of one bike sharing station as the service sends it. It carries the
 * station's position, name, operator, counts and status, plus one DockResponse per dock, each with
 * an optional BatteryResponse. Every scalar is nullable, so required fields are checked later, in
 * toBikeSharingStation.
 */
package com.calberio.webservice.core.data.place

import com.google.gson.annotations.SerializedName
import com.calberio.webservice.core.data.ActionResponse

/**
 * The JSON key "bikeStands" fills capacity and "mechanichalBikes" fills mechanicalBikes, so some
 * property names differ from their wire keys. Renaming a Kotlin property leaves parsing intact,
 * but editing a SerializedName string changes which JSON key is read.
 */
data class BikeSharingStationResponse(
    @SerializedName("id") val id: String? = null,
    @SerializedName("lat") val lat: Double? = null,
    @SerializedName("lon") val lon: Double? = null,
    @SerializedName("name") val name: String? = null,
    @SerializedName("operatorId") val operatorId: String? = null,
    @SerializedName("banking") val banking: Int? = null,
    @SerializedName("bikeStands") val capacity: Int? = null,
    @SerializedName("bikes") val bikes: Int? = null,
    @SerializedName("eBikes") val eBikes: Int? = null,
    @SerializedName("mechanichalBikes") val mechanicalBikes: Int? = null,
    @SerializedName("bonus") val bonus: Int? = null,
    @SerializedName("lastUpdate") val lastUpdate: String? = null,
    @SerializedName("stands") val stands: Int? = null,
    @SerializedName("status") val status: String? = null,
    @SerializedName("docks") val docks: List<DockResponse> = emptyList(),
    @SerializedName("actions") val actions: List<ActionResponse> = emptyList(),
) {

    /**
     * The battery level arrives as a nested object, and its percentage is copied into the dock's
     * batteryValue.
     */
    data class BatteryResponse(
        @SerializedName("percentage") val percentage: Int? = null,
    )

    /**
     * One dock. Its status must hold the exact name of a Dock.Status constant, because the mapper
     * passes it to valueOf.
     */
    data class DockResponse(
        @SerializedName("dockId") val dockId: String? = null,
        @SerializedName("battery") val battery: BatteryResponse? = null,
        @SerializedName("bikeId") val bikeId: String? = null,
        @SerializedName("bikeName") val bikeName: String? = null,
        @SerializedName("charging") val charging: Boolean? = null,
        @SerializedName("dockName") val dockName: String? = null,
        @SerializedName("secured") val secured: Boolean? = null,
        @SerializedName("status") val status: String? = null,
        @SerializedName("actions") val actions: List<ActionResponse> = emptyList(),
    )

}
