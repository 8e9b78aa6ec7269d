/*
 * Wraps the repository's last saved journey request in a Result, turning a missing (null) request
 * into an Error carrying an IOException.
 */
package com.calberio.route.domain

import com.calberio.model.core.data.journey.JourneyRequest
import com.calberio.repository.journey.data.JourneyRepository
import com.calberio.sdk.result.Result
import java.io.IOException

class GetSavedJourneyRequestUseCase(
    private val repository: JourneyRepository
) {

    operator fun invoke(): Result<JourneyRequest>  {
        return repository.getLastRequest()?.let {
            Result.Success(it)
        } ?: Result.Error(IOException("No saved request"))
    }
}
