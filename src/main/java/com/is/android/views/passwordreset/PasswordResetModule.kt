/*
 * Registers the password reset chain with Koin: one view model per owner, plus singleton data
 * source, repository and use case, each built by its factory object.
 */
package com.`is`.android.views.passwordreset

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val updatePasswordModule = module {
    viewModel { PasswordResetViewModelFactory.invoke(this, it) }

    single { AuthenticationRemoteDataSourceFactory.invoke(this, it) }

    single { AuthenticationRepositoryFactory.invoke(this, it) }

    single { PasswordResetUseCaseFactory.invoke(this, it) }
}
