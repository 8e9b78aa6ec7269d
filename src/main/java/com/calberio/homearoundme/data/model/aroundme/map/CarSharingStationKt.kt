/*
 * Turns a car sharing station point into its map model, keeping the point's id and position and
 * taking brand and categories from the caller.
 */
@file:JvmName("CarSharingStationKt")

package com.calberio.homearoundme.data.model.aroundme.map

import com.calberio.model.core.data.network.AppNetwork
import com.calberio.model.core.data.point.Point

/**
 * The brand is nullable and the categories argument has no default.
 */
fun Point.CarSharingStation.toCarSharingStation(
    brand: AppNetwork.Operator?,
    categories: List<AppNetwork.Layouts.Proximity.Category>
) = CarSharingStation(id = id, latLng = latLng, brand = brand, categories = categories)
