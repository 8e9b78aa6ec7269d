package com.calberio.webservice.core.data

import com.google.gson.annotations.SerializedName

/**
 * Vehicle information
 */
data class VehicleJourneyResponse (
    /** Unique id */
    @SerializedName("id")
    val id:String?=null,
    /** Realtime or theorical status */
    @SerializedName("realTimeStatus")
    val realTimeStatus:String?=null,
    /** Direction */
    @SerializedName("bear")
    val bear:Int?=null,
    /** Speed of vehicle */
    @SerializedName("speed")
    val speed:Int?=null,
    /** Latitude */
    @SerializedName("lat")
    val lat:Double?=null,
    /** Longitude */
    @SerializedName("lon")
    val lon:Double?=null
)
