// Part of the stand-in for me.piruin:geok (see me/piruin/geok/Geok.kt).
package me.piruin.geok.gson

import com.google.gson.GsonBuilder
import com.google.gson.JsonArray
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import me.piruin.geok.LatLng
import me.piruin.geok.geometry.Feature
import me.piruin.geok.geometry.FeatureCollection
import me.piruin.geok.geometry.Geometry
import me.piruin.geok.geometry.LineString
import me.piruin.geok.geometry.MultiLineString
import me.piruin.geok.geometry.MultiPoint
import me.piruin.geok.geometry.MultiPolygon
import me.piruin.geok.geometry.Point
import me.piruin.geok.geometry.Polygon

private fun JsonElement.position() = asJsonArray.let { LatLng(latitude = it[1].asDouble, longitude = it[0].asDouble) }

private fun JsonElement.positions() = asJsonArray.map { it.position() }

private fun JsonElement.polygon() = asJsonArray.map { it.positions() }.let { Polygon(it.first(), it.drop(1)) }

/** Reads a GeoJSON geometry object. */
private fun JsonObject.geometry(): Geometry {
    val c = get("coordinates")
    return when (val type = get("type").asString) {
        "Point" -> Point(c.position())
        "LineString" -> LineString(c.positions())
        "Polygon" -> c.polygon()
        "MultiPoint" -> MultiPoint(c.asJsonArray.map { Point(it.position()) })
        "MultiLineString" -> MultiLineString(c.asJsonArray.map { LineString(it.positions()) })
        "MultiPolygon" -> MultiPolygon(c.asJsonArray.map { it.polygon() })
        else -> throw IllegalArgumentException("No support for $type")
    }
}

private fun JsonObject.feature(): Feature<Any> =
    Feature(geometry = (get("geometry") as? JsonObject)?.geometry(), properties = get("properties"), type = get("type")?.asString ?: "Feature")

/** Teaches Gson to read GeoJSON geometries, features and feature collections. */
fun GsonBuilder.registerGeokTypeAdapter(): GsonBuilder = this
    .registerTypeHierarchyAdapter(Geometry::class.java, JsonDeserializer { json, _, _ -> json.asJsonObject.geometry() })
    .registerTypeAdapter(Feature::class.java, JsonDeserializer { json, _, _ -> json.asJsonObject.feature() })
    .registerTypeAdapter(FeatureCollection::class.java, JsonDeserializer { json, _, _ ->
        FeatureCollection((json.asJsonObject.get("features") as? JsonArray ?: JsonArray()).map { it.asJsonObject.feature() })
    })
