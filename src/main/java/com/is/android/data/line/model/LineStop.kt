/*
 * Models one direction of a line, either Outward or Return, as a display name, a list of shape
 * strings and an ordered list of stops that each have an id, a name and a map position.
 */
package com.`is`.android.data.line.model

import com.google.android.gms.maps.model.LatLng

sealed class LineStop {
    abstract val name: String
    abstract val shapes: List<String>
    abstract val stops: List<Stop>

    data class Stop(
        val id: String, val name: String, val position: LatLng
    )

    data class Outward(
        override val name: String, override val shapes: List<String>, override val stops: List<Stop>
    ) : LineStop()

    data class Return(
        override val name: String, override val shapes: List<String>, override val stops: List<Stop>
    ) : LineStop()
}
