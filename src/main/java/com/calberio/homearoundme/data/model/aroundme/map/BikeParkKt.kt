/*
 * Builds a bike park map model from a bike park point, taking id and position from the point and
 * brand and categories from the caller.
 */
@file:JvmName("BikeParkKt")

package com.calberio.homearoundme.data.model.aroundme.map

import com.calberio.model.core.data.network.AppNetwork
import com.calberio.model.core.data.point.Point

/**
 * Categories has no default here, so callers must pass a list, even an empty one.
 */
fun Point.BikePark.toBikePark(
    brand: AppNetwork.Operator?,
    categories: List<AppNetwork.Layouts.Proximity.Category>
) = BikePark(id = id, latLng = latLng, brand = brand, categories = categories)
