/*
 * Models the JSON body of a favorites sync request as nested data classes that Gson serializes: a
 * subscriber, the favorites grouped by kind, and preferences. Every field carries @Expose, so each
 * one is kept even when Gson is set to skip unannotated fields.
 */
package com.`is`.android.favorites.repository.remote.api.request.sync

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.`is`.android.favorites.domain.ISJourney
import com.`is`.android.favorites.repository.remote.api.request.FavoriteLineRequest
import com.`is`.android.favorites.repository.remote.api.request.FavoritePlaceRequest
import com.`is`.android.favorites.repository.remote.api.request.FavoriteSearchRequest
import com.`is`.android.favorites.repository.remote.api.request.schedule.IFavoriteScheduleRequest

/**
 * Each part defaults to a new instance, so FavoriteSyncRequest() is already complete; only
 * preferences may be null.
 */
data class FavoriteSyncRequest(
    @SerializedName("subscriber") @Expose val subscriber: FavoriteSyncSubscriber = FavoriteSyncSubscriber(),
    @SerializedName("favorites") @Expose val favorites: Favorites = Favorites(),
    @SerializedName("preferences") @Expose val preferences: FavoriteSyncPreferences? = FavoriteSyncPreferences()
) {
    /**
     * The lists start null, and by default Gson leaves a null field out of the JSON, while an
     * empty list is sent as [].
     */
    data class Favorites(
        @Expose var places: List<FavoritePlaceRequest>? = null,
        @Expose var lines: List<FavoriteLineRequest<*>>? = null,
        @Expose var schedules: Schedules? = null,
        @Expose var journeys: List<FavoriteSearchRequest<ISJourney>>? = null
    ) {
        /**
         * All five lists start empty and mutable, so callers append entries per category, and each
         * key is always present.
         */
        data class Schedules(
            @Expose var stopAreaSchedules: MutableList<IFavoriteScheduleRequest> = mutableListOf(),
            @Expose var stopAreaToStopAreaSchedules: MutableList<IFavoriteScheduleRequest> = mutableListOf(),
            @Expose var stopAreaWithDirectionSchedules: MutableList<IFavoriteScheduleRequest> = mutableListOf(),
            @Expose var stopAreaWithDisplaySchedules: MutableList<IFavoriteScheduleRequest> = mutableListOf(),
            @Expose var stopPointWithDirectionSchedules: MutableList<IFavoriteScheduleRequest> = mutableListOf()
        )
    }
}
