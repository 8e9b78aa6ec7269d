/*
 * Turns a Place.ChargingStation into the list model with the caller's distance, brand, categories
 * and flag; the Triple is read as primary action, secondary actions, info action.
 */
package com.calberio.homearoundme.data.model.aroundme.list.proximity

import com.calberio.model.core.data.action.Action
import com.calberio.model.core.data.network.AppNetwork
import com.calberio.model.core.data.place.Place

fun Place.ChargingStation.toChargingStation(
    distance: Int,
    brand: AppNetwork.Operator?,
    actions: Triple<Action?, List<Action>, Action?>,
    categories: List<AppNetwork.Layouts.Proximity.Category>,
    fetchedMoreInfo: Boolean
) = ChargingStation(
    id = id,
    distance = distance,
    latLng = latLng,
    brand = brand,
    name = name,
    nbStations = evses.filter { evse -> evse.status == Place.ChargingStation.Evse.Status.AVAILABLE }.size,
    primaryAction = actions.first,
    secondaryActions = actions.second,
    infoAction = actions.third,
    availableSockets = evses.map { it.connectors.map { connector -> connector.standard } }.flatten().toSet(),
    categories = categories,
    fetchedMoreInfo = fetchedMoreInfo
)
