// Stand-in for the GeoJSON library me.piruin:geok (geometries and their Gson adapter), which no registry here
// serves. Only what the app reads: feature collections of points, lines and polygons, read from GeoJSON.
package me.piruin.geok

/** A position: GeoJSON writes it [longitude, latitude]. */
data class LatLng(val latitude: Double, val longitude: Double)
