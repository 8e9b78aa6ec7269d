/*
 * Builds the default list for a place search: a favourites section followed by a recent-places
 * section, each led by a header item. invoke reads both lists from the repository, either the live
 * or the cached variant depending on the flag. It passes each list through a case-insensitive text
 * filter and then converts it to SearchItem values. A section whose filtered list is empty gets no
 * header, and a repository failure simply leaves its section out, so the call always yields
 * Result.Success.
 */
package com.calberio.search.domain

import com.google.android.gms.maps.model.LatLng
import com.calberio.log.Timber
import com.calberio.model.core.data.transport.Modes
import com.calberio.model.search.data.SearchPlace
import com.calberio.repository.searchplace.data.PlaceRepository
import com.calberio.sdk.result.Result
import com.calberio.search.R
import com.calberio.search.data.place.model.SearchItem
import com.calberio.search.data.place.model.toSearchPlace
import com.`is`.android.favorites.domain.ISPlace
import com.`is`.android.favorites.repository.local.db.entity.FavoritePlace
import com.`is`.android.favorites.repository.local.domain.IFavoritePlace

class GetDefaultSearchItemsUseCase(private val placeRepository: PlaceRepository) {

    /**
     * When filter is null every entry is kept. Favourites are added before recents, so the order
     * of the two fetch blocks sets the order of the sections on screen.
     */
    suspend operator fun invoke(filter: String? = null, cached: Boolean): Result<List<SearchItem>> {
        val items = mutableListOf<SearchItem>()
        val favoritesResult = if (cached.not()) {
            placeRepository.getFavoriteItems()
        } else {
            placeRepository.getCachedFavoriteItems()
        }
        // Any non-success result is ignored rather than propagated, so a failed favourites load
        // still lets recents be shown.
        if (favoritesResult is Result.Success<List<IFavoritePlace<Any>>>) {
            items.addAll(favoriteToSearchItems(favoritesResult.data, filter))
        }

        val recentResult = if (cached.not()) {
            placeRepository.getRecentPlaceItems()
        } else {
            placeRepository.getCachedRecentPlaceItems()
        }
        if (recentResult is Result.Success<List<SearchPlace>>) {
            items.addAll(recentToSearchItems(recentResult.data, filter))
        }

        return Result.Success(items.toList())
    }

    /**
     * Each favourite becomes a Place item tagged with a Favorite context that carries its
     * favoriteId and label. The section header comes first, and is added only when at least one
     * favourite survives the filter.
     */
    private fun favoriteToSearchItems(favoritePlaceItems: List<IFavoritePlace<Any>>, filterText: String? = null): List<SearchItem> {
        val searchItems = mutableListOf<SearchItem>()
        val filteredFavorites = filterList(favoritePlaceItems, filterText).takeIf { it.isNotEmpty() }
        if (filteredFavorites != null) {
            val header = SearchItem.Header(id = "FavoriteHeader", title = R.string.favorites)
            searchItems.add(header)
            filteredFavorites.forEach { favorite ->
                searchItems.add(
                    SearchItem.Place(
                        id = favorite.id,
                        name = getFavoriteName(favorite),
                        description = getFavoriteDescription(favorite),
                        city = favorite.city,
                        postalCode = favorite.postCode,
                        latLng = LatLng(favorite.position.latitude, favorite.position.longitude),
                        type = favorite.type.name,
                        icon = when (favorite.picto) {
                            // Only the HOME and WORK pictos get dedicated icons; every other picto
                            // value, null included, falls through to FAVORITE_OTHER.
                            FavoritePlace.Icon.HOME -> SearchItem.Place.Icon.FAVORITE_HOME
                            FavoritePlace.Icon.WORK -> SearchItem.Place.Icon.FAVORITE_WORK
                            else -> SearchItem.Place.Icon.FAVORITE_OTHER
                        },
                        context = SearchItem.Place.Context.Favorite(favorite.favoriteId, favorite.label),
                        modes = favorite.modes.mapNotNull {
                            try {
                                // mapNotNull drops modes that convert to null. A conversion that
                                // throws is logged and dropped too, so one bad mode never discards
                                // the whole favourite.
                                Modes.fromEnumNullable(it)
                            } catch (e: Exception) {
                                Timber.w(e)
                                null
                            }
                        }
                    )
                )
            }
        }
        return searchItems.toList()
    }

    /**
     * Home and work favourites are shown by their label, such as a user-chosen name, while all
     * others are shown by their address name. getFavoriteDescription mirrors this so the two
     * fields never repeat each other.
     */
    private fun getFavoriteName(favorite: IFavoritePlace<Any>): String {
        return when (favorite.picto) {
            FavoritePlace.Icon.HOME,
            FavoritePlace.Icon.WORK -> {
                favorite.label
            }
            else -> {
                favorite.addressName
            }
        }
    }

    /**
     * For home and work the address fills the secondary line; for other favourites the secondary
     * line is the city and postcode text, which may be null.
     */
    private fun getFavoriteDescription(favorite: IFavoritePlace<Any>): String? {
        return when (favorite.picto) {
            FavoritePlace.Icon.HOME,
            FavoritePlace.Icon.WORK -> {
                favorite.addressName
            }
            else -> {
                getCityAndPostCode(favorite)
            }
        }
    }

