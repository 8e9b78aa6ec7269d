/*
 * Koin module that registers both schedule use cases as singletons and builds the airport and
 * flight-detail view models, filling each constructor argument with get().
 */
package com.`is`.android.views.schedules.airports

import com.`is`.android.domain.usecases.GetAirportsUseCase
import com.`is`.android.domain.usecases.GetFlightSchedulesUseCase
import com.`is`.android.views.schedules.airports.flights.FlightsDetailViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

internal val flightsModule = module {

    // As a single, one GetAirportsUseCase instance is shared by every AirportsViewModel.
    single {
        GetAirportsUseCase(get())
    }

    single {
        GetFlightSchedulesUseCase(get())
    }

    viewModel {
        AirportsViewModel(get())
    }

    viewModel {
        FlightsDetailViewModel(get(), get())
    }

}
