/*
 * Reads recent places from the repository and maps each one to a Poi. Any result that is not a
 * success, an error included, becomes an empty list.
 */
package com.calberio.search.domain

import com.calberio.model.core.data.place.Poi
import com.calberio.model.search.data.toPoi
import com.calberio.repository.searchplace.data.PlaceRepository
import com.calberio.sdk.result.Result

internal class GetRecentItemsLocalUseCase(
    private val placeRepository: PlaceRepository,
) {
    suspend operator fun invoke(): List<Poi> = when (val res = placeRepository.getRecentPlaceItems()) {
        is Result.Success -> res.data.map { it.toPoi() }
        else -> emptyList()
    }
}
