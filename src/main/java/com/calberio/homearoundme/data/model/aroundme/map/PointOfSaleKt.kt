/*
 * Maps a Point.PointOfSale to PointOfSale using its id and latLng plus the given categories.
 */
@file:JvmName("PointOfSaleKt")

package com.calberio.homearoundme.data.model.aroundme.map

import com.calberio.model.core.data.network.AppNetwork.Layouts.Proximity.Category
import com.calberio.model.core.data.point.Point

fun Point.PointOfSale.toPointOfSale(categories: List<Category>) =
    PointOfSale(id, latLng, categories)
