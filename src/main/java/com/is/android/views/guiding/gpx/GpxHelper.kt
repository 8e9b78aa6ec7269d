/*
 * Writes GPX 1.1 text with plain string appends. Each function writes the shared header, its own
 * body and the closing gpx tag, and passes every name through escape.
 */
package com.`is`.android.views.guiding.gpx

import com.`is`.android.domain.network.location.stop.Stop

/**
 * Writes GPX 1.1 documents: a track of (latitude, longitude) points, or the stops of a journey as
 * named waypoints.
 */
object GpxHelper {

    fun getGpxAsString(name: String, stops: List<Stop>): String = buildString {
        // The journey name goes in metadata. Each stop becomes one wpt whose coordinates use their
        // default text form, and a null stop name gives an empty name element.
        append(HEADER).append("  <metadata><name>").append(escape(name)).append("</name></metadata>\n")
        stops.forEach { stop ->
            append("  <wpt lat=\"").append(stop.lat).append("\" lon=\"").append(stop.lon).append("\"><name>")
                .append(escape(stop.name.orEmpty())).append("</name></wpt>\n")
        }
        append("</gpx>\n")
    }

    fun getPointsGpxAsString(name: String, points: List<Pair<Double, Double>>): String = buildString {
        append(HEADER)
        append("  <trk>\n    <name>").append(escape(name)).append("</name>\n    <trkseg>\n")
        // Pairs are read as (latitude, longitude) in that order; an empty list still gives an
        // empty trkseg.
        points.forEach { (lat, lon) ->
            append("      <trkpt lat=\"").append(lat).append("\" lon=\"").append(lon).append("\"/>\n")
        }
        append("    </trkseg>\n  </trk>\n</gpx>\n")
    }

    private const val HEADER = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n" +
        "<gpx version=\"1.1\" creator=\"Taneo\" xmlns=\"http://www.topografix.com/GPX/1/1\">\n"

    /**
     * & is replaced first so the entities added after it aren't escaped twice: "A & <B>" becomes
     * "A &amp; &lt;B&gt;".
     */
    private fun escape(text: String) =
        text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;")
}
