/*
 * Turns metre distances into short display and voice strings, and splits the line between two
 * coordinates into evenly spaced points. The formatters pick a rounding step by distance band
 * through Numbers.roundToNearest and switch to kilometres above a threshold.
 * getAllIntermediatesPoints measures bearing and distance with android.location.Location, then
 * steps forward from the start with the spherical calculateDestinationPoint.
 */
package com.`is`.android.nornetor

import android.content.Context
import android.location.Location
import fr.nornetor.core.engine.GeoPoint
import java.math.BigDecimal
import java.math.RoundingMode
import java.text.DecimalFormat
import kotlin.math.asin
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.sin

object Distances {

    /**
     * Uses the same bands as format but returns a number instead of text. The 1000–24999 band is
     * divided by 1000, so that band's result is in kilometres while the other bands stay in
     * metres.
     */
    private fun round(meters: Long): Double {
        if (meters < 100) {
            return meters.toDouble()
        }
        if (meters < 300) {
            return Numbers.roundToNearest(meters, 10).toDouble()
        }
        if (meters < 1000) {
            return Numbers.roundToNearest(meters, 50).toDouble()
        }
        if (meters < 25000) {
            return Numbers.roundToNearest(meters, 100).toDouble() / 1000
        }
        return Numbers.roundToNearest(meters, 1000).toDouble()
    }

    fun formatForVoice(context: Context, metersInDouble: Double): String {
        // Truncates toward zero, so 49.9 m falls in the under-50 band.
        val meters = metersInDouble.toLong()
        if (meters < 50) {
            return Numbers.roundToNearest(meters, 5).toString() + " " + context.getString(R.string.common_meters)
        }
        if (meters < 300) {
            return Numbers.roundToNearest(meters, 10).toString() + " " + context.getString(R.string.common_meters)
        }
        if (meters < 1000) {
            return Numbers.roundToNearest(meters, 50).toString() + " " + context.getString(R.string.common_meters)
        }
        if (meters < 10000) {
            return Numbers.roundToNearest(meters, 100).toString() + " " + context.getString(R.string.common_meters)
        }
        // From 10000 m on, the result is kilometres with one decimal: 12345 → 12.345 → 12.3.
        return convertToKm(meters).toString() + " " + context.getString(R.string.common_kilometers)
    }

    private fun convertToKm(distance: Long): Double {
        // BigDecimal.valueOf uses the double's decimal string, so HALF_UP rounds on the printed
        // digits: 12350 → 12.35 → 12.4.
        return BigDecimal.valueOf(distance.toDouble() / 1000).setScale(1, RoundingMode.HALF_UP).toDouble()
    }

    fun format(meters: Double): String {
        return format(meters.toLong())
    }

    fun format(meters: Long): String {
        if (meters < 100) {
            return meters.toString() + "m"
        }
        if (meters < 300) {
            return Numbers.roundToNearest(meters, 10).toString() + "m"
        }
        if (meters < 1000) {
            return Numbers.roundToNearest(meters, 50).toString() + "m"
        }
        if (meters < 25000) {
            val distanceInKm = Numbers.roundToNearest(meters, 100) / 1000f
            // Shows one optional decimal only when the kilometre value has a fraction. A rounded
            // 1200 gives 1.2, which differs from its ceiling 2, so the pattern "####0.#" prints
            // "1.2km". A rounded 2000 gives 2.0 and prints "2km". DecimalFormat uses the default
            // locale's decimal separator.
            val integerPlaces = if (distanceInKm == Math.ceil(distanceInKm.toDouble()).toFloat()) "" else ".#"
            return DecimalFormat("####0$integerPlaces").format(distanceInKm) + "km"
        }
        val distanceInKm = Numbers.roundToNearest(meters, 1000) / 1000f
        return DecimalFormat("####0").format(distanceInKm) + "km"
    }

