/*
 * Converts a network Zone.Tod into the TodZone list model, formatting the booking delay and
 * resolving colours with the given Resources.
 */
@file:JvmName("TodZoneKt")

package com.calberio.homearoundme.data.model.aroundme.list.proximity.zone

import android.content.res.Resources
import androidx.core.content.res.ResourcesCompat

import com.calberio.core.util.date.CoreFormatTools
import com.calberio.homearoundme.R
import com.calberio.model.core.data.action.Action
import com.calberio.model.core.data.network.AppNetwork
import com.calberio.model.core.data.zone.Zone
import com.`is`.android.sharedextensions.parseColor

internal fun Zone.Tod.toZoneTod(
    res: Resources,
    brand: AppNetwork.Operator?,
    actions: Triple<Action?, List<Action>, Action?>,
    categories: List<AppNetwork.Layouts.Proximity.Category>,
) = TodZone(
    id = id,
    name = name,
    description = description,
    durationBeforeBooking = durationBeforeBooking?.run {
        // The raw value is widened to Long before formatting; a null value stays null, so no info
        // block is shown.
        CoreFormatTools.formatDurationToDisplay(
            this.toLong(),
            res
        )
    },
    strokeColor = zoneColor.parseColor(defaultColor = ResourcesCompat.getColor(res, R.color.mode_tod, null)),
    fillColor = fillColor.parseColor(defaultColor = ResourcesCompat.getColor(res, R.color.mode_tod, null)),
    coordinates = coordinates,
    brand = brand,
    primaryAction = actions.first,
    secondaryActions = actions.second,
    infoAction = actions.third,
    categories = categories,
    distance = 0,
    latLng = coordinates.first().first(),
    fetchedMoreInfo = false
)
