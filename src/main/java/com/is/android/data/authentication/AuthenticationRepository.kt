package com.`is`.android.data.authentication

import com.calberio.sdk.result.Result
import com.`is`.android.data.authentication.model.ResetPasswordRequest

/**
 * This class defines operations between the Authentication feature and the app.
 */
class AuthenticationRepository(
        private val remoteDataSource: AuthenticationRemoteDataSource
) {

    /**
     * Sends a request to reset the password associated to this email.
     *
     * @return Result containing if the reset password has been asked
     */
    suspend fun resetPassword(
            email: String,
            request: ResetPasswordRequest
    ): Result<Unit> {
        // Failures come back as Result.Error from the data source, including network exceptions,
        // so this call does not throw for them.
        return remoteDataSource.resetPassword(email, request)
    }
}
