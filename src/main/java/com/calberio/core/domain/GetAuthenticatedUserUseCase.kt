package com.calberio.core.domain

import com.calberio.model.core.data.user.LoggedUser
import com.calberio.sdk.result.Result

/**
 * The user logged in, for the features that need one; the app binds the implementation.
 */
abstract class GetAuthenticatedUserUseCase {
    abstract suspend operator fun invoke(): Result<LoggedUser>
}
