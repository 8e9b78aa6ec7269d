package com.calberio.webservice.route.data

import com.google.gson.annotations.SerializedName
import com.calberio.webservice.core.data.ActionResponse
import com.calberio.webservice.core.data.StopPointResponse

/**
 * Gson response body for a journey search. Gson fills fields by reflection and skips Kotlin
 * constructors. A missing key can therefore leave a non-null declared property null, so nested
 * lists should be treated as possibly null.
 */
data class JourneysResponse(
    @field:SerializedName("group") private val group: Group?
) {
    /**
     * extendedMode is a primitive Int, so an absent key reads as 0 rather than null. This differs
     * from ResultJourney, where it is nullable.
     */
    data class Group(
        @field:SerializedName("results") val resultJourneys: List<ResultJourney>?,
        @field:SerializedName("extendedMode") val extendedMode: Int
    ) {
        /**
         * One result groups several candidate journeys. The list elements themselves are nullable,
         * so callers must skip null entries.
         */
        data class ResultJourney(
            @field:SerializedName("journeys") val journeys: List<Journey?>?,
            @field:SerializedName("score") val score: Score?,
            @field:SerializedName("extendedMode") val extendedMode: Int?
        ) {
            data class Journey(
                @field:SerializedName("paths") val paths: List<Path>,
                @field:SerializedName("departuredatetime") val departuredatetime: String?,
                @field:SerializedName("departureDateTimeIso8601") val departureDateTimeIso8601: String?,
                @field:SerializedName("origin") private val origin: String?,
                @field:SerializedName("arrivaldatetime") private val arrivaldatetime: String?,
                @field:SerializedName("arrivalDateTimeIso8601") private val arrivalDateTimeIso8601: String?,
                @field:SerializedName("score") private val score: Score?
            ) {
                /**
                 * Each path is one leg of a journey. Both a legacy date string and an ISO 8601
                 * variant are kept for start and arrival. Non-null types such as stoppoints,
                 * segments, bikePark and cost get no default when the key is absent, because Gson
                 * bypasses the constructor.
                 */
                data class Path(
                    @field:SerializedName("mode") val mode: String?,
                    @field:SerializedName("actions") val actions: List<ActionResponse>?,
                    @field:SerializedName("start") val start: StopPointResponse?,
                    @field:SerializedName("end") val end: StopPointResponse?,
                    @field:SerializedName("startdatetime") val startdatetime: String?,
                    @field:SerializedName("startDateTimeIso8601") val startDateTimeIso8601: String?,
                    @field:SerializedName("arrivaldatetime") val arrivaldatetime: String?,
                    @field:SerializedName("arrivalDateTimeIso8601") val arrivalDateTimeIso8601: String?,
                    @field:SerializedName("waittime") val waittime: Int?,
                    @field:SerializedName("commutetime") val commutetime: Int?,
                    @field:SerializedName("duration") val duration: Int?,
                    @field:SerializedName("distance") val distance: Double?,
                    @field:SerializedName("score") val score: Score?,
                    @field:SerializedName("stoppoints") val stoppoints: List<Any>,
                    @field:SerializedName("indications") val indications: List<Indication>,
                    @field:SerializedName("shape") val shape: String?,
                    @field:SerializedName("shapes") val shapes: List<String>?,
                    @field:SerializedName("extendedShape") val extendedShape: Any?,
                    @field:SerializedName("park") val parking: Parking?,
                    @field:SerializedName("parkandride") val parkandride: Any?,
                    @field:SerializedName("segments") val segments: List<Any>,
                    @field:SerializedName("userjourneys") val userjourneys: List<UserJourney>?,
                    @field:SerializedName("vehiclejourney") val vehiclejourney: VehicleJourney?,
                    @field:SerializedName("nextpaths") val nextpaths: List<Any>,
                    @field:SerializedName("ridesharingads") val ridesharingads: List<RideSharingAdResponse>,
                    @field:SerializedName("roadinfos") val roadinfos: Any?,
                    @field:SerializedName("elevation") val elevation: Any?,
                    @field:SerializedName("bikesharingstation") val bikesharingstation: BikeSharingStation?,
                    @field:SerializedName("freeFloatingVehicleInformation") val freeFloatingVehicleInformation: FreeFloatingVehicleInformation?,
                    @field:SerializedName("vtcInformation") val vtcInformation: VtcInformation?,
                    @field:SerializedName("carrental") val carrental: CarRental?,
                    @field:SerializedName("carRentalStation") val carRentalStation: CarRentalStation?,
                    @field:SerializedName("disruptions") val disruptions: List<Disruption>?,
                    @field:SerializedName("taxiRides") val taxiRides: Taxi?,
                    @field:SerializedName("origin") val origin: String?,
                    @field:SerializedName(value = "operatorid", alternate = ["operatorId"]) val operatorId: String?,
                    @field:SerializedName("cost") val cost: Int,
                    @field:SerializedName("bikePark") val bikePark: BikeParkWrapper,
                    @field:SerializedName("secureBikePark") val secureBikePark: SecureBikeParkWrapper,
                    @field:SerializedName("booking") val booking: BookingInfo?
                )

                /**
                 * Equality compares only paths, departuredatetime, score and
                 * departureDateTimeIso8601. Two journeys that differ only in origin or arrival
                 * times count as equal. This replaces the generated data class equals, so any set
                 * or distinct() over journeys merges them.
                 */
                override fun equals(other: Any?): Boolean {
                    if (this === other) return true
                    if (other !is Journey) return false
                    return paths == other.paths &&
                            departuredatetime == other.departuredatetime &&
                            score == other.score &&
                            departureDateTimeIso8601 == other.departureDateTimeIso8601
                }

                /**
                 * Must hash exactly the fields equals compares, or equal journeys could land in
                 * different hash buckets. Add or drop a field here and in equals together.
                 */
                override fun hashCode(): Int {
                    var result = paths.hashCode()
                    // A null field contributes 0, so a journey with a null departuredatetime
                    // hashes as if that term were absent.
                    result = 31 * result + (departuredatetime?.hashCode() ?: 0)
                    result = 31 * result + (score?.hashCode() ?: 0)
                    result = 31 * result + (departureDateTimeIso8601?.hashCode() ?: 0)
                    return result
                }
            }
        }
    }
}
