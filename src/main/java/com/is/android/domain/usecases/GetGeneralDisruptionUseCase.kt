/*
 * Loads general disruptions for a context string from the disruption repository.
 */
package com.`is`.android.domain.usecases

import com.calberio.sdk.result.Result
import com.`is`.android.data.disruptions.DisruptionRepository
import com.`is`.android.domain.disruptions.Disruption

class GetGeneralDisruptionUseCase(private val disruptionRepository: DisruptionRepository) {

    suspend operator fun invoke(context: String): List<Disruption> {


        // An Error result becomes an empty list, so callers cannot tell a failure from there being
        // no disruptions.
        return when(val result = disruptionRepository.callGeneralDisruptions(context)) {
            is Result.Error -> emptyList()
            is Result.Success -> result.data
        }
    }

}
