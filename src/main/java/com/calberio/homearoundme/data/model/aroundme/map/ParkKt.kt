/*
 * Builds a Park map model from a Point.Park, passing its id and latLng with the caller's brand and
 * categories in that order.
 */
@file:JvmName("ParkKt")

package com.calberio.homearoundme.data.model.aroundme.map

import com.calberio.model.core.data.network.AppNetwork.Layouts.Proximity.Category
import com.calberio.model.core.data.network.AppNetwork.Operator
import com.calberio.model.core.data.point.Point

fun Point.Park.toPark(brand: Operator?, categories: List<Category>) =
    Park(id, latLng, brand, categories)
