/*
 * Models zones as a sealed hierarchy in which every subtype must supply an id, a name and a list
 * of actions; Tod is the only subtype defined here.
 */
package com.calberio.model.core.data.zone

import com.google.android.gms.maps.model.LatLng
import com.calberio.model.core.data.action.Action

sealed class Zone {

    abstract val id: String

    abstract val name: String

    abstract val typeActions: List<Action>

    /**
     * typeActions defaults to an empty list, description and durationBeforeBooking may be null,
     * and coordinates is a list of LatLng lists.
     */
    data class Tod constructor(
        override val id: String,
        override val name: String,
        val description: String?,
        val zoneColor: String,
        val fillColor: String,
        val durationBeforeBooking: Int?,
        override val typeActions: List<Action> = emptyList(),
        val coordinates: List<List<LatLng>>,
    ) : Zone()
}
