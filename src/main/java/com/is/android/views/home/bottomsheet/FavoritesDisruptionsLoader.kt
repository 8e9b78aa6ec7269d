/*
 * Fetches disruptions for the lines of favorite schedules, then applies them on the main
 * dispatcher; with no favorite lines it calls fetchFavoriteDisruptions on main instead.
 */
package com.`is`.android.views.home.bottomsheet

import com.`is`.android.views.home.bottomsheet.adapter.HomeItem
import kotlinx.coroutines.withContext

internal suspend fun HomeBottomSheetViewModel.loadFavoritesDisruptions() {
    // Every item must be a FavoriteSchedule or the cast throws.
    val favoritesLines: List<String>? =
        getFavoriteSchedules()?.map { (it as HomeItem.FavoriteSchedule).favoriteSchedule.line.id }
    if (favoritesLines.isNullOrEmpty()) {
        withContext(dispatcherProvider.main) {
            fetchFavoriteDisruptions()
        }
    } else {
        val result = favoriteDisruptions(favoritesLines)
        withContext(dispatcherProvider.main) {
            applyFavoriteDisruptions(
                result,
                favoritesLines
            )
        }
    }
}
