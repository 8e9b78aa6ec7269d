/*
 * Converts legacy favorite request objects of four kinds into local entities and stores each kind
 * with one bulk insert through its DAO on the repository's local data source. Each item's position
 * in the input list is passed to its conversion, so the stored order follows the list order. The
 * four functions share no state beyond those DAOs and can be called in any order.
 */
package com.`is`.android.favorites.repository

import com.calberio.log.Timber
import com.`is`.android.favorites.domain.ISJourney
import com.`is`.android.favorites.repository.local.domain.IFavoriteSchedule
import com.`is`.android.favorites.repository.remote.api.request.FavoriteLineRequest
import com.`is`.android.favorites.repository.remote.api.request.FavoritePlaceRequest
import com.`is`.android.favorites.repository.remote.api.request.FavoriteSearchRequest

/**
 * The first line gets index 0, so a list of three lines yields entities with indexes 0, 1 and 2,
 * and all are written in a single insertAll call.
 */
internal fun FavoriteRepository.migrateLegacyLines(lines: List<FavoriteLineRequest<*>>) {
    lines.mapIndexed { index, line -> line.toFavoriteLine(index) }
        .also { Timber.d("migrateLegacyLines $it") }
        .also { localDataSource.favoriteLineDao().insertAll(it) }
}

/**
 * Places are stored in list order, each under its legacy id (else its label), with its own label.
 */
internal fun FavoriteRepository.migrateLegacyPlaces(places: List<FavoritePlaceRequest>) {
    places.mapIndexed { index, place -> place.toFavoritePlace(place.favoriteId ?: place.label, index) }
        .also { localDataSource.favoritePlaceDao().insertAll(it) }
}

internal fun FavoriteRepository.migrateLegacySchedules(schedules: List<IFavoriteSchedule<*>>) {
    schedules.mapIndexed { index, schedule -> schedule.toFavoriteSchedule(index) }
        .also { localDataSource.favoriteScheduleDao().insertAll(it) }
}

internal fun FavoriteRepository.migrateLegacySearches(searches: List<FavoriteSearchRequest<ISJourney>>) {
    searches
        ?.mapIndexed { index, search -> search.toFavoriteSearch(index) }
        .also { localDataSource.favoriteJourneyDao().insertAll(it) }
}
