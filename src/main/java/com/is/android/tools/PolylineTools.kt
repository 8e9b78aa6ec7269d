/*
 * Builds Google Maps polylines and markers for trip display. Most functions take lists of
 * coordinates, style each line with a color, a width read from dimension resources and sometimes a
 * dash pattern, and add it to the map. Some return the created Polyline objects so callers can
 * change or remove them later. drawPolyLineDestination only returns options for the caller to add.
 * drawExtendedInfoPolyline stacks layers by z-index, and showCurvedPolyline builds an arc between
 * two points from spherical offsets.
 */
package com.`is`.android.tools

import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.util.Pair
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.ButtCap
import com.google.android.gms.maps.model.Dash
import com.google.android.gms.maps.model.Gap
import com.google.android.gms.maps.model.JointType
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.PatternItem
import com.google.android.gms.maps.model.Polyline
import com.google.android.gms.maps.model.PolylineOptions
import com.google.android.gms.maps.model.RoundCap
import com.google.maps.android.SphericalUtil.computeDistanceBetween
import com.google.maps.android.SphericalUtil.computeHeading
import com.google.maps.android.SphericalUtil.computeOffset
import com.calberio.log.Timber
import com.`is`.android.Contents
import com.`is`.android.R
import com.`is`.android.components.view.ParcelableArrayListLatLng
import com.`is`.android.domain.network.location.Destination
import com.`is`.android.domain.trip.results.pathinfo.cyclability.SectionInfo
import com.`is`.android.sharedextensions.getCompatColor

@Suppress("LargeClass")
object PolylineTools {

    /**
     * Returns null without drawing when gMap is null; dashed lines alternate 40 px dashes with 20
     * px gaps.
     */
    fun drawPolyline(gMap: GoogleMap?, c: Context, routes: List<LatLng>, color: Int, isDashed: Boolean = false): Polyline? =
        gMap?.addPolyline(
            PolylineOptions().apply {
                color(color)
                addAll(routes)
                width(c.resources.getDimensionPixelSize(R.dimen.width_polyline_stepper).toFloat())
                if (isDashed) {
                    val PATTERN_DASH_LENGTH_PX = 40f
                    val PATTERN_GAP_LENGTH_PX = 20f
                    pattern(listOf(Dash(PATTERN_DASH_LENGTH_PX), Gap(PATTERN_GAP_LENGTH_PX)))
                }
            }
        )

    /**
     * Draws one line per map entry and skips null coordinate lists. The color comes from the line
     * manager, looked up by the entry's key.
     */
    fun drawPTPolyline(gMap: GoogleMap, pathsPointsTC: Map<String, ParcelableArrayListLatLng?>, c: Context): List<Polyline> {
        val ptPolyline = ArrayList<Polyline>()
        for ((idLine, coord) in pathsPointsTC) {
            coord?.let {
                ptPolyline.add(
                    gMap.addPolyline(
                        PolylineOptions().apply {
                            color(Color.BLACK)
                            color(Contents.get().lineManager.getLineColorForLine(idLine))
                            width(c.resources.getDimensionPixelSize(R.dimen.width_polyline).toFloat())
                            addAll(it)
                        }
                    )
                )
            }
        }
        return ptPolyline
    }

    /**
     * Unlike drawPTPolyline, the color is parsed from the key text after the first "##", and
     * nothing is returned.
     */
    fun drawPTPolylineV2(gMap: GoogleMap, pathsPointsTC: Map<String, ParcelableArrayListLatLng?>, c: Context) {
        for ((idLine, coord) in pathsPointsTC) {
            coord?.let {
                val polyline = PolylineOptions().apply {
                    color(Color.BLACK)
                    // For a key like "L1##FF0000" this gives "FF0000", drawn as #FF0000. With no
                    // "##", indexOf returns -1, so the text from index 1 on is used.
                    val color = idLine.substring(idLine.indexOf("##", 0, false) + 2)
                    // Empty values, values already starting with "#" and unparsable ones keep the
                    // black set above.
                    if (!TextUtils.isEmpty(color) && !color.startsWith("#")) {
                        try {
                            color(Color.parseColor("#$color"))
                        } catch (e: IllegalArgumentException) {
                            Timber.w(e)
                        }
                    }
                    width(c.resources.getDimensionPixelSize(R.dimen.width_polyline).toFloat())
                    addAll(it)
                }
                gMap.addPolyline(polyline)
            }
        }
    }

