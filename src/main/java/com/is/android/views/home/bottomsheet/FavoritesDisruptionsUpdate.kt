/*
 * Rebuilds the favorite-line part of the bottom sheet from disruptions found for the given line
 * ids. With disruptions, favoriteLineItems gets the output of filterLineTimeSortedDisruptions.
 * With none, every favorite line header and line is removed, and the remaining items are regrouped
 * in homePanelOrderItems order, stored in cardOptions and published.
 */
package com.`is`.android.views.home.bottomsheet

import com.`is`.android.views.home.bottomsheet.adapter.HomeItem

suspend fun HomeBottomSheetViewModel.updateFavoritesDisruptions(lineIds: List<String>) {
    val disruptions = (favoriteDisruptions)(lineIds)
    if (disruptions.isNotEmpty()) {
        (favoriteLineItems) =
            filterLineTimeSortedDisruptions(disruptions, lineIds)
    } else {
        // Works on a copy, so homeItems itself is not changed here.
        val newHomeItems = (homeItems).toMutableList()
        newHomeItems.removeAll { item ->
            item is HomeItem.FavoriteLineHeader || item is HomeItem.FavoriteLine
        }
        val homeCardsSorted = ArrayList<HomeItem>()
        (homePanelOrderItems).forEach { homePosition ->
            homeCardsSorted.addAll(filterHomeItemForHomeCard(homePosition, newHomeItems))
        }
        // The header-free list is shaped and published while accessibility is on; otherwise the
        // full sorted list is.
        val listWithoutHeader = if ((accessibilityHelper).isAccessibilityOn()) {
            homeCardsSorted.filter { item -> item !is  HomeItem.Header }
        } else {
            homeCardsSorted
        }
        cardOptions = listWithoutHeader
        (_bottomSheetList).setValue(listWithoutHeader)
    }
}
