/*
 * Converts a place-layer bike rental agency into the list model, with the caller supplying
 * distance, brand, actions and categories.
 */
@file:JvmName("BikeRentalAgencyKt")

package com.calberio.homearoundme.data.model.aroundme.list.proximity

import com.calberio.model.core.data.action.Action
import com.calberio.model.core.data.network.AppNetwork
import com.calberio.model.core.data.place.Place

/**
 * The triple is read as primary, secondary and info actions, in that order. fetchedMoreInfo keeps
 * its false default.
 */
fun Place.BikeRentalAgency.toBikeRentalAgency(
    distance: Int,
    brand: AppNetwork.Operator?,
    actions: Triple<Action?, List<Action>, Action?>,
    categories: List<AppNetwork.Layouts.Proximity.Category>
) = BikeRentalAgency(
    id = this.id,
    distance = distance,
    latLng = this.latLng,
    name = this.name,
    capacity = this.capacity,
    description = this.description,
    address = this.address,
    primaryAction = actions.first,
    secondaryActions = actions.second,
    infoAction = actions.third,
    brand = brand,
    categories = categories
)
