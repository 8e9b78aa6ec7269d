// Part of the stand-in for me.piruin:geok (see me/piruin/geok/Geok.kt).
package me.piruin.geok.geometry

import me.piruin.geok.LatLng

/** A GeoJSON geometry. */
sealed class Geometry

data class Point(val coordinates: LatLng) : Geometry()

data class LineString(val coordinates: List<LatLng>) : Geometry()

/** A polygon: its outer ring and its holes. */
data class Polygon(val boundary: List<LatLng>, val holes: List<List<LatLng>> = emptyList()) : Geometry()

data class MultiPoint(val points: List<Point>) : Geometry()

data class MultiLineString(val lines: List<LineString>) : Geometry()

data class MultiPolygon(val polygons: List<Polygon>) : Geometry()

/** A feature: a geometry and its properties. */
data class Feature<T>(val geometry: Geometry?, val properties: T? = null, val type: String = "Feature")

data class FeatureCollection<T>(val features: List<Feature<T>> = emptyList(), val type: String = "FeatureCollection")
