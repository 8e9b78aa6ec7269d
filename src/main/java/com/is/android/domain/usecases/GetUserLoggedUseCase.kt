/*
 * Builds the signed-in user from the injected user manager, fulfilling the shared
 * GetAuthenticatedUserUseCase contract.
 */
package com.`is`.android.domain.usecases

import com.calberio.core.domain.GetAuthenticatedUserUseCase
import com.calberio.model.core.data.user.LoggedUser
import com.calberio.sdk.result.Result
import com.`is`.android.domain.user.datasource.UserManager
import org.koin.core.KoinComponent
import org.koin.core.inject

class GetUserLoggedUseCase : GetAuthenticatedUserUseCase(), KoinComponent {
    /**
     * Resolved lazily through Koin, so the manager must be registered before the first invoke.
     */
    private val userManager: UserManager by inject()

    override suspend operator fun invoke(): Result<LoggedUser> {
        // With no current user an error result is returned; the user is read on each call, never
        // cached here.
        val userDomain = userManager.user ?: return Result.Error(Exception("User not logged"))
        return Result.Success(
            LoggedUser(
                userDomain.id,
                userDomain.firstname,
                userDomain.lastname,
                userDomain.imageUrl,
                userDomain.email
            )
        )
    }
}
