package com.`is`.android.domain.usecases

import com.dropbox.android.external.store4.fresh
import com.dropbox.android.external.store4.get
import com.calberio.sdk.result.Result
import com.`is`.android.data.user.UserRepository
import com.`is`.android.data.user.model.UnreadNotificationCount
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class GetUnreadNotificationCountUseCase(private val repository: UserRepository) {

    /**
     * Runs on the IO dispatcher so the store lookup never blocks the calling thread.
     */
    suspend operator fun invoke(withCache: Boolean = true): Result<UnreadNotificationCount> = withContext(Dispatchers.IO) {
        // With the cache allowed, a stored count may be returned; otherwise the store is forced to
        // fetch a new value. A failed load, which the store throws, is returned as an error.
        try {
            if (withCache) {
                repository.notificationCount.get(Unit)
            } else {
                repository.notificationCount.fresh(Unit)
            }
        } catch (e: Exception) {
            Result.Error(e)
        }
    }
}
