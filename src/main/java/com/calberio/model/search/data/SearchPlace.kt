/*
 * Holds one search result with its identifiers, names, coordinates and transport modes, tagged
 * with a PlaceType.
 */
package com.calberio.model.search.data

import com.google.android.gms.maps.model.LatLng
import com.calberio.model.core.data.transport.Modes

data class SearchPlace(
    val id: String,
    val type: String,
    val place: PlaceType,
    val name: String,
    val city: String?,
    val postalCode: String? = null,
    val latLng: LatLng,
    val modes: List<Modes> = emptyList()
) {
    /**
     * Poi.toSearchPlace looks these up by exact name through valueOf, so renaming a constant
     * breaks that conversion.
     */
    enum class PlaceType {
        COMPANY,
        SITE,
        CITY,
        ADDRESS,
        EXTERNAL,
        STOPAREA,
        PARK,
        PARKANDRIDE,
        RIDESHARINGPARK,
        BIKESHARINGSTATION,
        CARSHARING,
        STOPPLACE
    }
}
