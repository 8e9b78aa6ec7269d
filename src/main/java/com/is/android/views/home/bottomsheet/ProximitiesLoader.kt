/*
 * Fetches proximity items near the last known position when location permission holds, then
 * applies them on the main dispatcher and flags success through the caller's shared boolean
 * reference.
 */
package com.`is`.android.views.home.bottomsheet

import com.`is`.android.sharedextensions.getSharedBool
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.withContext

internal suspend fun HomeBottomSheetViewModel.loadProximities(hasProximities: Ref.BooleanRef) {
    if (!location.checkLocationPermission(true)) {
        return
    }
    val lastLatLng = location.getLastKnownPositionWithinBounds() ?: return
    val displayForDisabledAroundMe = applicationContext.getSharedBool("pref_display_for_disabled_aroundme", false)

    val proximities = proximityUseCase(displayForDisabledAroundMe, lastLatLng)

    // The update runs on the main dispatcher; an empty result sets nothing, so the flag keeps the
    // caller's initial value.
    withContext(dispatcherProvider.main) {
        if (proximities.isNotEmpty()) {
            setProximityItems(proximities)
            hasProximities.element = true
        }
    }
}
