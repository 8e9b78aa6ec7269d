/*
 * Sends the given notification parameter items to the repository's update and returns its result;
 * no validation happens here, so an empty list is passed on as is.
 */
package com.`is`.android.domain.usecases

import com.calberio.sdk.result.Result
import com.`is`.android.data.notification.parameter.NotificationParameterRepository
import com.`is`.android.data.notification.parameter.model.NotificationParameterItem

class UpdateNotificationsRemoteUseCase(private val repository: NotificationParameterRepository) {

    suspend operator fun invoke(notificationItem: List<NotificationParameterItem>): Result<Unit> {
        return repository.updateNotificationItems(notificationItem)
    }
}
