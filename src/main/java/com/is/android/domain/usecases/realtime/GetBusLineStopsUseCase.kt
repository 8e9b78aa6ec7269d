/*
 * Loads a line's stops from the repository and converts them to a set of LineStop, returning
 * repository errors as they are.
 */
package com.`is`.android.domain.usecases.realtime

import com.calberio.log.Timber
import com.calberio.repository.core.data.line.LineRepository
import com.calberio.sdk.data.commons.NoDataException
import com.calberio.sdk.result.Result
import com.`is`.android.data.line.model.LineStop
import com.`is`.android.data.line.model.toLineStop

/**
 * Get bus line stops
 */
class GetBusLineStopsUseCase(private val repository: LineRepository) {
    /**
     * If the repository returns no stops, or every conversion fails, the result is a
     * NoDataException error.
     */
    suspend operator fun invoke(lineId: String): Result<Set<LineStop>> =
        when (val result = repository.getLineStops(lineId)) {
            is Result.Error -> result
            is Result.Success ->
                result.data
                    .mapNotNull {
                        // A stop whose conversion throws is logged as a warning and skipped, so
                        // one bad item does not fail the whole list.
                        try {
                            it.toLineStop()
                        } catch (e: Exception) {
                            Timber.w(e)
                            null
                        }
                    }
                    .toSet()
                    .let { if (it.isEmpty()) Result.Error(NoDataException()) else Result.Success(it) }
        }
}
