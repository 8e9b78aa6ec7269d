/*
 * Loads general disruption info and stores it as disruptionItems; when none comes back it removes
 * disruption entries from the home list and republishes the remaining cards.
 */
package com.`is`.android.views.home.bottomsheet

import com.`is`.android.views.home.bottomsheet.adapter.HomeItem
import kotlinx.coroutines.withContext

internal suspend fun HomeBottomSheetViewModel.loadGeneralDisruptions() {
    // The query runs on the caller's context; all state changes below happen on the main
    // dispatcher.
    val disruptionData = disruptions("DISRUPTIONS_INFO")
    withContext(dispatcherProvider.main) {
        if (disruptionData.isNotEmpty()) {
            disruptionItems = disruptionData
        } else {
            val list = homeItems.toMutableList()
            list.removeAll { it is HomeItem.DisruptionHeader || it is HomeItem.Disruption }
            // Cards follow homePanelOrderItems order, built from the pruned list; headers are
            // dropped when accessibility is on.
            val homeCardsItem =
                homePanelOrderItems.flatMap { filterHomeItemForHomeCard(it, list) }.toMutableList()
            if (accessibilityHelper.isAccessibilityOn()) {
                homeCardsItem.removeAll { it is HomeItem.Header }
            }
            cardOptions = homeCardsItem
            _bottomSheetList.value = homeCardsItem
        }
    }
}
