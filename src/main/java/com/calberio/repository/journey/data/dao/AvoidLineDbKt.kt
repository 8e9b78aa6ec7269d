/*
 * Maps the core AvoidLine model to its Room row and back, copying all seven fields one to one with
 * no defaults or changes.
 */
@file:JvmName("AvoidLineDbKt")

package com.calberio.repository.journey.data.dao

import com.calberio.model.core.data.journey.AvoidLine

fun AvoidLine.toAvoidLineDb() =
    AvoidLineDb(
        id = id,
        operatorId = operatorId,
        name = name,
        imageTimestamp = imageTimestamp,
        mode = mode,
        lineColor = lineColor,
        lineTextColor = lineTextColor,
    )

/**
 * Inverse of toAvoidLineDb; a null operatorId or imageTimestamp stays null in the core model.
 */
fun AvoidLineDb.toAvoidLineCore() =
    AvoidLine(
        id = id,
        operatorId = operatorId,
        name = name,
        imageTimestamp = imageTimestamp,
        mode = mode,
        lineColor = lineColor,
        lineTextColor = lineTextColor,
    )
