/*
 * Converts a place model of a car sharing station into the list item. Distance, brand, categories
 * and actions come from the caller, and a blank address becomes null. Each vehicle's typed actions
 * are split by type. A vehicle whose mapping throws is dropped instead of failing the whole
 * station.
 */
@file:JvmName("CarSharingStationKt")

package com.calberio.homearoundme.data.model.aroundme.list.proximity

import com.calberio.log.Timber
import com.calberio.model.core.data.action.Action
import com.calberio.model.core.data.network.AppNetwork
import com.calberio.model.core.data.place.Place
import com.`is`.android.sharedextensions.setNullIfBlank

/**
 * The triple is read in order: first is the primary action, second the secondary list, third the
 * info action.
 */
fun Place.CarSharingStation.toCarSharingStation(
    distance: Int,
    brand: AppNetwork.Operator?,
    actions: Triple<Action?, List<Action>, Action?>,
    categories: List<AppNetwork.Layouts.Proximity.Category>,
    fetchedMoreInfo: Boolean
) = CarSharingStation(
    id = id,
    distance = distance,
    latLng = latLng,
    brand = brand,
    primaryAction = actions.first,
    secondaryActions = actions.second,
    infoAction = actions.third,
    categories = categories,
    fetchedMoreInfo = fetchedMoreInfo,
    name = name,
    address = address.setNullIfBlank(),
    // Vehicles that fail to map are logged and skipped
    vehicles = vehicles?.mapNotNull {
        // find keeps only the first PRIMARY or TERTIARY action, or null if none exists. filter
        // keeps every SECONDARY action in its original order.
        try {
            CarSharingStation.Vehicle(
                id = it.id,
                name = it.name,
                category = it.category,
                brand = it.brand,
                model = it.model,
                seats = it.seats,
                primaryAction = it.typeActions.find { action -> action.type == Action.Type.PRIMARY },
                secondaryActions = it.typeActions.filter { action -> action.type == Action.Type.SECONDARY },
                infoAction = it.typeActions.find { action -> action.type == Action.Type.TERTIARY },
                info = it.info
            )
        } catch (e: Exception) {
            // A null source list stays null and shows no vehicle block. If every vehicle fails,
            // the result is an empty list, which shows as zero free vehicles.
            Timber.w(e)
            null
        }
    }
)
