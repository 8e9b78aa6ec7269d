/*
 * Copies id and name between the core AvoidStop model and its Room row, in both directions.
 */
@file:JvmName("AvoidStopDbKt")

package com.calberio.repository.journey.data.dao

import com.calberio.model.core.data.journey.AvoidStop

fun AvoidStop.toAvoidStopDb() =
    AvoidStopDb(
        id = id,
        name = name
    )

fun AvoidStopDb.toAvoidStopCore() =
    AvoidStop(
        id = id,
        name = name
    )
