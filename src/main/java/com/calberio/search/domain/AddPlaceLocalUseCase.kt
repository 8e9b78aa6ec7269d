/*
 * Forwards the given item id to the place repository's addSearchItem as an invokable use case.
 */
package com.calberio.search.domain

import com.calberio.repository.searchplace.data.PlaceRepository

class AddPlaceLocalUseCase(private val placeRepository: PlaceRepository) {

    operator fun invoke(itemId: String) {
        placeRepository.addSearchItem(itemId)
    }
}
