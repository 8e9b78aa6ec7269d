package com.calberio.webservice.route.data

import com.google.gson.annotations.SerializedName
import com.calberio.webservice.core.data.ActionResponse

class JourneysResponse {

    class Group(
        @SerializedName("name") private val name: String?
    ) {

        class ResultJourney {

            class Journey(
                @SerializedName("id") private val id: String?
            ) {

                class Path(
                    @SerializedName("operatorid", alternate = ["operatorId"]) private val operatorId: String?,
                    @SerializedName("actions") private val actions: List<ActionResponse>?,
                    @SerializedName("distance") private val distance: Double?,
                    @SerializedName("park") private val parking: Parking?
                ) {
                    /**
                     * Gson fills these fields by reflection and skips Kotlin's null checks, so a
                     * non-null field such as operatorId or parkingChild can still be null at
                     * runtime when its key is missing from the JSON.
                     */
                    data class Parking(
                        @SerializedName("operatorid", alternate = ["operatorId"]) val operatorId: String,
                        @SerializedName("id") val id: String,
                        @SerializedName("lat") val lat: Double,
                        @SerializedName("lon") val lon: Double,
                        @SerializedName("name") val name: String?,
                        @SerializedName("distance") val distance: Int?,
                        @SerializedName("availability") val availability: Int?,
                        @SerializedName("availableparks") val availableParks: Int?,
                        @SerializedName("capacity") val capacity: Int?,
                        @SerializedName("access") val access: String?,
                        @SerializedName("actions") val actions: List<ActionResponse>? = null,
                        @SerializedName("park") val parkingChild: ParkingChild
                    ) {
                        /**
                         * Has the same shape as Parking but has no nested park, which ends the
                         * nesting, and it adds priceInfo.
                         */
                        data class ParkingChild(
                            @SerializedName("operatorid", alternate = ["operatorId"]) val operatorId: String,
                            @SerializedName("id") val id: String,
                            @SerializedName("lat") val lat: Double,
                            @SerializedName("lon") val lon: Double,
                            @SerializedName("name") val name: String?,
                            @SerializedName("distance") val distance: Int?,
                            @SerializedName("availability") val availability: Int?,
                            @SerializedName("availableParks") val availableParks: Int?,
                            @SerializedName("capacity") val capacity: Int?,
                            @SerializedName("access") val access: String?,
                            @SerializedName("actions") val actions: List<ActionResponse>? = null,
                            @SerializedName("priceInfo") val priceInfo: String? = null
                        )
                    }
                }
            }
        }
    }
}
