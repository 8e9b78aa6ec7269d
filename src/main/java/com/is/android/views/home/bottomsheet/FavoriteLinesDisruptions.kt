/*
 * Passes the favorite line ids to favoriteDisruptions, then hands the result and the ids to an
 * update routine run on the main dispatcher.
 */
package com.`is`.android.views.home.bottomsheet

import kotlinx.coroutines.withContext

suspend fun HomeBottomSheetViewModel.favoriteLinesDisruptions() {
    val favoriteLines: List<String> = getFavoriteLines()
    if (favoriteLines.isNotEmpty()) {
        val lineId = favoriteLines
        val filteredList = (favoriteDisruptions)(favoriteLines)
        withContext(dispatcherProvider.main) {
            updateFavoriteLinesDisruptionsOnMain(filteredList, lineId)
        }
    } else {
        // With no favorite lines, the lookup is skipped and only the clearing routine runs.
        withContext(dispatcherProvider.main) {
            clearFavoriteLinesDisruptionsOnMain()
        }
    }
}
