package com.calberio.webservice.route.data

import com.google.gson.annotations.SerializedName

/**
 * Gson builds instances without calling the Kotlin constructor, so the default values here are not
 * applied when a key is absent: a missing "groups" yields null, and a missing
 * "displayInformations" also leaves a null behind this non-null type.
 */
internal class JourneysResponse(
    @SerializedName("displayInformations")
    val displayInformations: DisplayInformations,
    @SerializedName("groups")
    val groups: List<Group>? = null
) {

    internal class Group(
        @SerializedName("resultJourney")
        val resultJourney: List<ResultJourney>? = null
    ) {

        /**
         * The JSON key is "journey" in the singular, even though the Kotlin property holds a list.
         */
        internal class ResultJourney(
            @SerializedName("journey")
            val journeys: List<Journey>? = null,
        ) {

            /**
             * Only "id" is read at this level; the JSON keys for any other journey field are
             * dropped during parsing.
             */
            internal class Journey(
                @SerializedName("id")
                private val id: String? = null,
            ) {

                /**
                 * The alternate name lets Gson accept both "operatorid" and "operatorId" for this
                 * field; if both keys appear in one object, Gson rejects the duplicate field.
                 */
                internal class Path(
                    @SerializedName(value = "operatorid", alternate = arrayOf("operatorId"))
                    private val operatorId: String? = null,
                ) {
                    // STATION
                    internal data class CarRentalStation(
                        @SerializedName(value = "operatorid", alternate = ["operatorId"])
                        val operatorId: String?,
                        @SerializedName("id")
                        val id: String,
                        @SerializedName("imageUrl")
                        val imageUrl: String?,
                        @SerializedName("lat")
                        val lat: Double,
                        @SerializedName("lon")
                        val lon: Double,
                        @SerializedName("info")
                        val info: String?,
                        @SerializedName("estimateddistance")
                        val estimatedDistance: Int?,
                        @SerializedName("estimatedprice")
                        val estimatedPrice: Int?,
                        @SerializedName("currency")
                        val currency: String?,
                        @SerializedName("stationAddress")
                        val stationAddress: String?,
                        @SerializedName("nbCars")
                        val nbCars: Int? = null,
                    )

                    // CAR
                    internal data class CarRental(
                        @SerializedName(value = "operatorid", alternate = arrayOf("operatorId"))
                        val operatorId: String?,
                        @SerializedName("id")
                        val id: String?,
                        @SerializedName("category")
                        val category: String?,
                        @SerializedName("brand")
                        val brand: String?,
                        @SerializedName("model")
                        val model: String?,
                        @SerializedName("limitstarttime")
                        val limitStartTime: String?
                    )

                    // VTC
                    internal data class VtcInformation(
                        @SerializedName(value = "operatorid", alternate = arrayOf("operatorId"))
                        val operatorId: String? = null,
                        @SerializedName("serviceName")
                        val serviceName: String? = null,
                        @SerializedName("waitingTime")
                        val waitingTime: Int = 0,
                        @SerializedName("bookingLink")
                        val bookingLink: String? = null,
                        @SerializedName("nbSeats")
                        val nbSeats: Int = 0,
                    )
                }
            }
        }
    }
}
