/*
 * Koin module that wires the disruption screens: view models get their dependencies resolved by
 * type from the graph, the favorites manager is looked up again on every request, and the
 * repository and text-to-speech helper are each built once and shared.
 */
package com.`is`.android.views.disruptions

import com.calberio.core.data.network.AppNetworkManager
import com.`is`.android.Contents
import com.`is`.android.data.disruptions.DisruptionRepository
import com.`is`.android.domain.favorites.FavoritesManager
import com.`is`.android.favorites.FavoritesConfigurationProvidingApp
import com.`is`.android.helper.TTSHelper
import com.`is`.android.views.disruptions.viewmodel.DisruptionViewModel
import com.`is`.android.views.disruptions.viewmodel.FavoriteLineDisruptionViewModel
import com.`is`.android.views.schedules.nextdepartures.SchedulesViewModel
import com.`is`.android.views.schedules.stops.LineDetailViewModel
import org.koin.android.ext.koin.androidApplication
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val disruptionModule = module {
    viewModel {
        DisruptionViewModel(get())
    }
    viewModel {
        SchedulesViewModel(androidApplication())
    }
    viewModel {
        LineDetailViewModel()
    }

    viewModel {
        FavoriteLineDisruptionViewModel(get(), get())
    }
    factory {
        // Throws ClassCastException unless the running application implements
        // FavoritesConfigurationProvidingApp.
        FavoritesManager.getInstance(
                androidApplication() as FavoritesConfigurationProvidingApp)
    }



    single {
        // The network manager is requested by explicit type, so a binding for AppNetworkManager
        // must exist elsewhere in the graph.
        DisruptionRepository(Contents.get(), get<AppNetworkManager>())
    }

    single {
        TTSHelper(androidContext())
    }
}
