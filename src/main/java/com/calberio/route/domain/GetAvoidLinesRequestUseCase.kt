/*
 * Converts every avoided line held by JourneyRepository into a JourneyRequest.EvictLine, keeping
 * the repository's order.
 */
package com.calberio.route.domain

import com.calberio.log.Timber
import com.calberio.model.core.data.journey.JourneyRequest
import com.calberio.model.core.data.journey.toJourneyRequestEvictLine
import com.calberio.repository.journey.data.JourneyRepository

class GetAvoidLinesRequestUseCase(private val repository: JourneyRepository) {
    operator fun invoke(): List<JourneyRequest.EvictLine> {
        return repository.getAvoidLines().mapNotNull {
            try {
                // A conversion that throws is logged and returns null, which mapNotNull then drops
                // from the list.
                it.toJourneyRequestEvictLine()
            } catch (e: Exception) {
                Timber.w(e)
                null
            }
        }
    }
}
