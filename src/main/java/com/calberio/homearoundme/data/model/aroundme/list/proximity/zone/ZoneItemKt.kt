/*
 * Turns a domain Zone into its ZoneItem by first resolving the brand operator, the actions grouped
 * by type and the matching proximity categories, then handing these to the subtype's own
 * converter.
 */
@file:JvmName("ZoneItemKt")

package com.calberio.homearoundme.data.model.aroundme.list.proximity.zone

import android.content.res.Resources

import com.calberio.model.core.data.action.Action
import com.calberio.model.core.data.network.AppNetwork
import com.calberio.model.core.data.place.Place
import com.calberio.model.core.data.zone.Zone

internal fun Zone.toZoneItem(
    resources: Resources,
    operators: List<AppNetwork.Operator>,
    proximities: List<AppNetwork.Layouts.Proximity>,
): ZoneItem{
    // Only branded places get a brand; the first operator with the same id wins, and no match
    // gives null.
    val brand = if (this is Place.Branded) {
        operators.find {
            it.id == brandId
        }
    } else {
        null
    }

    // A null typeActions gives (null, empty, null); only TERTIARY actions become the info action.
    val actions: Triple<Action?, List<Action>, Action?> = Triple(
        typeActions?.find { it.type == Action.Type.PRIMARY },
        typeActions?.filter { it.type == Action.Type.SECONDARY }.orEmpty(),
        typeActions?.find { it.type == Action.Type.TERTIARY }
    )

    val proximityCategories = getZoneCategories(proximities)

    // With no else branch this when compiles only while Zone.Tod covers every Zone case, so a new
    // subtype needs a branch here and in getZoneCategories.
    return when (this) {
        is Zone.Tod -> toZoneTod(resources, brand, actions, proximityCategories)
    }
}

private fun Zone.getZoneCategories(proximities: List<AppNetwork.Layouts.Proximity>): List<AppNetwork.Layouts.Proximity.Category> = when (this) {
    is Zone.Tod -> proximities.filterProximityInstance<AppNetwork.Layouts.Proximity.Type.TodZone>()
}

// Categories of the proximities declaring at least one type of T
private inline fun <reified T : AppNetwork.Layouts.Proximity.Type> List<AppNetwork.Layouts.Proximity>.filterProximityInstance():List<AppNetwork.Layouts.Proximity.Category> {
    val categories = mutableListOf<AppNetwork.Layouts.Proximity.Category>()
    // Order follows the input list, and a category is added once per matching proximity, so
    // duplicates are kept.
    this@filterProximityInstance.forEach { proximity ->
        if (proximity.types.filterIsInstance<T>().isNotEmpty()) {
            categories.add(proximity.category)
        }
    }
    return categories
}
