/*
 * Maps a Point.RideSharingPark to RideSharingPark, keeping its id and latLng and taking the brand
 * and categories from the caller.
 */
@file:JvmName("RideSharingParkKt")

package com.calberio.homearoundme.data.model.aroundme.map

import com.calberio.model.core.data.network.AppNetwork.Layouts.Proximity.Category
import com.calberio.model.core.data.network.AppNetwork.Operator
import com.calberio.model.core.data.point.Point

fun Point.RideSharingPark.toRideSharingPark(brand: Operator?, categories: List<Category>) =
    RideSharingPark(id, latLng, brand, categories)
