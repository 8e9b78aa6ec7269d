/*
 * Deletes a stored search item by id through the place repository and returns the repository's
 * Result unchanged.
 */
package com.calberio.search.domain

import com.calberio.repository.searchplace.data.PlaceRepository
import com.calberio.sdk.result.Result

class DeleteSearchItemByIdLocalUseCase(private val placeRepository: PlaceRepository) {

    operator fun invoke(itemId: String): Result<Unit> = placeRepository.deleteSearchItemById(itemId)
}
