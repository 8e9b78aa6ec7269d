/*
 * Builds a request body that carries up to four lists of favorites (places, journeys, schedules
 * and lines), where each entry pairs an id with an order value.
 */
package com.`is`.android.favorites.repository.remote.api.request

import com.google.gson.annotations.Expose

/**
 * Each list defaults to null, so a caller can fill in only some of the categories.
 */
data class FavoriteUpdateRequest(
    @Expose val places:            MutableList<FavoritePlaces>?    = null,
    @Expose val journeys:          MutableList<FavoriteJourneys>?  = null,
    @Expose val schedules:         MutableList<FavoriteSchedules>? = null,
    @Expose val lines:             MutableList<FavoriteLines>?     = null
) {
    /**
     * All four nested types have the same id and order fields but remain separate classes.
     */
    data class FavoritePlaces(
        @Expose val id :    String,
        @Expose val order : Int,
    )

    data class FavoriteJourneys(
        @Expose val id :    String,
        @Expose val order : Int,
    )

    data class FavoriteSchedules(
        @Expose val id :    String,
        @Expose val order : Int,
    )

    data class FavoriteLines(
        @Expose val id :    String,
        @Expose val order : Int,
    )
}
