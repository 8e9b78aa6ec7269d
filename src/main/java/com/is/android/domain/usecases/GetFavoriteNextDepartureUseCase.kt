/*
 * Passes a favorite schedule item to the favorite next-departure repository and returns the item
 * the repository gives back.
 */
package com.`is`.android.domain.usecases

import com.`is`.android.data.schedules.favorites.FavoriteNextDepartureRepository
import com.`is`.android.views.home.bottomsheet.adapter.HomeItem

class GetFavoriteNextDepartureUseCase(private val favoriteNextDepartureRepository: FavoriteNextDepartureRepository) {
    suspend operator fun invoke(
        fav: HomeItem.FavoriteSchedule
    ): HomeItem.FavoriteSchedule {
        return favoriteNextDepartureRepository.getFavoriteNextDeparture(fav)
    }
}
