/*
 * Registers a Koin module that builds the main activity's view model from one shared bottom-bar
 * mapper, two shared delegates and two network use cases.
 */
package com.`is`.android.views

import com.`is`.android.domain.bottombar.BottomNavigationViewMapper
import com.`is`.android.domain.usecases.GetIfLocalNetworkExistUseCase
import com.`is`.android.domain.usecases.GetNetworkUseCase
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val mainActivityModule = module {
    single { BottomNavigationViewMapper() }
    single<StartFlowDelegate> { StartFlowDelegateImpl(get()) }
    single<ResourcesDelegate> { ResourcesDelegateImpl() }

    // Factory definitions create a new use case instance on every injection, while single
    // definitions are built once and shared.
    factory { GetIfLocalNetworkExistUseCase(get()) }
    factory { GetNetworkUseCase(get(), get()) }

    // Each get() is matched by the type of its constructor parameter, so every parameter type
    // needs a registered definition.
    viewModel { MainActivityViewModel(androidContext(), get(), get(), get()) }
}
