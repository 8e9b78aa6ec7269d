/*
 * Converts a proximity component into the around-me list model. Each place and zone becomes a list
 * item, and the component's shapes are passed through as given.
 */
@file:JvmName("AroundMeItemKt")

package com.calberio.homearoundme.data.model.aroundme

import android.content.res.Resources
import com.calberio.homearoundme.data.model.aroundme.list.proximity.toProximityItem
import com.calberio.homearoundme.data.model.aroundme.list.proximity.zone.toZoneItem
import com.calberio.log.Timber
import com.calberio.model.core.data.network.AppNetwork
import com.calberio.repository.proximity.data.model.Proximity
import com.calberio.repository.proximity.data.model.ProximityComponent

fun ProximityComponent.toAroundMeItemsComponent(resources: Resources, operators: List<AppNetwork.Operator>, layoutProximities: List<AppNetwork.Layouts.Proximity>): AroundMeItemsComponent {
    // mapNotNull together with the catch means any entry whose conversion throws is logged and
    // dropped, so one bad entry never fails the whole list.
    val itemList = proximities.mapNotNull {
        try {
            // Points are not expected in this input; they throw on purpose and are then logged and
            // skipped like any other failed conversion.
            when (it) {
                is Proximity.ProximityPlace -> it.place.toProximityItem(resources, operators, layoutProximities, it.distance)
                is Proximity.ProximityPoint -> throw Exception("You should not have to transform ProximityPoint here")
                is Proximity.ProximityZone -> it.zone.toZoneItem(resources, operators, layoutProximities)
            }
        } catch (e: Exception) {
            Timber.w(e)
            null
        }
    }

    // Only the proximities are filtered here; the shapes reach the result whatever happened to the
    // items.
    return AroundMeItemsComponent(list = itemList, shapes = shapes)
}
