/*
 * Koin module that wires the user and profile screens' view models, repositories, remote data
 * sources and use cases; each get() call resolves a constructor argument by type from the loaded
 * modules. The single definitions are shared instances, while the factory definitions build a new
 * object on every resolution.
 */
package com.`is`.android.views.user

import android.app.Application
import android.content.SharedPreferences
import com.`is`.android.data.user.UserProfileRemoteDataSource
import com.`is`.android.data.user.UserRemoteDataSource
import com.`is`.android.data.user.UserRepository
import com.`is`.android.domain.usecases.GetUnreadNotificationCountUseCase
import com.`is`.android.domain.usecases.GetUserDocumentStatusUseCase
import com.`is`.android.domain.usecases.UploadUserDocumentUseCase
import com.`is`.android.domain.user.datasource.UserManager
import com.`is`.android.views.user.profile.UserProfileRepository
import com.`is`.android.views.user.profile.UserProfileViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val userModule = module {

    viewModel {
        // The explicit local types tell get() which definition to resolve, because the arguments
        // are then passed to UserViewModel by position.
        val app: Application = get()
        val sharedPreferences: SharedPreferences = get()
        val userManager: UserManager = get()
        val getUnreadNotCountUseCase: GetUnreadNotificationCountUseCase = get()
        UserViewModel(app, sharedPreferences, userManager, getUnreadNotCountUseCase)
    }

    viewModel { UserProfileViewModel(repository = get()) }

    single { GetUnreadNotificationCountUseCase(repository = get()) }

    single { UserRepository(instantRemoteDataSource = get()) }

    single { UserRemoteDataSource(service = get()) }

    // Profile module
    single { UserProfileRepository() }

    // factory is used here, so every injection of this data source receives a fresh instance
    // rather than the shared one that single would give.
    factory { UserProfileRemoteDataSource(service = get()) }

    factory { GetUserDocumentStatusUseCase(repository = get()) }

    factory { UploadUserDocumentUseCase(repository = get()) }
}
