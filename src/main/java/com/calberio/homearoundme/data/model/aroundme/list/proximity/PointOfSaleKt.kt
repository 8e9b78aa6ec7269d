/*
 * Maps a place-layer point of sale to the list model, unpacking the action triple in order as
 * primary action, secondary list and info action; fetchedMoreInfo keeps its default of false.
 */
@file:JvmName("PointOfSaleKt")

package com.calberio.homearoundme.data.model.aroundme.list.proximity

import com.calberio.model.core.data.action.Action
import com.calberio.model.core.data.network.AppNetwork
import com.calberio.model.core.data.place.Place

fun Place.PointOfSale.toPointOfSale(
    distance: Int,
    actions: Triple<Action?, List<Action>, Action?>,
    categories: List<AppNetwork.Layouts.Proximity.Category>
) =
    PointOfSale(
        id,
        distance,
        latLng,
        actions.first,
        actions.second,
        actions.third,
        categories,
        name = name,
        info = info
    )
