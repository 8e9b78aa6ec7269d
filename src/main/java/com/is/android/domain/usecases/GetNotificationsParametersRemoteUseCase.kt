/*
 * Fulfils the UseCase contract by returning whatever the notification parameter repository's
 * getNotificationItems yields.
 */
package com.`is`.android.domain.usecases

import com.calberio.sdk.result.UseCase
import com.`is`.android.data.notification.parameter.NotificationParameterRepository

class GetNotificationsParametersRemoteUseCase(private val repository: NotificationParameterRepository) : UseCase() {

    override suspend operator fun invoke() = repository.getNotificationItems()
}
