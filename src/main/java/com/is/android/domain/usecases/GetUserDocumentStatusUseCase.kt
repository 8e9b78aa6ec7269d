/*
 * Asks the profile repository for the user's document status and returns its result as is, with no
 * mapping or error handling.
 */
package com.`is`.android.domain.usecases

import com.calberio.sdk.result.Result
import com.`is`.android.data.user.model.UserDocumentStatus
import com.`is`.android.views.user.profile.UserProfileRepository

class GetUserDocumentStatusUseCase(private val repository: UserProfileRepository) {

    suspend operator fun invoke(): Result<UserDocumentStatus> {
        return repository.requestDocumentStatus()
    }
}