    /**
     * For example, city "Lyon" with postcode "69001" gives "Lyon (69001)", and a null postcode
     * gives just "Lyon". A null city gives null even when a postcode exists.
     */
    private fun getCityAndPostCode(ispFavorite: IFavoritePlace<Any>): String? {
        val city = ispFavorite.city
        if (city != null) {
            val code = ispFavorite.postCode
            if (code != null) {
                return "$city ($code)"
            }
            return city
        } else {
            return null
        }
    }

    /**
     * Matches on label, ignoring case, so the filter "home" keeps a favourite labelled "Home
     * Office". A null filter returns the input list unchanged.
     */
    private fun filterList(favoritePlaceItems: List<IFavoritePlace<Any>>, filterText: String?) =
        filterText?.let { filter ->
            favoritePlaceItems.filter { it.label.contains(filter, true) }
        } ?: favoritePlaceItems

    /**
     * Converts favourites to SearchPlace by type. Any type not listed in the when produces no
     * entry, so the output can be shorter than the input.
     */
    private fun favoriteToPlaceItems(favoritePlaceItems: List<IFavoritePlace<Any>>): List<SearchPlace> {
        val searchPlaces = mutableListOf<SearchPlace>()
        favoritePlaceItems.takeIf { it.isNotEmpty() }?.forEach { favorite ->
            when (favorite.type) {
                // Both spellings of the stop-area type map to the same PlaceType. Only this branch
                // carries transport modes, and a null modes list becomes empty.
                ISPlace.Type.STOPAREA, ISPlace.Type.STOP_AREA ->
                    searchPlaces.add(
                        SearchPlace(
                            id = favorite.id,
                            name = favorite.label,
                            place = SearchPlace.PlaceType.STOPAREA,
                            type = favorite.type.name,
                            city = favorite.city,
                            postalCode = favorite.postCode,
                            latLng = LatLng(favorite.position.latitude, favorite.position.longitude),
                            modes = favorite.modes?.mapNotNull {
                                try {
                                    Modes.fromEnumNullable(it)
                                } catch (e: Exception) {
                                    Timber.w(e)
                                    null
                                }
                            }.orEmpty()
                        )
                    )
                ISPlace.Type.ADDRESS ->
                    searchPlaces.add(
                        SearchPlace(
                            id = favorite.id,
                            name = favorite.label,
                            place = SearchPlace.PlaceType.ADDRESS,
                            type = favorite.type.name,
                            city = favorite.city,
                            postalCode = favorite.postCode,
                            latLng = LatLng(favorite.position.latitude, favorite.position.longitude)
                        )
                    )
                // Park-and-ride and park entries are built without a postal code or modes, unlike
                // stop areas and addresses.
                ISPlace.Type.PARKANDRIDE, ISPlace.Type.PARK_AND_RIDE ->
                    searchPlaces.add(
                        SearchPlace(
                            id = favorite.id,
                            name = favorite.label,
                            place = SearchPlace.PlaceType.PARKANDRIDE,
                            type = favorite.type.name,
                            city = favorite.city,
                            latLng = LatLng(favorite.position.latitude, favorite.position.longitude)
                        )
                    )
                ISPlace.Type.PARK ->
                    searchPlaces.add(
                        SearchPlace(
                            id = favorite.id,
                            name = favorite.label,
                            place = SearchPlace.PlaceType.PARK,
                            type = favorite.type.name,
                            city = favorite.city,
                            latLng = LatLng(favorite.position.latitude, favorite.position.longitude)
                        )
                    )
                else -> Unit
            }
        }
        return searchPlaces.toList()
    }

    /**
     * Recent places are given the same header-then-items shape as favourites, and share the rule
     * that no header is added when the filtered list is empty.
     */
    private fun recentToSearchItems(recentPlaces: List<SearchPlace>, filterText: String? = null): List<SearchItem> {
        val searchItems = mutableListOf<SearchItem>()
        val filteredRecents = filterSearchPlace(recentPlaces, filterText).takeIf { it.isNotEmpty() }
        if (filteredRecents != null) {
            val header = SearchItem.Header(id = "RecentSearch", title = R.string.lines_title_recent_line)
            searchItems.add(header)
            filteredRecents.forEach {
                // Places for which toSearchPlace returns null are skipped. The copy replaces the
                // context with Recent so later handling can tell these apart from favourites.
                it.toSearchPlace()?.let { place ->
                    searchItems.add(place.copy(context = SearchItem.Place.Context.Recent))
                }
            }
        }
        return searchItems.toList()
    }

    /**
     * Same rule as filterList, but it matches on the place name rather than a label.
     */
    private fun filterSearchPlace(searchPlaces: List<SearchPlace>, filterText: String?) =
        filterText?.let { filter ->
            searchPlaces.filter { it.name.contains(filter, true) }
        } ?: searchPlaces
}
