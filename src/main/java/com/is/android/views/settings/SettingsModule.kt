/*
 * Registers, in Koin, the settings screens' dependencies: a use case built on each request, one
 * shared settings delegate, and view models for journey, general, operator-mode and feature
 * settings, each resolving its constructor arguments from the container.
 */
package com.`is`.android.views.settings

import android.content.SharedPreferences
import com.calberio.core.data.network.AppNetworkManager
import com.`is`.android.data.settings.SettingsJourneyModeOptions
import com.`is`.android.domain.usecases.GetSettingsModesTripOptionsUseCase
import com.`is`.android.views.settings.general.FeaturesViewModel
import com.`is`.android.views.settings.general.SettingsDelegate
import com.`is`.android.views.settings.general.SettingsDelegateImpl
import com.`is`.android.views.settings.general.SettingsViewModel
import com.`is`.android.views.settings.journey.JourneySettingsViewModel
import com.`is`.android.views.settings.journey.OperatorModeSettingsViewModel
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val settingsModule = module {
    // factory creates a new use case on each resolution.
    factory { GetSettingsModesTripOptionsUseCase(get()) }

    // single makes every consumer, including SettingsViewModel, share one delegate instance.
    single<SettingsDelegate> { SettingsDelegateImpl() }

    viewModel {
        // The use case is resolved before the other dependencies
        val getSettingsModesTripOptionsUseCase: GetSettingsModesTripOptionsUseCase = get()
        // The fourth argument is only the network's layouts, read once when the view model is
        // created.
        JourneySettingsViewModel(
            get(),
            get(),
            get(),
            get<AppNetworkManager>().network.layouts,
            getSettingsModesTripOptionsUseCase,
            get()
        )
    }

    viewModel {
        SettingsViewModel(
            resources = get(),
            prefs = get(),
            settingsDelegate = get(),
            removePublicTokenUseCase = get(),
            networkManager = get(),
            application = get()
        )
    }

    viewModel {
        // Requesting this view model without a ModeOption parameter fails at resolution.
        val (modeOption: SettingsJourneyModeOptions.ModeOption) = it
        // Preferences are resolved before the modes
        val preferences: SharedPreferences = get()
        OperatorModeSettingsViewModel(modeOption, get(), preferences)
    }
    // androidContext() needs an Android context registered at Koin start-up.
    viewModel { FeaturesViewModel(androidContext(), get()) }
}
