/*
 * Turns the unread-notification call into a Result: Success with an UnreadNotificationCount, a
 * parsed error, or Result.Error for a thrown Exception.
 */
package com.`is`.android.data.user

import com.calberio.sdk.result.Result
import com.calberio.sdk.result.parseError
import com.`is`.android.data.remote.InstantCoreV1Service
import com.`is`.android.data.user.model.UnreadNotificationCount
import com.`is`.android.data.user.model.toUnreadNotificationCount

/**
 * The user's data kept by the core back end.
 */
class UserRemoteDataSource(private val service: InstantCoreV1Service) {

    suspend fun getUnreadNotificationCount(): Result<UnreadNotificationCount> = try {
        val response = service.unreadNotificationsCount()
        val body = response.body()
        // UserRepository's fetcher rethrows any Result.Error returned from here, so a failure
        // never reaches its Store as a value.
        if (response.isSuccessful && body != null) Result.Success(body.toUnreadNotificationCount()) else response.parseError()
    } catch (e: Exception) {
        Result.Error(e)
    }
}
