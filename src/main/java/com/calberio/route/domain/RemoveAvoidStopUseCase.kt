/*
 * Removes an avoided stop by id without suspending; it never returns Error, so repository
 * exceptions propagate.
 */
package com.calberio.route.domain

import com.calberio.repository.journey.data.JourneyRepository
import com.calberio.sdk.result.Result

class RemoveAvoidStopUseCase(
    private val repository: JourneyRepository
) {
    operator fun invoke(id:String): Result<Unit> {
        return Result.Success(repository.removeAvoidedStop(id))
    }
}
