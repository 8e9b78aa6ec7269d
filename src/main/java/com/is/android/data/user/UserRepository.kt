package com.`is`.android.data.user

import com.calberio.sdk.result.Result
import com.dropbox.android.external.store4.Fetcher
import com.dropbox.android.external.store4.Store
import com.dropbox.android.external.store4.StoreBuilder
import com.`is`.android.data.user.model.UnreadNotificationCount

class UserRepository(private val instantRemoteDataSource: UserRemoteDataSource) {

    /**
     * The count of unread notifications, kept in memory: get() answers from memory once loaded,
     * fresh() asks the server again. A failed load is thrown, not kept, so the next get() asks again.
     */
    val notificationCount: Store<Unit, Result<UnreadNotificationCount>> = StoreBuilder.from(
        Fetcher.of { _: Unit -> instantRemoteDataSource.getUnreadNotificationCount().also { if (it is Result.Error) throw it.exception } }
    ).build()
}
