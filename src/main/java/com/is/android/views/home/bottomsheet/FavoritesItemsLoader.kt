/*
 * Builds the favorites section of the home bottom sheet and publishes the merged list. In the
 * caller's context, load assembles a header, the home and work entries (real or placeholder), up
 * to three other favorites and the view model's recent items. It then switches to the main
 * dispatcher to swap that section into viewModel.homeItems, regroup everything card by card
 * following homePanelOrderItems, and push the result to _bottomSheetList.
 */
package com.`is`.android.views.home.bottomsheet

import com.`is`.android.R
import com.`is`.android.favorites.repository.local.db.entity.FavoritePlace
import com.`is`.android.favorites.repository.local.domain.IFavoritePlace
import com.`is`.android.views.home.bottomsheet.adapter.HomeItem
import kotlinx.coroutines.withContext

/**
 * Loads favorites items
 * Favorites by default and Recently used and add favorites from user
 **/
internal class FavoritesItemsLoader(
    private val viewModel: HomeBottomSheetViewModel,
    private val favoritePlaces: List<IFavoritePlace<Any>>?
) {
    suspend fun load() {
        val prevList = mutableListOf<HomeItem>(HomeItem.FavoriteHeader(R.string.home_bottom_sheet_header_favorite_places))

        // If the favorites list is null or has no HOME place, an UnsetFavorite placeholder is
        // added, so the home slot is always present.
        val home = favoritePlaces?.find { it.picto == FavoritePlace.Icon.HOME }
        prevList.add(home?.let {
            HomeItem.Favorite(it)
        } ?: HomeItem.UnsetFavorite(R.string.favorite_default_name_home, FavoritePlace.Icon.HOME))

        val work = favoritePlaces?.find { it.picto == FavoritePlace.Icon.WORK }
        prevList.add(work?.let {
            HomeItem.Favorite(it)
        } ?: HomeItem.UnsetFavorite(R.string.work, FavoritePlace.Icon.WORK))

        // Up to 3 other favorites besides home and work
        favoritePlaces?.minus(listOf(home, work))
            ?.take(3)?.forEach { prevList.add(HomeItem.Favorite(it as IFavoritePlace<Any>)) }

        prevList.addAll(viewModel.getRecentItemsList(prevList))

        // Adding new favorite items to previous list
        withContext(viewModel.dispatcherProvider.main) {
            val list = viewModel.homeItems.toMutableList()
            // Removing the old favorites section first keeps repeated loads from duplicating
            // entries.
            list.removeAll(FavoritesSectionFilter)
            list.addAll(prevList)

            val newAcceptedList = mutableListOf<HomeItem>()

            // Cards are appended in homePanelOrderItems order, so that list decides the section
            // order of the published list.
            viewModel.homePanelOrderItems.forEach {
                newAcceptedList.addAll(viewModel.filterHomeItemForHomeCard(it, list))
            }

            if (viewModel.accessibilityHelper.isAccessibilityOn) {
                newAcceptedList.removeAll { it is HomeItem.Header }
            }

            viewModel.setCardOptions(newAcceptedList)

            viewModel._bottomSheetList.value = newAcceptedList
        }
    }
}
