/*
 * Loads the zone data for a line from the repository and, on success, maps it with the app
 * resources into a TodZoneInfo; repository errors pass through unchanged.
 */
package com.`is`.android.domain.usecases

import android.content.res.Resources
import com.calberio.repository.core.data.line.LineRepository
import com.calberio.sdk.result.Result
import com.`is`.android.data.zone.TodZoneInfo
import com.`is`.android.data.zone.toZoneTod

class GetTodZoneDetailUseCase(
    private val resources: Resources,
    private val repository: LineRepository
) {

    suspend operator fun invoke(lineId: String): Result<TodZoneInfo> {
        // Any exception, from the fetch or from the mapping, becomes an error result instead of
        // reaching the caller.
        return try {
            when (val zoneTodResult = repository.getTodZoneInformation(lineId)) {
                is Result.Success -> Result.Success(zoneTodResult.data.toZoneTod(resources))
                is Result.Error -> zoneTodResult
            }
        } catch (e: Exception) {
            Result.Error(e)
        }
    }
}
