package com.calberio.webservice.route.data

import com.google.gson.annotations.SerializedName

class JourneysResponse {

    data class Group(
        @SerializedName("name")
        private val name: String,
    ) {

        /**
         * Has no fields, so Gson maps no JSON keys onto it and it serves only as a namespace for
         * the nested journey types.
         */
        class ResultJourney {

            data class Journey(
                @SerializedName("id")
                private val id: String,
            ) {

                data class Path(
                    @SerializedName("mode")
                    private val mode: String,
                    @SerializedName("distance")
                    private val distance: Double?,
                    @SerializedName("operatorid", alternate = ["operatorId"])
                    private val operatorId: String?,
                ) {

                    data class Alternative(
                        @SerializedName("alternatives")
                        val alternatives: List<Any>,
                        @SerializedName("distance")
                        val distance: Int,
                        @SerializedName("id")
                        val id: String,
                        @SerializedName("lastupdate")
                        val lastupdate: Any?,
                        @SerializedName("lat")
                        val lat: Double,
                        @SerializedName("lon")
                        val lon: Double,
                        @SerializedName("mode")
                        val mode: String,
                        @SerializedName("name")
                        val name: String,
                        @SerializedName("operatorid", alternate = ["operatorId"])
                        val operatorId: String?,
                        @SerializedName("status")
                        val status: Any?,
                        @SerializedName("walkPath")
                        val walkPath: WalkPath
                    )

                    /**
                     * Repeats every Alternative field and adds station counts; unlike Alternative,
                     * its alternatives list is typed, so Gson decodes each element as an
                     * Alternative.
                     */
                    data class BikeSharingStation(
                        @SerializedName("alternatives")
                        val alternatives: List<Path.Alternative>,
                        @SerializedName("distance")
                        val distance: Int,
                        @SerializedName("id")
                        val id: String,
                        @SerializedName("lastupdate")
                        val lastupdate: Any?,
                        @SerializedName("lat")
                        val lat: Double,
                        @SerializedName("lon")
                        val lon: Double,
                        @SerializedName("mode")
                        val mode: String,
                        @SerializedName("name")
                        val name: String,
                        @SerializedName("operatorid", alternate = ["operatorId"])
                        val operatorId: String?,
                        @SerializedName("status")
                        val status: Any?,
                        @SerializedName("walkPath")
                        val walkPath: WalkPath,
                        @SerializedName("bikestands")
                        val bikeStands: Int,
                        @SerializedName("bikes")
                        val bikes: Int,
                        @SerializedName("electricalBikes")
                        val eBikes: Int? = null,
                        @SerializedName("mechanicalBikes")
                        val mechanicalBikes: Int? = null,
                        @SerializedName("stands")
                        val stands: Int,
                        @SerializedName("banking")
                        val banking: Int,
                        @SerializedName("bonus")
                        val bonus: Int,
                        @SerializedName("availablechance")
                        val availableChance: Int,
                        @SerializedName("chance")
                        val chance: BikeSharingStationChance?
                    )
                }
            }
        }
    }

}
