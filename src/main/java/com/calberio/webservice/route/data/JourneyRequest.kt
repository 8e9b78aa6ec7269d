/*
 * Converts the core model's journey request into a Gson-annotated request body for the route web
 * service. toJourneyRequest is the entry point: it copies the flat flags and hands each nested
 * part to a small per-type extension converter. The Now date type is stamped with the current
 * clock when the conversion runs, not when the request is sent. The via, excludedModes and
 * excludedOperators fields become null when the source list is empty, while evictLines and
 * evictStops are always sent as lists.
 */
package com.calberio.webservice.route.data

import com.google.gson.annotations.SerializedName
import com.calberio.log.Timber
import com.calberio.model.core.data.journey.JourneyRequest as CoreJourneyRequest
import com.`is`.android.sharedextensions.toString
import java.util.Date

data class JourneyRequest(
    @SerializedName("accessible") val accessible: Boolean?,
    @SerializedName("bike") val bike: Bike?,
    @SerializedName("criterion") val criterion: String?,
    @SerializedName("debug") val debug: Debug?,
    @SerializedName("from") val from: From?,
    @SerializedName("departureDateTime") val departureDateTime: String?,
    @SerializedName("arrivalDateTime") val arrivalDateTime: String?,
    @SerializedName("excludedModes") val excludedModes: List<String>?,
    @SerializedName("excludedOperatorsId") val excludedOperators: List<String>?,
    @SerializedName("to") val to: To?,
    @SerializedName("via") val via: List<Via>?,
    @SerializedName("walk") val walk: Walk?,
    @SerializedName("car") val car: Car?,
    @SerializedName("park") val park: ParkParameters?,
    @SerializedName("useScholarLines") val useScholarLines: Boolean?,
    @SerializedName("evictLines") val evictLines: List<EvictLine> = emptyList(),
    @SerializedName("evictPoints") val evictStops: List<EvictStop> = emptyList(),
    @SerializedName("avoidDisruptions") val avoidDisruptions: Boolean = false
) {

    /**
     * The inner park is present only when the core parkPoiId is non-null (see toParkParameters).
     */
    data class ParkParameters(
        @SerializedName("leaveCarAtPark") val leaveCarAtPark: Boolean,
        @SerializedName("park") val park: Park?
    ) {
        data class Park(
            @SerializedName("id") val id: String
        )
    }

    data class From(
        @SerializedName("id") val id: String
    )

    data class To(
        @SerializedName("id") val id: String
    )

    /**
     * minDuration is copied unchanged from the core Via's duration and may be null.
     */
    data class Via(
        @SerializedName("id") val id: String,
        @SerializedName("minDuration") val minDuration: Int?
    )

    /**
     * The defaults apply only when this class is built directly, because toWalk always passes the
     * core speed and maxDistance.
     */
    data class Walk(
        @SerializedName("speed") val speed: String = "1",
        @SerializedName("maxDistance") val maxDistance: Int? = null
    )

    data class Car(
        @SerializedName("avoidTolls") val avoidTolls: Boolean = false
    )

    data class Bike(
        @SerializedName("speed") val speed: String = "1"
    )

    /**
     * toJourneyRequest always sets debug to null, so this block is filled in only by other
     * callers.
     */
    data class Debug(
        @SerializedName("enabled") val enabled: Boolean,
        @SerializedName("matchingThreshold") val matchingThreshold: Int,
        @SerializedName("multimodal") val multimodal: Boolean,
        @SerializedName("penaltyChange") val penaltyChange: Int,
        @SerializedName("penaltyWait") val penaltyWait: Int,
        @SerializedName("penaltyWalk") val penaltyWalk: Int,
        @SerializedName("penaltyWalkTime") val penaltyWalkTime: Int
    )

    data class EvictLine(
        @SerializedName("id") val id: String,
        @SerializedName("name") val name: String,
        @SerializedName("mode") val mode: String? = null
    )

    data class EvictStop(
        @SerializedName("id") val id: String
    )
}

