/*
 * Asks favoriteNextDepartures for an updated version of the given favorite schedule and stores it
 * on the main dispatcher.
 */
package com.`is`.android.views.home.bottomsheet

import com.`is`.android.views.home.bottomsheet.adapter.HomeItem
import kotlinx.coroutines.withContext

suspend fun HomeBottomSheetViewModel.favoriteNextDeparture(
    favoriteNextDeparture: HomeItem.FavoriteSchedule
) {
    val updatedFavSchedule = (favoriteNextDepartures)(favoriteNextDeparture)
    withContext(dispatcherProvider.main) {
        // A null result leaves favoriteScheduleNextDepartureItem unchanged.
        updatedFavSchedule?.let {
            (favoriteScheduleNextDepartureItem) = it
        }
    }
}
