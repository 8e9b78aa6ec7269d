/*
 * Builds a GeoServer WMS GetMap URL for a PNG traffic image over a geographic box at a pixel size.
 * Only the base URI's scheme and authority are kept, and its path becomes geoserver/wms.
 */
package com.`is`.android.views.thematicmap.model

import android.net.Uri
import java.net.URL

class ThematicMapRepository(
    private val baseGeoserverUri: Uri
) {
    internal fun buildGeoserverUrl(
        thematicLayer: ThematicLayer,
        bbox: BoundingBox,
        size: MapScreenSize
    ): URL =
        URL(Uri.Builder().apply {
            scheme(baseGeoserverUri.scheme)
            authority(baseGeoserverUri.authority)
            appendPath("geoserver")
            appendPath("wms")
            appendQueryParameter("service", "WMS")
            appendQueryParameter("version", "1.1.1")
            appendQueryParameter("request", "GetMap")
            appendQueryParameter("FORMAT", "image/png8")
            appendQueryParameter("layers", thematicLayer.name)
            // An empty styles value asks WMS for each layer's default style.
            appendQueryParameter("styles", "")
            // The order is min-lon, min-lat, max-lon, max-lat, the x/y axis order of WMS 1.1.1
            // with EPSG:4326.
            appendQueryParameter("bbox", bbox.run { "${minLongitude},${minLatitude},${maxLongitude},${maxLatitude}" })
            appendQueryParameter("WIDTH", "${size.width}")
            appendQueryParameter("HEIGHT", "${size.height}")
            appendQueryParameter("TRANSPARENT", "true")
            // Must match the degree coordinates in bbox.
            appendQueryParameter("srs", "EPSG:4326")
        }.build().toString())
}
