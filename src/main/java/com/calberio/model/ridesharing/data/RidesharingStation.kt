/*
 * Immutable station record pairing an id and name with a lat/lon position.
 */
package com.calberio.model.ridesharing.data

data class RidesharingStation(
    val id: String,
    val name: String,
    val lat: Double,
    val lon: Double,
    val address: Address
) {
    /**
     * Only name is required; nameWithCity and city may be null.
     */
    data class Address(
        val nameWithCity: String?,
        val name: String,
        val city: String?,
    )
}