    /**
     * Both lines follow the destination's shape, decoded by MapTools.decode, when it has one;
     * otherwise they run through its stop positions.
     */
    fun drawPolyLineDestination(c: Context, destination: Destination): Pair<PolylineOptions, PolylineOptions?> {
        val polylineBorder = PolylineOptions().apply {
            color(Color.WHITE)
            width(c.resources.getDimensionPixelSize(R.dimen.width_polyline_white_maplineview).toFloat())
            if (destination.shape != null) {
                addAll(MapTools.decode(destination.shape))
            } else {
                addAll(destination.stopPositions)
            }
        }
        val polyline = PolylineOptions().apply {
            // The color is stored without "#"; an empty or unparsable value falls back to black.
            if (!TextUtils.isEmpty(destination.color)) {
                try {
                    color(Color.parseColor("#" + destination.color))
                } catch (e: IllegalArgumentException) {
                    color(Color.BLACK)
                }
            } else {
                color(Color.BLACK)
            }
            width(c.resources.getDimensionPixelSize(R.dimen.width_polyline_maplineview).toFloat())
            if (destination.shape != null) {
                addAll(MapTools.decode(destination.shape))
            } else {
                addAll(destination.stopPositions)
            }
        }
        // The colored polyline comes first and its white outline second, to be drawn under it.
        return Pair(polyline, polylineBorder)
    }

    fun drawMarkerOptions(mapView: GoogleMap, pathFullPoints: List<MarkerOptions>?) {
        pathFullPoints?.forEach { mapView.addMarker(it) }
    }

    /**
     * Walk legs are dark gray and dashed 40/20 px, with one polyline per leg, all returned to the
     * caller.
     */
    fun drawWalkPolyline(gMap: GoogleMap, pathsPointsWalk: List<ParcelableArrayListLatLng>, c: Context): List<Polyline> {
        val walkPolyline = ArrayList<Polyline>()
        for (coord in pathsPointsWalk) {
            walkPolyline.add(
                gMap.addPolyline(
                    PolylineOptions().apply {
                        color(Color.DKGRAY)
                        width(c.resources.getDimensionPixelSize(R.dimen.width_polyline).toFloat())
                        addAll(coord)
                        pattern(listOf(Dash(40f), Gap(20f)))
                    }
                )
            )
        }
        return walkPolyline
    }

    /**
     * Exit direction segments use a shorter 10/10 dash and round joints; the created polylines are
     * not returned.
     */
    fun drawExitDirectionPolyline(gMap: GoogleMap, pathsPointsExitDirection: List<ParcelableArrayListLatLng>, c: Context) {
        val color = c.getCompatColor(R.color.exit_direction_line_color)
        val width = c.resources.getDimensionPixelSize(R.dimen.width_polyline).toFloat()
        for (coord in pathsPointsExitDirection) {
            gMap.addPolyline(
                PolylineOptions().apply {
                    color(color)
                    width(width)
                    addAll(coord)
                    jointType(JointType.ROUND)
                    pattern(listOf(Dash(10f), Gap(10f)))
                }
            )
        }
    }

    fun drawBikePolyline(mMap: GoogleMap, pathsPointsBike: List<ParcelableArrayListLatLng>, c: Context): List<Polyline> {
        val bikeColor = c.getCompatColor(R.color.bike_line_color)
        val widthPolyline = c.resources.getDimensionPixelSize(R.dimen.width_polyline).toFloat()
        val bikePolyline = ArrayList<Polyline>()
        for (coord in pathsPointsBike) {
            bikePolyline.add(
                mMap.addPolyline(
                    PolylineOptions().apply {
                        color(bikeColor)
                        width(widthPolyline)
                        addAll(coord)
                    }
                )
            )
        }
        return bikePolyline
    }

    /**
     * Accepts colors with or without a leading "#", so "00FF00" and "#00FF00" both become
     * "#00FF00".
     */
    private fun formatColorString(colorString: String): String = when {
        colorString.startsWith("#") -> colorString
        else -> "#$colorString"
    }

    /**
     * Draw extended info (cyclability)
     * @param mMap the MAP
     * @param pathsExtendedPoints contains all map path informations
     * @param c the Context
     */
    fun drawExtendedInfoPolyline(
        mMap: GoogleMap,
        pathsExtendedPoints: LinkedHashMap<SectionInfo, MutableList<ParcelableArrayListLatLng>>,
        c: Context
    ) {
        val width = c.resources.getDimensionPixelSize(R.dimen.width_polyline).toFloat()
        val colorBorder = c.getCompatColor(R.color.extended_shape_border_color)
        var currentIndex = -1

        //The polylineColorList will contain (by line) the list of all points of that line
        val polylineList = pathsExtendedPoints.toList()
        val polylineColorList = mutableListOf<MutableList<ParcelableArrayListLatLng>>()

        //First we draw each colored section
        polylineList.forEach { (distance, polyPoint) ->
            if (distance.distanceFromStart == 0) {
                polylineColorList.add(mutableListOf())
                currentIndex++
            }

            polylineColorList[currentIndex].addAll(polyPoint)
            val polylineOptions = PolylineOptions()
                .apply {
                    // Color.parseColor throws IllegalArgumentException on an invalid section
                    // color, and it is not caught here.
                    color(Color.parseColor(formatColorString(distance.color)))
                    width(width)
                    zIndex(2f)
                    jointType(JointType.ROUND)
                    startCap(RoundCap())
                    endCap(ButtCap())
                    addAll(polyPoint.flatten())
                }
            mMap.addPolyline(polylineOptions)
        }

        //Then we draw the border of each line, with a white line above it
        polylineColorList.forEach {
            val polylineBorder = PolylineOptions()
                .apply {
                    color(colorBorder)
                    width(2.0f * width)
                    zIndex(0f)
                    jointType(JointType.ROUND)
                    addAll(it.flatten())
                    startCap(RoundCap())
                    endCap(RoundCap())
                }
            mMap.addPolyline(polylineBorder)
            // The same options object is recolored, narrowed and raised to zIndex 1, then added
            // again as the white inner strip. With width 20 px the border is 40 px and the white
            // 38 px, leaving 1 px of border on each side.
            polylineBorder.color(Color.WHITE)
            polylineBorder.width((2.0f * width - 2.0f))
            polylineBorder.zIndex(1f)
            mMap.addPolyline(polylineBorder)
        }
    }

