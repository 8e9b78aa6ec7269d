/*
 * Maps a Point.RideSharingAd to RideSharingAd with its id and latLng and the given categories.
 */
@file:JvmName("RideSharingAdKt")

package com.calberio.homearoundme.data.model.aroundme.map

import com.calberio.model.core.data.network.AppNetwork.Layouts.Proximity.Category
import com.calberio.model.core.data.point.Point

fun Point.RideSharingAd.toRideSharingAd(categories: List<Category>) =
    RideSharingAd(id, latLng, categories)