/**
 * Java-style date pattern with milliseconds and a 'Z' zone-offset letter. Every date sent by
 * toJourneyRequest is formatted with it.
 */
const val DATE_FORMAT = "yyyy-MM-dd'T'HH:mm:ss.SSSZ"

/**
 * Only one of departureDateTime and arrivalDateTime is ever set: Now and DepartureAt fill the
 * departure date, ArrivalBy fills the arrival date, and any other date type leaves both null.
 */
fun CoreJourneyRequest.toJourneyRequest(): JourneyRequest = JourneyRequest(
    accessible = accessible,
    bike = bike?.toBike(),
    criterion = criterion,
    from = from?.toFrom(),
    debug = null,
    departureDateTime = when (val dateTime = dateTime) {
        is CoreJourneyRequest.RouteDateType.Now -> Date().toString(DATE_FORMAT)
        is CoreJourneyRequest.RouteDateType.DepartureAt -> dateTime.date.toString(DATE_FORMAT)
        else -> null
    },
    arrivalDateTime = when (val dateTime = dateTime) {
        is CoreJourneyRequest.RouteDateType.ArrivalBy -> dateTime.date.toString(DATE_FORMAT)
        else -> null
    },
    to = to?.toTo(),
    via = if (via.isEmpty()) null else via.mapNotNull {
        // Each element is converted in its own try, so a single failing via is passed to Timber.w
        // and dropped without aborting the whole conversion. For example, three vias where the
        // second throws give a list of two. If every via throws, the result is an empty list
        // rather than null, because the isEmpty check runs before the mapping.
        try {
            it.toVia()
        } catch (e: Exception) {
            Timber.w(e)
            null
        }
    },
    walk = walk?.toWalk(),
    car = car?.toCar(),
    park = park?.toParkParameters(),
    useScholarLines = useScholarLines,
    evictLines = evictLines.mapNotNull {
        // Failing evict lines are logged and skipped one by one. An empty or fully failed result
        // stays an empty list.
        try {
            it.toEvictLine()
        } catch (e: Exception) {
            Timber.w(e)
            null
        }
    },
    evictStops = evictStops.mapNotNull {
        // This uses the same per-element skip as evictLines, so a bad stop removes only itself.
        try {
            it.toEvictStop()
        } catch (e: Exception) {
            Timber.w(e)
            null
        }
    },
    excludedModes = if (excludedModes.isEmpty()) null else excludedModes,
    excludedOperators = if (excludedOperators.isEmpty()) null else excludedOperators,
    avoidDisruptions = avoidDisruption,
)

fun CoreJourneyRequest.Bike.toBike() = JourneyRequest.Bike(speed)

fun CoreJourneyRequest.Car.toCar() = JourneyRequest.Car(avoidTolls)

/**
 * A null parkPoiId yields a null park while leaveCarAtPark is still sent.
 */
fun CoreJourneyRequest.ParkParameters.toParkParameters() = JourneyRequest.ParkParameters(
    leaveCarAtPark = leaveCarAtPark,
    park = parkPoiId?.let { JourneyRequest.ParkParameters.Park(it) }
)

fun CoreJourneyRequest.Walk.toWalk() = JourneyRequest.Walk(
    speed = speed,
    maxDistance = maxDistance
)

/**
 * Only the poi's id is carried over, and the rest of the poi is not sent.
 */
fun CoreJourneyRequest.From.toFrom() = JourneyRequest.From(
    id = poi.id
)

fun CoreJourneyRequest.To.toTo() = JourneyRequest.To(
    id = poi.id
)

/**
 * The core duration field maps to minDuration.
 */
fun CoreJourneyRequest.Via.toVia() = JourneyRequest.Via(
    id = poi.id,
    minDuration = duration
)

fun CoreJourneyRequest.EvictLine.toEvictLine() = JourneyRequest.EvictLine(
    id = id,
    name = name,
    mode = mode
)

fun CoreJourneyRequest.EvictStop.toEvictStop() = JourneyRequest.EvictStop(
    id = id
)
