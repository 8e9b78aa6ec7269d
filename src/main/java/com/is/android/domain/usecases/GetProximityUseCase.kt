/*
 * Fetches the proximities around a position from the app's own proximity repository, passing along
 * whether accessibility icons should be shown.
 */
package com.`is`.android.domain.usecases

import com.google.android.gms.maps.model.LatLng
import com.`is`.android.data.proximity.ProximityRepository
import com.`is`.android.domain.aroundme.Proximity

class GetProximityUseCase(private val proximityRepository: ProximityRepository) {

    suspend operator fun invoke(shouldShowAccessibilityIcon: Boolean, latLng: LatLng): List<Proximity> {
        return proximityRepository.getProximities(shouldShowAccessibilityIcon, latLng)
    }
}
