package com.calberio.model.core.data.journey

/**
 * Copies only id, name and mode; operator, image and colours are dropped.
 */
fun AvoidLine.toJourneyRequestEvictLine(): JourneyRequest.EvictLine {
    return JourneyRequest.EvictLine(
        id = this.id,
        name = this.name,
        mode = this.mode
    )
}

/**
 * Only the id is carried over; the stop name is not part of the request.
 */
fun AvoidStop.toJourneyRequestEvictStop(): JourneyRequest.EvictStop {
    return JourneyRequest.EvictStop(
        id = this.id
    )
}
