/*
 * Forwards a password reset for the given email and request to the authentication repository,
 * returning its result unchanged.
 */
package com.`is`.android.domain.usecases

import com.calberio.sdk.result.Result
import com.`is`.android.data.authentication.AuthenticationRepository
import com.`is`.android.data.authentication.model.ResetPasswordRequest

class PasswordResetUseCase(private val repository: AuthenticationRepository) {

    suspend operator fun invoke(email: String, request: ResetPasswordRequest): Result<Unit> {
        return repository.resetPassword(email, request)
    }
}
