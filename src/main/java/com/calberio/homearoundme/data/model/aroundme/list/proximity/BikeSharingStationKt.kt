/*
 * Converts a place-layer bike sharing station into the list model, copying its id, position, name,
 * counts and status unchanged.
 */
@file:JvmName("BikeSharingStationKt")

package com.calberio.homearoundme.data.model.aroundme.list.proximity

import com.calberio.model.core.data.action.Action
import com.calberio.model.core.data.network.AppNetwork
import com.calberio.model.core.data.place.Place

/**
 * The actions triple maps in order to primary, secondary and info actions, and fetchedMoreInfo
 * always starts false.
 */
fun Place.BikeSharingStation.toBikeSharingStation(
    distance: Int,
    brand: AppNetwork.Operator?,
    actions: Triple<Action?, List<Action>, Action?>,
    categories: List<AppNetwork.Layouts.Proximity.Category>
) = BikeSharingStation(
    id, distance, latLng, brand, actions.first, actions.second, actions.third, categories, false,
    name,
    capacity,
    stands,
    bikes,
    eBikes,
    mechanicalBikes,
    status
)
