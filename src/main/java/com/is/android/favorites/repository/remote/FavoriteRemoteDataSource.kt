/*
 * Forwards favorite management and account sync calls to FavoritesService, and binds every call to
 * the one networkId given at construction so callers never pass it. Each method passes its
 * arguments on unchanged and returns the service's Retrofit Response without inspecting it.
 * Retrofit's Response does not throw on HTTP error codes, so callers must check isSuccessful and a
 * possibly null body themselves. Connection failures still surface as exceptions from the
 * suspended call. The class keeps no state beyond its two constructor values, so its calls may run
 * in any order.
 */
package com.`is`.android.favorites.repository.remote

import com.`is`.android.favorites.domain.ISJourney
import com.`is`.android.favorites.domain.ISLine
import com.`is`.android.favorites.repository.local.db.entity.FavoriteLine
import com.`is`.android.favorites.repository.local.db.entity.FavoritePlace
import com.`is`.android.favorites.repository.local.db.entity.FavoriteSchedule
import com.`is`.android.favorites.repository.local.db.entity.FavoriteSearch
import com.`is`.android.favorites.repository.remote.api.request.FavoriteLineRequest
import com.`is`.android.favorites.repository.remote.api.request.FavoritePlaceRequest
import com.`is`.android.favorites.repository.remote.api.request.FavoriteSearchRequest
import com.`is`.android.favorites.repository.remote.api.request.FavoriteUpdateRequest
import com.`is`.android.favorites.repository.remote.api.request.LogoutBodyRequest
import com.`is`.android.favorites.repository.remote.api.request.schedule.IFavoriteScheduleRequest
import com.`is`.android.favorites.repository.remote.api.request.sync.FavoriteSyncRequest
import com.`is`.android.favorites.repository.remote.api.request.sync.FavoriteSyncResponse

import retrofit2.Response

/**
 * One instance serves a single network; reaching another network needs a separate instance built
 * with a different networkId.
 */
class FavoriteRemoteDataSource(
    private val service: FavoritesService,
    private val networkId: Int
) {

    /**
     * An empty list in a successful body and a failed response are different outcomes, and the
     * caller must tell them apart.
     */
    suspend fun getFavoritePlaces(): Response<List<FavoritePlace>> {
        return service.getFavoritePlaces(networkId)
    }

    suspend fun addFavoritePlace(request: FavoritePlaceRequest): Response<FavoritePlace> {
        return service.addFavoritePlace(networkId, request)
    }

    /**
     * The Unit response carries only the status, so success is judged from the HTTP code alone.
     */
    suspend fun updateFavoriteOrder(request: FavoriteUpdateRequest): Response<Unit> {
        return service.updateFavoriteOrder(networkId, request)
    }

    suspend fun updateFavoritePlace(
        favoriteId: String,
        request: FavoritePlaceRequest
    ): Response<FavoritePlace> {
        // The favoriteId picks the record to replace, and the request carries its new content; the
        // returned FavoritePlace comes from the response body, which can be null when the call
        // fails.
        return service.updateFavoritePlace(networkId, favoriteId, request)
    }

    suspend fun deleteFavoritePlace(
        favoriteId: String
    ): Response<Unit> {
        return service.deleteFavoritePlace(networkId, favoriteId)
    }

    // Lines
    suspend fun getFavoriteLines(): Response<List<FavoriteLine>> {
        return service.getFavoriteLines(networkId)
    }

    suspend fun addFavoriteLine(request: FavoriteLineRequest<ISLine>): Response<FavoriteLine> {
        return service.addFavoriteLine(networkId, request)
    }

    suspend fun deleteFavoriteLine(favoriteId: String): Response<Unit> {
        return service.deleteFavoriteLine(networkId, favoriteId)
    }

    // Schedules

    suspend fun getFavoriteSchedules(): Response<List<FavoriteSchedule>> {
        return service.getFavoriteSchedules(networkId)
    }

    /**
     * The five schedule adders all take the same IFavoriteScheduleRequest type and differ only in
     * the endpoint they reach, so the caller must choose the method that matches the kind of
     * schedule the request describes.
     */
    suspend fun addFavoriteScheduleStopArea(
        request: IFavoriteScheduleRequest
    ): Response<FavoriteSchedule> {
        return service.addFavoriteScheduleStopArea(networkId, request)
    }

    suspend fun addFavoriteScheduleStopAreaToStopArea(
        request: IFavoriteScheduleRequest
    ): Response<FavoriteSchedule> {
        return service.addFavoriteScheduleStopAreaToStopArea(networkId, request)
    }

    suspend fun addFavoriteScheduleStopAreaWithDirection(
        request: IFavoriteScheduleRequest
    ): Response<FavoriteSchedule> {
        return service.addFavoriteScheduleStopAreaWithDirection(networkId, request)
    }

    suspend fun addFavoriteScheduleStopAreaWithDisplay(
        request: IFavoriteScheduleRequest
    ): Response<FavoriteSchedule> {
        return service.addFavoriteScheduleStopAreaWithDisplay(networkId, request)
    }

    suspend fun addFavoriteScheduleStopPointWithDirection(
        request: IFavoriteScheduleRequest
    ): Response<FavoriteSchedule> {
        return service.addFavoriteScheduleStopPointWithDirection(networkId, request)
    }

    suspend fun deleteFavoriteSchedule(favoriteId: String): Response<Unit> {
        // This takes only the id, so a single delete serves schedules created by any of the five
        // adders.
        return service.deleteFavoriteSchedule(networkId, favoriteId)
    }

    // Journeys
    suspend fun getFavoriteJourneys(): Response<List<FavoriteSearch>> {
        return service.getFavoriteJourneys(networkId)
    }

    /**
     * Journeys are stored as FavoriteSearch records, so this adder and deleteFavoriteSearch below
     * form the journey pair despite their different names.
     */
    suspend fun addFavoriteJourney(request: FavoriteSearchRequest<ISJourney>): Response<FavoriteSearch> {
        return service.addFavoriteJourney(networkId, request)
    }

    suspend fun deleteFavoriteSearch(favoriteId: String): Response<Unit> {
        return service.deleteFavoriteSearch(networkId, favoriteId)
    }


    // Sync
    suspend fun syncFavorite(
        request: FavoriteSyncRequest
    ): Response<FavoriteSyncResponse> {
        // The server's FavoriteSyncResponse is returned untouched, so the caller applies the
        // result.
        return service.syncFavorite(networkId, request)
    }

    suspend fun unsyncFavorite(request: LogoutBodyRequest): Response<Unit> {
        // This maps to the service's logoutAsync endpoint and passes the LogoutBodyRequest through
        // as the body.
        return service.logoutAsync(networkId, request)
    }

}
