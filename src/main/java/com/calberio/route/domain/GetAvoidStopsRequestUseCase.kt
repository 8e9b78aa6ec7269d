/*
 * Converts every avoided stop held by JourneyRepository into a JourneyRequest.EvictStop, keeping
 * the repository's order.
 */
package com.calberio.route.domain

import com.calberio.log.Timber
import com.calberio.model.core.data.journey.JourneyRequest
import com.calberio.model.core.data.journey.toJourneyRequestEvictStop
import com.calberio.repository.journey.data.JourneyRepository

class GetAvoidStopsRequestUseCase(private val repository: JourneyRepository) {
    operator fun invoke(): List<JourneyRequest.EvictStop> {
        return repository.getAvoidedStops().mapNotNull {
            try {
                // A conversion that throws is logged and returns null, which mapNotNull then drops
                // from the list.
                it.toJourneyRequestEvictStop()
            } catch (e: Exception) {
                Timber.w(e)
                null
            }
        }
    }
}
