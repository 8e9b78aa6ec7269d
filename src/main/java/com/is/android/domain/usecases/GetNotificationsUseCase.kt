/*
 * Returns notification items from the repository.
 */
package com.`is`.android.domain.usecases

import com.`is`.android.data.notification.NotificationRepository
import com.`is`.android.data.notification.model.NotificationItem

class GetNotificationsUseCase(private val repository: NotificationRepository) {

    /**
     * With fetch true it calls fetchNotifications, otherwise getNotifications; fetch defaults to
     * false.
     */
    suspend operator fun invoke(fetch: Boolean = false): List<NotificationItem> {
        return when {
            fetch -> repository.fetchNotifications()
            else -> repository.getNotifications()

        }
    }
}
