/*
 * Converts a bike rental agency point into its map model; the point gives id and position, and the
 * caller gives brand and categories.
 */
@file:JvmName("BikeRentalAgencyKt")

package com.calberio.homearoundme.data.model.aroundme.map

import com.calberio.model.core.data.network.AppNetwork
import com.calberio.model.core.data.point.Point

/**
 * Brand may be null and is passed through unchanged.
 */
fun Point.BikeRentalAgency.toBikeRentalAgency(
    brand: AppNetwork.Operator?,
    categories: List<AppNetwork.Layouts.Proximity.Category>
) = BikeRentalAgency(id = id, latLng = latLng, brand = brand, categories = categories)
