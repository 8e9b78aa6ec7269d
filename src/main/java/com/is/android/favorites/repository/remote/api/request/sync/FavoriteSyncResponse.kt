/*
 * Holds the reply to a favorites sync as Gson-annotated properties: the synced favorites as local
 * database entity lists with per-item errors, the sync preferences and the subscriber record.
 */
package com.`is`.android.favorites.repository.remote.api.request.sync

import com.google.gson.annotations.Expose
import com.`is`.android.favorites.repository.local.db.entity.FavoriteLine
import com.`is`.android.favorites.repository.local.db.entity.FavoritePlace
import com.`is`.android.favorites.repository.local.db.entity.FavoriteSchedule
import com.`is`.android.favorites.repository.local.db.entity.FavoriteSearch

/**
 * Only preferences has a default, so a caller that leaves it out gets a fresh
 * FavoriteSyncPreferences.
 */
data class FavoriteSyncResponse(
    @Expose val favorites: Favorites,
    @Expose val preferences: FavoriteSyncPreferences = FavoriteSyncPreferences(),
    @Expose val subscriber: SubscriberResponse
) {
    /**
     * Every parameter has a default, so Kotlin generates a no-argument constructor and any list
     * left out starts empty; the four favorite lists are var and can be reassigned, while errors
     * stays read-only.
     */
    data class Favorites(
        @Expose var places: List<FavoritePlace> = emptyList(),
        @Expose var lines: List<FavoriteLine> = emptyList(),
        @Expose var schedules: List<FavoriteSchedule> = emptyList(),
        @Expose var journeys: List<FavoriteSearch> = emptyList(),
        @Expose val errors: List<ErrorResponse> = emptyList()
    )
}
