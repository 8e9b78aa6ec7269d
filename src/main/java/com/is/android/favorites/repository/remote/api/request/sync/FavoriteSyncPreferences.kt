/*
 * Holds sync preferences as one tripPlanner field, which defaults to a new TripPlanner when no
 * argument is given.
 */
package com.`is`.android.favorites.repository.remote.api.request.sync

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class FavoriteSyncPreferences(
        @Expose
        @SerializedName("tripPlanner")
        val tripPlanner: TripPlanner = TripPlanner()
)
