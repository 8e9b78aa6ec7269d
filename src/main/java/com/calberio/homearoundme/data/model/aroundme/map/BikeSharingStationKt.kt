/*
 * Maps a bike sharing station point onto its map model by copying id and position and adding the
 * brand and categories from the caller.
 */
@file:JvmName("BikeSharingStationKt")

package com.calberio.homearoundme.data.model.aroundme.map

import com.calberio.model.core.data.network.AppNetwork
import com.calberio.model.core.data.point.Point

/**
 * The categories argument is required, unlike the constructor's default.
 */
fun Point.BikeSharingStation.toBikeSharingStation(
    brand: AppNetwork.Operator?,
    categories: List<AppNetwork.Layouts.Proximity.Category>
) = BikeSharingStation(id = id, latLng = latLng, brand = brand, categories = categories)
