/*
 * Loads ridesharing ads for the current user in the view model scope and hands their list to the
 * view model as trip items.
 */
package com.`is`.android.views.home.bottomsheet

import androidx.lifecycle.viewModelScope
import com.calberio.core.util.coroutines.task
import com.`is`.android.data.ridesharing.RidesharingAds

internal suspend fun HomeBottomSheetViewModel.loadProposedTrips() {
    // When getUser returns null, no task is launched.
    val user = userManager.getUser() ?: return
    viewModelScope.task<RidesharingAds> {
        request {
            ridesharingAdsUseCase("", user.id)
        }
        success {
            setTripsItems(it.ridesharingads)
        }
    }
}
