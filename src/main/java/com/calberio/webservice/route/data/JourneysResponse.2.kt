package com.calberio.webservice.route.data

import com.google.gson.annotations.SerializedName
import com.calberio.webservice.core.data.ActionResponse
import com.calberio.webservice.core.data.StopPointResponse

/**
 * Namespace for the journey search response types. It has no fields of its own; the nested classes
 * carry the data.
 */
class JourneysResponse {

    /**
     * Groups the journey result types under the response; it holds no data itself.
     */
    class Group {

        /**
         * Namespace for a single journey result and the types it contains.
         */
        class ResultJourney {

            /**
             * Parsed by Gson, which ignores Kotlin nullability. fareinformations, paths and modes
             * are declared non-null but are null whenever the response omits them, so read them
             * defensively. Several times come twice: once in the raw service format and once as
             * ISO 8601. They are kept as separate strings, and nothing here checks that the two
             * agree.
             */
            data class Journey(
                @SerializedName("id") val id: String?,
                @SerializedName("origin") val origin: String?,
                @SerializedName("realstartdatetime") val realstartdatetime: String?,
                @SerializedName("realStartDateTimeIso8601") val realStartDateTimeIso8601: String?,
                @SerializedName("arrivaldatetime") val arrivaldatetime: String?,
                @SerializedName("arrivalDateTimeIso8601") val arrivalDateTimeIso8601: String?,
                @SerializedName("totaltime") val totaltime: Int?,
                @SerializedName("totaltimewalker") val totaltimewalker: Int?,
                @SerializedName("totaldistancewalker") val totaldistancewalker: Int?,
                @SerializedName("co2") val co2: String?,
                @SerializedName("carco2") val carco2: String?,
                @SerializedName("changescount") val changescount: Int?,
                @SerializedName("farezone") val fareZone: String?,
                @SerializedName("fareAvailability") val fareAvailability: String?,
                @SerializedName("fareinformations") val fareinformations: List<FareInformation>,
                @SerializedName("criterion") val criterion: String?,
                @SerializedName("score") val score: Score?,
                @SerializedName("paths") val paths: List<Path>,
                @SerializedName("totalcost") val totalcost: Int?,
                @SerializedName("ridesharingOperator") val ridesharingOperator: String?,
                @SerializedName("modes") val modes: List<String>
            ) {
                // Gson builds this class without running its constructor, because the parameters
                // without defaults (operatorId, cost, bikePark, secureBikePark) mean there is no
                // no-argument constructor. So none of the default values below are applied during
                // parsing. A list declared as emptyList() is null when its key is absent, and
                // non-null types such as bikePark, secureBikePark, stoppoints or indications can
                // still hold null. A missing "cost" reads as 0, because it is a primitive Int
                // field. "operatorid" and "operatorId" both fill operatorId; if both keys appear,
                // Gson rejects the payload as a duplicate field.
                class Path(
                    // Mode of travel for the path.
                    @SerializedName("mode") val mode: String? = null,
                    // A list of actions associated with the path.
                    @SerializedName("actions") val actions: List<ActionResponse>? = null,
                    // Start stop point for the path.
                    @SerializedName("start") val start: StopPointResponse? = null,
                    // End stop point for the path.
                    @SerializedName("end") val end: StopPointResponse? = null,
                    // Starting date and time of the path.
                    @SerializedName("startdatetime") val startdatetime: String? = null,
                    // Starting date and time of the path in ISO 8601 format.
                    @SerializedName("startDateTimeIso8601") val startDateTimeIso8601: String? = null,
                    // Arrival date and time of the path.
                    @SerializedName("arrivaldatetime") val arrivaldatetime: String? = null,
                    // Arrival date and time of the path in ISO 8601 format.
                    @SerializedName("arrivalDateTimeIso8601") val arrivalDateTimeIso8601: String? = null,
                    // Waiting time for the path.
                    @SerializedName("waittime") val waittime: Int? = null,
                    // Commute time for the path.
                    @SerializedName("commutetime") val commutetime: Int? = null,
                    // Total duration of the path.
                    @SerializedName("duration") val duration: Int? = null,
                    // Distance covered in the path.
                    @SerializedName("distance") val distance: Double? = null,
                    // Score for the path.
                    @SerializedName("score") val score: Score? = null,
                    // List of stop points along the path.
                    @SerializedName("stoppoints") val stoppoints: List<Any> = emptyList(),
                    // List of indications for the path.
                    @SerializedName("indications") val indications: List<Indication> = emptyList(),
                    @SerializedName("shape") val shape: String? = null,
                    @SerializedName("shapes") val shapes: List<String>? = emptyList(),
                    @SerializedName("extendedShape") val extendedShape: Any? = null,
                    // Parking information for the path.
                    @SerializedName("park") val parking: Parking? = null,
                    @SerializedName("parkandride") val parkandride: Any? = null,
                    @SerializedName("segments") val segments: List<Any> = emptyList(),
                    @SerializedName("userjourneys") val userjourneys: List<UserJourney>? = null,
                    @SerializedName("vehiclejourney") val vehiclejourney: VehicleJourney? = null,
                    @SerializedName("nextpaths") val nextpaths: List<Any> = emptyList(),
                    @SerializedName("ridesharingads") val ridesharingads: List<RideSharingAdResponse> = emptyList(),
                    @SerializedName("roadinfos") val roadinfos: Any? = null,
                    @SerializedName("elevation") val elevation: Any? = null,
                    @SerializedName("bikesharingstation") val bikesharingstation: BikeSharingStation? = null,
                    // Free-floating vehicle information for the path.
                    @SerializedName("freeFloatingVehicleInformation")
                    val freeFloatingVehicleInformation: FreeFloatingVehicleInformation? = null,
                    // VTC information for the path.
                    @SerializedName("vtcInformation") val vtcInformation: VtcInformation? = null,
                    // Car rental information for the path.
                    @SerializedName("carrental") val carrental: CarRental? = null,
                    @SerializedName("carRentalStation") val carRentalStation: CarRentalStation? = null,
                    // Disruptions affecting the path.
                    @SerializedName("disruptions") val disruptions: List<Disruption>? = null,
                    @SerializedName("taxiRides") val taxiRides: Taxi? = null,
                    @SerializedName("origin") val origin: String? = null,
                    @SerializedName(value = "operatorid", alternate = ["operatorId"]) val operatorId: String?,
                    @SerializedName("cost") val cost: Int,
                    @SerializedName("bikePark") val bikePark: BikeParkWrapper,
                    @SerializedName("secureBikePark") val secureBikePark: SecureBikeParkWrapper,
                    @SerializedName("booking") val booking: BookingInfo? = null,
                )
            }
        }
    }
}
