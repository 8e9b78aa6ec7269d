/*
 * Carries the subscriber identifier, written to JSON under the key "id".
 */
package com.`is`.android.favorites.repository.remote.api.request.sync

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class FavoriteSyncSubscriber(
    @SerializedName("id") @Expose val id: String = ""
)
