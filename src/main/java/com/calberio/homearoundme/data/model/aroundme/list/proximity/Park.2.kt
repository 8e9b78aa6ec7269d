package com.calberio.homearoundme.data.model.aroundme.list.proximity

import com.calberio.model.core.data.action.Action
import com.calberio.model.core.data.network.AppNetwork
import com.calberio.model.core.data.place.Place

/**
 * Unlike toParkAndRide, this passes fetchedMoreInfo through, so a caller can keep the flag set
 * from an earlier fetch. The action triple maps to primary, secondary and info actions in that
 * order.
 */
fun Place.Park.toPark(
    distance: Int,
    brand: AppNetwork.Operator?,
    actions: Triple<Action, List<Action>, Action>,
    categories: List<AppNetwork.Layouts.Proximity.Category>,
    fetchedMoreInfo: Boolean
) =
    Park(
        id = id,
        distance = distance,
        latLng = latLng,
        name = name,
        address = address,
        description = description,
        priceInfo = priceInfo,
        capacity = capacity,
        isAvailable = isAvailable,
        availableParks = availableParks,
        brand = brand,
        primaryAction = actions.first,
        secondaryActions = actions.second,
        infoAction = actions.third,
        categories = categories,
        fetchedMoreInfo = fetchedMoreInfo
    )
