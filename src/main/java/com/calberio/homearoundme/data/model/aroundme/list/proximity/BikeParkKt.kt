/*
 * Converts a place-level bike park into the around-me list model, with distance, brand, categories
 * and a Triple of actions supplied by the caller.
 */
@file:JvmName("BikeParkKt")

package com.calberio.homearoundme.data.model.aroundme.list.proximity

import android.content.res.Resources
import com.calberio.homearoundme.R
import com.calberio.model.core.data.action.Action
import com.calberio.model.core.data.network.AppNetwork
import com.calberio.model.core.data.place.Place
import com.`is`.android.sharedextensions.setNullIfBlank

/**
 * The Triple is read in order as primary action, secondary action list and info action. A name
 * that setNullIfBlank turns into null falls back to the bike_park string resource.
 */
fun Place.BikePark.toBikePark(
    resources: Resources,
    distance: Int,
    brand: AppNetwork.Operator?,
    actions: Triple<Action?, List<Action>, Action?>,
    categories: List<AppNetwork.Layouts.Proximity.Category>
) : BikePark = BikePark(
    id = id,
    distance = distance,
    latLng = latLng,
    primaryAction = actions.first,
    secondaryActions = actions.second,
    infoAction = actions.third,
    brand = brand,
    categories = categories,
    name = name.setNullIfBlank() ?: resources.getString(R.string.bike_park),
    capacity = capacity
)
