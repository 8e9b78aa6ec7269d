/*
 * Fetches journeys from the repository for the current network id and flattens every returned
 * group into one list. Errors from the repository pass through unchanged.
 */
package com.calberio.route.domain

import com.calberio.core.data.network.AppNetworkManager
import com.calberio.model.core.data.journey.JourneyRequest
import com.calberio.repository.journey.data.JourneyRepository
import com.calberio.route.data.journey.model.JourneyItem
import com.calberio.route.data.journey.model.toResultItemResult
import com.calberio.route.data.journey.model.toSection
import com.calberio.sdk.result.Result

class GetJourneyUseCase(
    private val repository: JourneyRepository,
    private val appNetworkManager: AppNetworkManager
) {

    suspend operator fun invoke(mode: String, parameters: JourneyRequest): Result<List<JourneyItem>>  {
        return when (val result = repository.getJourney(mode, appNetworkManager.network.id, parameters)){
            is Result.Success -> Result.Success(mutableListOf<JourneyItem>().apply{
                for (item  in result.data){
                    // A group with displaySection set first adds its toSection() entry as a header
                    // before its journeys; a group without it adds only its journeys.
                    if (item.displaySection)
                        add(item.toSection())
                    // Journeys are converted with the current network's operators.
                    for(journey in item.results.toResultItemResult(operators = operators).journeys) {
                        add(journey)
                    }
                }
            })
            is Result.Error -> result
        }

    }

    /**
     * A getter, so each read fetches the operators from whatever network is current at that moment
     * rather than caching them at construction.
     */
    private val operators get() = appNetworkManager.network.operators
}
