/*
 * Suspending use case that passes an AvoidLine unchanged to JourneyRepository.avoidLine and is
 * called like a function through operator invoke.
 */
package com.calberio.route.domain

import com.calberio.model.core.data.journey.AvoidLine
import com.calberio.repository.journey.data.JourneyRepository

class AvoidLineUseCase(private val repository: JourneyRepository) {
    suspend operator fun invoke(avoidLine: AvoidLine) {
        repository.avoidLine(avoidLine)
    }
}
