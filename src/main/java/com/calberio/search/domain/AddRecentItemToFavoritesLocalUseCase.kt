/*
 * Turns a search place into a favorite place request with a star icon, its name, id, type and
 * address, then saves it through the repository. When the has_numbered_favorites flag is on, it
 * first reads the cached favorites. It then sets favoriteId to the lowest number in the configured
 * range that no cached favorite uses. If every number is taken, it returns an error carrying the
 * too-many-favorites message. A failed cache read is returned as is.
 */
package com.calberio.search.domain

import android.content.res.Resources
import com.calberio.repository.searchplace.data.PlaceRepository
import com.calberio.sdk.result.Result
import com.calberio.search.R
import com.calberio.search.data.place.model.SearchItem
import com.`is`.android.favorites.domain.ISAddress
import com.`is`.android.favorites.domain.ISPlace
import com.`is`.android.favorites.repository.local.db.entity.FavoritePlace
import com.`is`.android.favorites.repository.remote.api.request.FavoritePlaceRequest

class AddRecentItemToFavoritesLocalUseCase(private val placeRepository: PlaceRepository, private val resources: Resources) {

    suspend operator fun invoke(item: SearchItem.Place): Result<Unit> = FavoritePlaceRequest().apply {
        picto = FavoritePlace.Icon.STAR
        label = item.name
        id = item.id
        // valueOf throws IllegalArgumentException when item.type matches no ISPlace.Type constant
        // name.
        type = ISPlace.Type.valueOf(item.type)
        address = ISAddress().apply {
            city = item.city
            lat = item.latLng.latitude
            lon = item.latLng.longitude
            name = item.name
            postCode = item.postalCode
        }
    }.let { favoritePlace ->
        return if (!resources.getBoolean(R.bool.has_numbered_favorites)) {
            // Without numbered favorites, the place is added as is
            placeRepository.addFavoritePlace(favoritePlace)
        } else {
            val minVal = resources.getInteger(R.integer.numbered_favorites_min_value)
            val maxVal = resources.getInteger(R.integer.numbered_favorites_max_value)

            when (val res = placeRepository.getCachedFavoriteItems()) {
                is Result.Success -> {
                    // Take the first number in range not used by a cached favorite
                    for (i in minVal..maxVal) {
                        // Example: range 1..3 with cached favorites numbered 1 and 3 picks "2".
                        if (res.data.firstOrNull { it.favoriteId == "$i" } == null) {
                            favoritePlace.favoriteId = "$i"
                            // Returns the result of addFavoritePlace.
                            return placeRepository.addFavoritePlace(favoritePlace)
                        }
                    }
                    // Reached only when every number in the range is already used.
                    Result.Error(ArrayIndexOutOfBoundsException(resources.getString(R.string.search_too_many_favorites)))
                }
                is Result.Error -> res
            }
        }
    }
}