    /**
     * Earth is treated as a sphere with the WGS84 equatorial radius, and DEG2RAD is π/180 as a
     * Float.
     */
    private const val RADIUS_EARTH_METERS = 6378137
    private const val DEG2RAD = 0.017453292f
    private fun calculateDestinationPoint(
        initialPoint: GeoPoint,
        aDistanceInMeters: Double,
        aBearingInDegrees: Float
    ): GeoPoint {

        // Arc length divided by radius gives the angle the path subtends at Earth's centre.
        val angularDistanceRadians = aDistanceInMeters / RADIUS_EARTH_METERS
        val radBearing = (aBearingInDegrees * DEG2RAD).toDouble()
        val radLatitude = (initialPoint.latitude * DEG2RAD).toDouble()
        val radLongitude = (initialPoint.longitude * DEG2RAD).toDouble()

        // Spherical destination formula: the new latitude comes from the start latitude, angular
        // distance and bearing, then atan2 gives the longitude offset. The resulting longitude is
        // not wrapped into −180..180.
        val latitudeResult = asin(
            sin(radLatitude) * cos(angularDistanceRadians) +
                    cos(radLatitude) * sin(angularDistanceRadians) * cos(radBearing)
        )
        val longitudeResult = radLongitude + atan2(
            sin(radBearing) * sin(angularDistanceRadians) * cos(radLatitude),
            cos(angularDistanceRadians) -
                    sin(radLatitude) * sin(latitudeResult)
        )

        val resultLatitude = latitudeResult / DEG2RAD
        val resultLongitude = longitudeResult / DEG2RAD

        return GeoPoint(resultLatitude, resultLongitude)
    }

    /**
     * Pair.first is latitude and Pair.second is longitude, both in and out.
     */
    fun getAllIntermediatesPoints(
        currentGeoPoint: Pair<Double, Double>,
        nextGeoPoint: Pair<Double, Double>,
        distanceBetweenInstruction: Double
    ): List<Pair<Double, Double>> {
        return getAllIntermediatesPoints(
            GeoPoint(currentGeoPoint.first, currentGeoPoint.second),
            GeoPoint(nextGeoPoint.first, nextGeoPoint.second),
            distanceBetweenInstruction
        ).map {
            it.latitude to it.longitude
        }
    }

    /**
     * Returns the points after the start, excluding the start itself, each one distance / count
     * further along. The last point lands at about nextGeoPoint, with slight drift because
     * Location measures on the ellipsoid while the steps use a sphere. Example: points 250 m apart
     * with spacing 100 give a count of 2 and two 125 m steps. A distance shorter than the spacing
     * gives an empty list.
     */
    fun getAllIntermediatesPoints(
        currentGeoPoint: GeoPoint,
        nextGeoPoint: GeoPoint,
        distanceBetweenInstruction: Double
    ): List<GeoPoint> {
        val result = mutableListOf<GeoPoint>()
        // Create the Location for more detail distance and points retrievals functions
        val currentLocation = Location("current").apply {
            latitude = currentGeoPoint.latitude
            longitude = currentGeoPoint.longitude
        }
        val nextLocation = Location("next").apply {
            latitude = nextGeoPoint.latitude
            longitude = nextGeoPoint.longitude
        }

        // Get the compass way to reach nextInstruction from currentInstruction
        val bearing = currentLocation.bearingTo(nextLocation).toDouble()
        // Get the distance in meters between currentInstruction and nextInstruction
        val distance = currentLocation.distanceTo(nextLocation).toDouble()

        // Get the number of intermediate points
        val numberOfPointsToSend = (distance / distanceBetweenInstruction).toInt()

        // Save the free-place location
        var freePlaceBetweenInstructionLocation = currentGeoPoint

        for (i in 0 until numberOfPointsToSend) {
            // Calculate the next geo point to add in global list of intermediates
            val distanceFromPreviousPoint = distance / numberOfPointsToSend
            // Each point is chained from the previous one, and the initial bearing is reused at
            // every step.
            freePlaceBetweenInstructionLocation = calculateDestinationPoint(
                freePlaceBetweenInstructionLocation,
                distanceFromPreviousPoint,
                bearing.toFloat()
            )
            result.add(freePlaceBetweenInstructionLocation)
        }
        return result
    }

    /**
     * Thresholds step up with speed: for example, 12 gives 35 and anything from 20 up gives 55.
     */
    fun getMetersBeforeLastDirectionFeedback(speed: Double): Int {
        return when {
            speed < 5 -> 20
            speed < 10 -> 27
            speed < 15 -> 35
            speed < 20 -> 45
            else -> 55
        }
    }
}
