/*
 * Converts a core free-floating vehicle point to its map model, passing the mode through unchanged
 * and taking the brand and categories from the caller.
 */
@file:JvmName("FreeFloatingVehicleKt")

package com.calberio.homearoundme.data.model.aroundme.map

import com.calberio.model.core.data.network.AppNetwork
import com.calberio.model.core.data.point.Point

fun Point.FreeFloatingVehicle.toFreeFloatingVehicle(
    brand: AppNetwork.Operator?,
    categories: List<AppNetwork.Layouts.Proximity.Category>
) = FreeFloatingVehicle(
    id = this.id,
    latLng = this.latLng,
    brand = brand,
    mode = this.mode,
    categories = categories
)
