/*
 * Returns the place cached in the proximity repository for the given id, or null when none is
 * cached.
 */
package com.`is`.android.domain.usecases

import com.calberio.model.core.data.place.Place
import com.calberio.repository.proximity.data.ProximityRepository

class GetProximityPlaceUseCase(private val repository: ProximityRepository) {

    operator fun invoke(itemId: String): Place? {
        return repository.getProximityPlaceItemFromCache(itemId)?.place
    }
}
