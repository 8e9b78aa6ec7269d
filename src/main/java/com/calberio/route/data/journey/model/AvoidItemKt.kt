/*
 * Copies the core AvoidLine and AvoidStop models field by field into the matching AvoidItem
 * subtypes.
 */
@file:JvmName("AvoidItemKt")

package com.calberio.route.data.journey.model

import com.calberio.model.core.data.journey.AvoidLine
import com.calberio.model.core.data.journey.AvoidStop
import com.calberio.model.core.data.transport.Modes

fun AvoidLine.toAvoidLineItem() =
    AvoidItem.AvoidLine(
        id,
        operatorId,
        name,
        imageTimestamp,
        Modes.fromEnum(mode),
        lineColor,
        lineTextColor,
    )

fun AvoidStop.toAvoidStopItem() =
    AvoidItem.AvoidStop(id, name)
