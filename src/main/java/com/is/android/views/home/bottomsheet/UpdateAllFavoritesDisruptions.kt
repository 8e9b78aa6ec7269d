/*
 * Removes every favorite line header and line from a copy of homeItems, regroups what is left by
 * homePanelOrderItems, then stores the result in cardOptions and publishes it to _bottomSheetList.
 */
package com.`is`.android.views.home.bottomsheet

import com.`is`.android.views.home.bottomsheet.adapter.HomeItem

suspend fun HomeBottomSheetViewModel.updateAllFavoritesDisruptions() {
    val newHomeItems = (homeItems).toMutableList()
    newHomeItems.removeAll { item ->
        item is HomeItem.FavoriteLineHeader || item is HomeItem.FavoriteLine
    }
    val homeCardsSorted = ArrayList<HomeItem>()

    (homePanelOrderItems).forEach { homePosition ->
        homeCardsSorted.addAll(filterHomeItemForHomeCard(homePosition, newHomeItems))
    }

    // With accessibility on, Header items are dropped as well.
    val listWithoutHeader = if ((accessibilityHelper).isAccessibilityOn()) {
        homeCardsSorted.filter { it !is HomeItem.Header }
    } else {
        homeCardsSorted
    }
    cardOptions = listWithoutHeader
    (_bottomSheetList).setValue(listWithoutHeader)
}
