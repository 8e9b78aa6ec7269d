/*
 * Fetches a line's real-time vehicles from the repository and converts them to a set of
 * LineVehicle, passing repository errors through unchanged. Items whose conversion throws are
 * logged as warnings and dropped.
 */
package com.`is`.android.domain.usecases.realtime

import com.calberio.log.Timber
import com.calberio.repository.core.data.line.LineRepository
import com.calberio.sdk.data.commons.NoDataException
import com.calberio.sdk.result.Result
import com.`is`.android.data.line.model.LineVehicle
import com.`is`.android.data.line.model.toLineVehicle

/**
 * Get bus line real-time data (vehicles)
 */
class GetBusLineRealTimeUseCase(private val repository: LineRepository) {
    /**
     * Each converted item yields a collection, which is flattened into one set, so duplicates
     * merge; an empty set becomes a NoDataException error.
     */
    suspend operator fun invoke(lineId: String): Result<Set<LineVehicle>> =
        when (val result = repository.getRealTimeVehicles(lineId)) {
            is Result.Error -> result
            is Result.Success ->
                result.data
                    .mapNotNull {
                        try {
                            it.toLineVehicle()
                        } catch (e: Exception) {
                            Timber.w(e)
                            null
                        }
                    }
                    .flatten()
                    .toSet()
                    .let { if (it.isEmpty()) Result.Error(NoDataException()) else Result.Success(it) }
        }
}
