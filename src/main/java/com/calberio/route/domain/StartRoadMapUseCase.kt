/*
 * Starts a roadmap for the journey with the given id and modes by delegating to the repository,
 * returning its item or null unchanged.
 */
package com.calberio.route.domain

import com.calberio.repository.journey.data.JourneyRepository
import com.calberio.repository.journey.data.model.RoadmapJourneyItem

class StartRoadMapUseCase(
    private val repository: JourneyRepository
) {
    operator fun invoke(modes: String, id:String): RoadmapJourneyItem? {
        return repository.startRoadMapWithJourneyItem(modes, id)
    }
}
