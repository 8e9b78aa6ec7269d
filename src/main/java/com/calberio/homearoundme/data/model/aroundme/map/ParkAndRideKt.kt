/*
 * Converts a Point.ParkAndRide into the map model, copying its id and latLng and taking the brand
 * and categories from the caller.
 */
@file:JvmName("ParkAndRideKt")

package com.calberio.homearoundme.data.model.aroundme.map

import com.calberio.model.core.data.network.AppNetwork.Layouts.Proximity.Category
import com.calberio.model.core.data.network.AppNetwork.Operator
import com.calberio.model.core.data.point.Point

fun Point.ParkAndRide.toParkAndRide(brand: Operator?, categories: List<Category>) =
    ParkAndRide(id, latLng, brand, categories)
