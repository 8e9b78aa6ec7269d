/*
 * Converts a core charging station point into its map model, copying id and position and attaching
 * the brand and categories the caller resolved.
 */
@file:JvmName("ChargingStationKt")

package com.calberio.homearoundme.data.model.aroundme.map

import com.calberio.model.core.data.network.AppNetwork
import com.calberio.model.core.data.point.Point

fun Point.ChargingStation.toChargingStation(
    brand: AppNetwork.Operator?,
    categories: List<AppNetwork.Layouts.Proximity.Category>
) = ChargingStation(
    id = this.id,
    latLng = this.latLng,
    brand = brand,
    categories = categories
)
