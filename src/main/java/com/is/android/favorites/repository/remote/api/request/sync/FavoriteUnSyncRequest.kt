/*
 * Request body that wraps a subscriber under the JSON key "subscriber", building a default one
 * when none is passed.
 */
package com.`is`.android.favorites.repository.remote.api.request.sync

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class FavoriteUnSyncRequest(
    @SerializedName("subscriber") @Expose val subscriber: FavoriteSyncSubscriber = FavoriteSyncSubscriber()
)
