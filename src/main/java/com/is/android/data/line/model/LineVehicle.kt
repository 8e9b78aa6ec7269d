/*
 * Holds one vehicle's id, map position and bear value, with the Outward or Return subtype
 * recording which direction of the line it runs.
 */
package com.`is`.android.data.line.model

import com.google.android.gms.maps.model.LatLng

sealed class LineVehicle {
    abstract val id: String
    abstract val latLng: LatLng
    abstract val bear: Int

    data class Outward(override val id: String, override val latLng: LatLng, override val bear: Int) : LineVehicle()
    data class Return(override val id: String, override val latLng: LatLng, override val bear: Int) : LineVehicle()
}
