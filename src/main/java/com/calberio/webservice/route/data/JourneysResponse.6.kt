package com.calberio.webservice.route.data

import com.google.gson.annotations.SerializedName
import com.calberio.webservice.core.data.LineResponse

/**
 * Gson response body for a journey search. Gson builds objects without calling Kotlin
 * constructors, so the `= null` defaults are not applied and a missing key yields null even for
 * non-null types.
 */
internal data class JourneysResponse(

    @SerializedName("groups")
    val groups: List<Group>? = null
)
{

    /**
     * Nested types are only namespaces here: Group declares just "name", so it does not hold the
     * ResultJourney or Journey objects itself.
     */
    data class Group(

        @SerializedName("name")
        val name: String? = null
    )
    {

        data class ResultJourney(

            @SerializedName("journey")
            val journey: Journey? = null
        )
        {

            data class Journey(

                @SerializedName("id")
                val id: String? = null,

                @SerializedName("origin")
                val origin: String? = null
            )
            {
                /**
                 * Note the field types: duration is an Int in whole units while distance is a
                 * Double; Indication swaps these, with an Int distance and a Double duration.
                 */
                data class Path(

                    @SerializedName("mode")
                    val mode: String? = null,

                    @SerializedName("duration")
                    val duration: Int? = null,

                    @SerializedName("distance")
                    val distance: Double? = null,

                    @SerializedName("shape")
                    val shape: String? = null,

                    @SerializedName("origin")
                    val origin: String? = null,

                    )
                {
                    /**
                     * These fields are declared non-null, but Gson can still leave them null when
                     * the key is absent, so reads may throw at the point of use rather than at
                     * parsing.
                     */
                    data class BikeSharingStationChance(

                        @SerializedName("date")
                        val date: String,

                        @SerializedName("bikes")
                        val bikes: Double,

                        @SerializedName("stands")
                        val stands: Double,

                        @SerializedName("origin")
                        val origin: String,
                    )

                    /**
                     * Non-null declarations here are not enforced by Gson; a payload lacking
                     * "mode", "origin" or "shape" produces nulls in these fields.
                     */
                    data class WalkPath(

                        @SerializedName("mode")
                        val mode: String,

                        @SerializedName("origin")
                        val origin: String,

                        @SerializedName("shape")
                        val shape: String
                    )

                    /**
                     * Every field is nullable with a null default, so a partial vehicle journey
                     * still parses.
                     */
                    data class VehicleJourney(

                        @SerializedName("line")
                        val line: LineResponse? = null,

                        @SerializedName("operatorid")
                        val operatorid: String? = null,

                        @SerializedName("lineid")
                        val lineid: String? = null,

                        @SerializedName("linesname")
                        val linesname: String? = null,

                        @SerializedName("linelname")
                        val linelname: String? = null,

                        @SerializedName("subnetworkid")
                        val subnetworkid: String? = null,

                        @SerializedName("subnetworkname")
                        val subnetworkname: String? = null,

                        @SerializedName("id")
                        val id: String? = null,

                        @SerializedName("name")
                        val name: String? = null,

                        @SerializedName("destinationdisplay")
                        val destinationdisplay: String? = null,

                        @SerializedName("color")
                        val color: String? = null,

                        @SerializedName("textColor")
                        val textColor: String? = null,

                        @SerializedName("schedulesearchmode")
                        val schedulesearchmode: String? = null
                    )

                    /**
                     * Indication fields are mapped from snake_case keys to camelCase property
                     * names.
                     */
                    data class Indication(

                        @SerializedName("distance")
                        val distance: Int? = null,

                        @SerializedName("duration")
                        val duration: Double? = null,

                        @SerializedName("lat_start")
                        val latStart: Double? = null,

                        @SerializedName("lon_start")
                        val lonStart: Double? = null,

                        @SerializedName("instruction")
                        val instruction: String? = null,
                    )
                }
            }
        }
    }
}
