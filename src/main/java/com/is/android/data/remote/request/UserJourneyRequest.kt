/*
 * Holds the fields of a journey request and turns them into a JSON string through the Jackson
 * mapper from JsonMapper.mapper(). Callers fill or change the properties, then call toJson to get
 * the body.
 */
package com.`is`.android.data.remote.request

import com.fasterxml.jackson.core.JsonProcessingException
import com.google.gson.annotations.SerializedName
import com.`is`.android.components.mapper.JsonMapper

/**
 * With no arguments, action is UPDATE, modes is a one-item list holding "TOD", order is -1, and
 * assistiveDevices is empty. Passing null for modes replaces the "TOD" default with null.
 */
data class UserJourneyRequest(
    @SerializedName("journeyId")
    var journeyId: String? = null,

    @SerializedName("departureDateTime")
    var departureDateTime: String? = null,

    @SerializedName("arrivalDateTime")
    var arrivalDateTime: String? = null,

    @SerializedName("from")
    var from: String? = null,

    @SerializedName("to")
    var to: String? = null,

    @SerializedName("passengerTypes")
    val passengerTypes: List<Passenger>? = null,

    @SerializedName("assistiveDevices")
    val assistiveDevices: List<AssistedDevice> = mutableListOf(),

    @SerializedName("action")
    var action: String = UPDATE_ACTION,

    @SerializedName("modes")
    val modes: List<String>? = listOf("TOD"),

    @SerializedName("contactPhone")
    var contactPhone: String? = null,

    @SerializedName("caretakerInfo")
    var caretakerInfo: CaretakerInfo = CaretakerInfo(),

    @SerializedName("order")
    var order: Int = -1) {
    // Serialization failures yield an empty string
    fun toJson() = try {
        // Only JsonProcessingException is caught, so any other exception thrown by the mapper
        // reaches the caller.
        JsonMapper.mapper().writeValueAsString(this)
    } catch (e: JsonProcessingException) {
        ""
    }

    /**
     * These strings are the values that can be set in action; UPDATE_ACTION is the default.
     */
    companion object {
        const val PUT_ON_WAITINGLIST_ACTION = "PUT_ON_WAITINGLIST"
        const val COMPUTE_ACTION = "COMPUTE"
        const val COMPUTE_FOS_FIRST_ACTION = "COMPUTE_FOSFIRST"
        const val COMPUTE_DTD_ONLY_ACTION = "COMPUTE_DTDONLY"
        const val UPDATE_ACTION = "UPDATE"
        const val UPDATE_CLEAR_SESSION = "UPDATE_CLEAR_SESSION"
        const val CANCEL_ACTION = "CANCEL"
        const val SCHEDULE_ACTION = "SCHEDULE"
    }
}
