/*
 * Declares, as a Retrofit interface, the HTTP endpoints for the current user's favorite places,
 * lines, schedules and journeys, plus reordering, sync and logout. Every path starts with
 * networks/{networkId}/users/me, and @Path fills in the networkId argument. The user appears only
 * as the fixed segment me and is never a method argument. Each method is a suspend function that
 * returns Response, so non-2xx statuses come back as values and not as exceptions. Each @Body
 * object is serialized by whatever converter the Retrofit instance was built with.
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
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path

/**
 * Retrofit builds the implementation at runtime from these annotations, and
 * FavoriteRemoteDataSource wraps it to supply networkId on every call.
 */
interface FavoritesService {

    // Places
    @GET("networks/{networkId}/users/me/favorites/places")
    suspend fun getFavoritePlaces(
        @Path("networkId") networkId: Int
    ): Response<List<FavoritePlace>>

    /**
     * This uses the same path as the list GET above, so only the HTTP method separates adding a
     * place from listing places.
     */
    @POST("networks/{networkId}/users/me/favorites/places")
    suspend fun addFavoritePlace(
        @Path("networkId") networkId: Int,
        @Body request: FavoritePlaceRequest
    ): Response<FavoritePlace>

    /**
     * Reordering sits under favorites/order and not under a per-type collection; its Unit response
     * means any reply body is ignored.
     */
    @POST("networks/{networkId}/users/me/favorites/order")
    suspend fun updateFavoriteOrder(
        @Path("networkId") networkId: Int,
        @Body request: FavoriteUpdateRequest
    ): Response<Unit>

    /**
     * Updating uses POST on the item path with favoriteId filled in, so it shares its HTTP method
     * with add and differs only by the extra path segment.
     */
    @POST("networks/{networkId}/users/me/favorites/places/{favoriteId}")
    suspend fun updateFavoritePlace(
        @Path("networkId") networkId: Int,
        @Path("favoriteId") favoriteId: String,
        @Body request: FavoritePlaceRequest
    ): Response<FavoritePlace>

    @DELETE("networks/{networkId}/users/me/favorites/places/{favoriteId}")
    suspend fun deleteFavoritePlace(
        @Path("networkId") networkId: Int,
        @Path("favoriteId") favoriteId: String
    ): Response<Unit>

    // Lines
    @GET("networks/{networkId}/users/me/favorites/lines")
    suspend fun getFavoriteLines(
        @Path("networkId") networkId: Int
    ): Response<List<FavoriteLine>>

    /**
     * The body type is generic over ISLine, and Retrofit reads the full parameterized type from
     * this signature to pick the body converter.
     */
    @POST("networks/{networkId}/users/me/favorites/lines")
    suspend fun addFavoriteLine(
        @Path("networkId") networkId: Int,
        @Body request: FavoriteLineRequest<ISLine>
    ): Response<FavoriteLine>

    @DELETE("networks/{networkId}/users/me/favorites/lines/{favoriteId}")
    suspend fun deleteFavoriteLine(
        @Path("networkId") networkId: Int,
        @Path("favoriteId") favoriteId: String
    ): Response<Unit>

    // Schedules

    @GET("networks/{networkId}/users/me/favorites/schedules")
    suspend fun getFavoriteSchedules(
        @Path("networkId") networkId: Int
    ): Response<List<FavoriteSchedule>>


    /**
     * Schedule favorites are created with PUT, while places, lines and journeys are added with
     * POST; each schedule variant has its own sub-path.
     */
    @PUT("networks/{networkId}/users/me/favorites/schedules/stopArea")
    suspend fun addFavoriteScheduleStopArea(
        @Path("networkId") networkId: Int,
        @Body request: IFavoriteScheduleRequest
    ): Response<FavoriteSchedule>

    /**
     * This takes the same body interface as the other schedule adders, and only the
     * stopAreaToStopArea path segment differs.
     */
    @PUT("networks/{networkId}/users/me/favorites/schedules/stopAreaToStopArea")
    suspend fun addFavoriteScheduleStopAreaToStopArea(
        @Path("networkId") networkId: Int,
        @Body request: IFavoriteScheduleRequest
    ): Response<FavoriteSchedule>

    /**
     * The stopAreaWithDirection segment is the only difference from the stopAreaWithDisplay call
     * below.
     */
    @PUT("networks/{networkId}/users/me/favorites/schedules/stopAreaWithDirection")
    suspend fun addFavoriteScheduleStopAreaWithDirection(
        @Path("networkId") networkId: Int,
        @Body request: IFavoriteScheduleRequest
    ): Response<FavoriteSchedule>

    @PUT("networks/{networkId}/users/me/favorites/schedules/stopAreaWithDisplay")
    suspend fun addFavoriteScheduleStopAreaWithDisplay(
        @Path("networkId") networkId: Int,
        @Body request: IFavoriteScheduleRequest
    ): Response<FavoriteSchedule>

    /**
     * This is the only schedule adder whose path names a stop point and not a stop area.
     */
    @PUT("networks/{networkId}/users/me/favorites/schedules/stopPointWithDirection")
    suspend fun addFavoriteScheduleStopPointWithDirection(
        @Path("networkId") networkId: Int,
        @Body request: IFavoriteScheduleRequest
    ): Response<FavoriteSchedule>

    /**
     * A single delete path covers every schedule variant and is keyed only by favoriteId.
     */
    @DELETE("networks/{networkId}/users/me/favorites/schedules/{favoriteId}")
    suspend fun deleteFavoriteSchedule(
        @Path("networkId") networkId: Int,
        @Path("favoriteId") favoriteId: String
    ): Response<Unit>

    // Journeys

    @GET("networks/{networkId}/users/me/favorites/journeys")
    suspend fun getFavoriteJourneys(
        @Path("networkId") networkId: Int
    ): Response<List<FavoriteSearch>>

    /**
     * The response is typed FavoriteSearch, while the body is a FavoriteSearchRequest over
     * ISJourney.
     */
    @POST("networks/{networkId}/users/me/favorites/journeys")
    suspend fun addFavoriteJourney(
        @Path("networkId") networkId: Int,
        @Body request: FavoriteSearchRequest<ISJourney>
    ): Response<FavoriteSearch>

    /**
     * This deletes under journeys/ even though the method name says Search.
     */
    @DELETE("networks/{networkId}/users/me/favorites/journeys/{favoriteId}")
    suspend fun deleteFavoriteSearch(
        @Path("networkId") networkId: Int,
        @Path("favoriteId") favoriteId: String
    ): Response<Unit>

    // Sync
    @POST("networks/{networkId}/users/me/sync")
    suspend fun syncFavorite(
        @Path("networkId") networkId: Int,
        @Body request: FavoriteSyncRequest
    ): Response<FavoriteSyncResponse>

    /**
     * Logout is a POST with a body, and because the response is Response<Unit>, only the status
     * code reports the outcome.
     */
    @POST("networks/{networkId}/users/me/logout")
    suspend fun logoutAsync(
        @Path("networkId") networkId: Int,
        @Body request: LogoutBodyRequest
    ): Response<Unit>

}
