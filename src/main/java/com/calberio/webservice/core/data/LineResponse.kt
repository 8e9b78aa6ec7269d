/*
 * Gson model of one transit line as the service returns it, carrying its names, colours, codes,
 * modes, actions and nested disruption data; each JSON key maps to a backing field through
 * @field:SerializedName.
 */
package com.calberio.webservice.core.data

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin emits a no-arg constructor that Gson can use, and keys
 * absent from the JSON keep these defaults rather than null.
 */
data class LineResponse(
    @field:SerializedName("id")
    val id: String? = null,
    @field:SerializedName("lName")
    val lName: String? = null,
    @field:SerializedName("sName")
    val sName: String? = null,
    @field:SerializedName("imageTimestamp")
    val imageTimestamp: String? = null,
    @field:SerializedName("operatorId")
    val operatorId: String? = null,
    @field:SerializedName("codes")
    val codes: List<CodeResponse> = emptyList(),
    @field:SerializedName("color")
    val color: String? = null,
    @field:SerializedName("textColor")
    val textColor: String? = null,
    @field:SerializedName("extId1")
    val extId1: String? = null,
    @field:SerializedName("favoriteModes")
    val favoriteModes: List<String> = emptyList(),
    @field:SerializedName("mobilityFacilities")
    val mobilityFacilities: MobilityFacilitiesResponse? = null,
    @field:SerializedName("mode")
    val mode: String? = null,
    @field:SerializedName("scheduleSearchMode")
    val scheduleSearchMode: String? = null,
    @field:SerializedName("scheduleSearchModes")
    val scheduleSearchModes: List<String> = emptyList(),
    @field:SerializedName("subNetwork")
    val subNetwork: SubNetworkResponse? = null,
    @field:SerializedName("actions")
    val actions: List<ActionResponse> = emptyList(),
    @field:SerializedName("hasCurrentDisruptions")
    val hasCurrentDisruptions: Boolean? = null,
    @field:SerializedName("disruptions")
    val disruptions: DisruptionResponse? = null
)