    /**
     * Each PolylineData carries its own color, while the width is shared.
     */
    fun drawPolylineDataList(mapView: GoogleMap, path: List<PolylineData>, context: Context): List<Polyline> {
        val width = context.resources.getDimensionPixelSize(R.dimen.width_polyline).toFloat()
        val polylines = mutableListOf<Polyline>()
        for (poly in path) {
            val pOptions = PolylineOptions()
                .apply {
                    color(poly.color)
                    width(width)
                    addAll(poly.path)
                }
            polylines.add(mapView.addPolyline(pOptions))
        }
        return polylines
    }

    fun drawCarPolyline(mapView: GoogleMap, pathsPointsCar: List<ParcelableArrayListLatLng>, c: Context): List<Polyline> {
        val carColor = c.getCompatColor(R.color.mode_park)
        val width = c.resources.getDimensionPixelSize(R.dimen.width_polyline).toFloat()
        val carPolylineList = mutableListOf<Polyline>()
        for (list in pathsPointsCar) {
            val pOptions = PolylineOptions()
                .apply {
                    color(carColor)
                    width(width)
                    addAll(list)
                }
            carPolylineList.add(mapView.addPolyline(pOptions))
        }
        return carPolylineList
    }

    /**
     * Uses the same color and width as drawCarPolyline, built with chained calls instead of apply.
     */
    fun drawFlightPolyline(mapView: GoogleMap, pathPointsFlight: List<ParcelableArrayListLatLng>, c: Context): List<Polyline> {
        val flightColor = c.getCompatColor(R.color.mode_park)

        val width = c.resources.getDimensionPixelSize(R.dimen.width_polyline).toFloat()
        val flightPolyline = ArrayList<Polyline>()
        for (coord in pathPointsFlight) {
            flightPolyline.add(
                mapView.addPolyline(
                    PolylineOptions()
                        .color(flightColor)
                        .width(width)
                        .addAll(coord)
                )
            )
        }
        return flightPolyline
    }

    /**
     * Draws a dashed black arc from p1 to p2 whose bulge is set by k. k must be nonzero, because
     * both the radius and the center offset divide by it.
     */
    @Suppress("MagicNumber")
    fun showCurvedPolyline(
        p1: LatLng,
        p2: LatLng,
        k: Double,
        mMap: GoogleMap
    ) {
        //helper values
        val distance = computeDistanceBetween(p1, p2)
        // The arc's circle is centered on the perpendicular through the chord's midpoint. With
        // chord d, the center lies (1 - k²)d/(4k) from the midpoint and the radius is (1 +
        // k²)d/(4k), so both endpoints lie on the circle. For d = 1000 m and k = 0.5 this gives an
        // offset of 375 m and a radius of 625 m, and sqrt(500² + 375²) = 625.
        val heading = computeHeading(p1, p2)

        //midpoint
        val midPoint = computeOffset(p1, 0.5 * distance, heading)

        //radius (signed)
        val r = (1 + k * k) * 0.5 * distance / (2 * k)

        //center
        val c = computeOffset(
            midPoint,
            (1 - k * k) * 0.5 * distance / (2 * k),
            if (heading > 0) heading + 90 else heading - 90
        )
        //build curved polyline
        val polylineOptions = PolylineOptions()
        val patternItems = listOf<PatternItem>(Dash(30f), Gap(20f))
        // h1 and h2 are the directions from the center to the endpoints, and the arc is swept from
        // h1 in 100 equal heading steps. k = 1 puts the center on the midpoint, giving a half
        // circle of radius d/2.
        val h1 = computeHeading(c, p1)
        val h2 = computeHeading(c, p2)
        val numpoints = 100
        val step = (h2 - h1) / numpoints
        for (i in 0 until numpoints) {
            polylineOptions.add(
                computeOffset(c, r, h1 + i * step)
            )
        }

        // geodesic(false) joins the computed points with straight map segments.
        mMap.addPolyline(
            polylineOptions.width(10f)
                .color(Color.BLACK)
                .geodesic(false)
                .pattern(patternItems)
        )
    }
}
