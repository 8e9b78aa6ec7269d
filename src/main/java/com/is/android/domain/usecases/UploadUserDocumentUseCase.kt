/*
 * Passes a prepared multipart document part to the profile repository's upload and returns the
 * result without changing or catching it.
 */
package com.`is`.android.domain.usecases

import com.calberio.sdk.result.Result
import com.`is`.android.views.user.profile.UserProfileRepository
import okhttp3.MultipartBody

class UploadUserDocumentUseCase(private val repository: UserProfileRepository) {

    suspend operator fun invoke(payload: MultipartBody.Part): Result<Unit> {
        return repository.uploadDocument(payload)
    }
}
