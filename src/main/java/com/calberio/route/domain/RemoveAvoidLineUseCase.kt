/*
 * Removes an avoided line by id through the repository; it never returns Error, so repository
 * exceptions propagate to the caller.
 */
package com.calberio.route.domain

import com.calberio.repository.journey.data.JourneyRepository
import com.calberio.sdk.result.Result

class RemoveAvoidLineUseCase(
    private val repository: JourneyRepository
) {
    suspend operator fun invoke(id:String): Result<Unit> {
        return Result.Success(repository.removeAvoidedLine(id))
    }
}
