/*
 * Airport value with an identifier, a name, and latitude and longitude coordinates.
 */
package com.`is`.android.data.schedules.model

data class Airport(
    val id: String,
    val name: String,
    val lat: Double,
    val lon: Double
)
