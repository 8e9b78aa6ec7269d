/*
 * Suspending use case that passes an AvoidStop unchanged to JourneyRepository.avoidStop and is
 * called like a function through operator invoke.
 */
package com.calberio.route.domain

import com.calberio.model.core.data.journey.AvoidStop
import com.calberio.repository.journey.data.JourneyRepository

class AvoidStopUseCase(private val repository: JourneyRepository) {
    suspend operator fun invoke(avoidStop: AvoidStop) {
        repository.avoidStop(avoidStop)
    }
}
