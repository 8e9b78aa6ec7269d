@file:JvmName("FavoritesManagerExtKt")

package com.`is`.android.domain.favorites

import com.`is`.android.favorites.repository.FavoriteRepository
import com.`is`.android.favorites.repository.remote.api.request.sync.FavoriteSyncPreferences
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

/** Sends the device's favourites to the user's account; the server's lists then replace them. */
fun syncInternal(repository: FavoriteRepository) {
    GlobalScope.launch(Dispatchers.IO) { repository.syncFavorites(FavoriteSyncPreferences()) }
}

/** Whether favourites go to the account (and the server) as they change. */
fun syncAfterUpdateInternal(repository: FavoriteRepository, syncAfterUpdate: Boolean?) {
    repository.prefs.edit().putBoolean(FavoriteRepository.SYNC_AFTER_UPDATE, syncAfterUpdate == true).apply()
}

/**
 * Stops syncing: the account is told the device leaves it, with the token of the user leaving, so
 * before the device forgets it (UserViewModel clears the user right after).
 */
fun unsyncFavorites(repository: FavoriteRepository) {
    runBlocking(Dispatchers.IO) { repository.unsyncFavorites() }
}
