/*
 * Updates stored search places from old/new POI pairs. Each new POI becomes a search place and is
 * added; when the id changed, the old entry is deleted first.
 */
package com.calberio.search.domain

import com.calberio.log.Timber
import com.calberio.model.core.data.place.CheckPlacePoi
import com.calberio.model.search.data.toSearchPlace
import com.calberio.repository.searchplace.data.PlaceRepository

class UpdateLocalPlaceUseCase(private val placeRepository: PlaceRepository) {

    /**
     * Pairs are handled in list order with one or two repository calls each, and an empty list
     * does nothing.
     */
    operator fun invoke(newPoi: List<CheckPlacePoi>) {
        newPoi.forEach {
            val searchPlace = it.newPoi.toSearchPlace()
            if (it.oldPoi.id == it.newPoi.id) {
                Timber.d("same id, replacing")
                placeRepository.addItem(searchPlace)
            } else {
                // The id changed: the old entry has to go before the new one is stored
                Timber.d("different id ${it.oldPoi.id} != ${it.newPoi.id}, delete and insert")
                placeRepository.deleteSearchItemById(it.oldPoi.id)
                placeRepository.addItem(searchPlace)
            }
        }
    }
}
