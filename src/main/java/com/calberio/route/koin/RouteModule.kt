/*
 * Declares the Koin bindings for the route feature. Use cases are registered as shared singletons,
 * and two flag types from the core domain are rebound to route-domain implementations. View models
 * receive runtime parameters from the caller and resolve their other constructor arguments by type
 * from the container.
 */
package com.calberio.route.koin

import androidx.lifecycle.SavedStateHandle
import com.calberio.core.domain.SetAvoidDisruptionFlag
import com.calberio.core.domain.SetRouteRefreshFlag
import com.calberio.model.core.data.network.AppNetwork
import com.calberio.route.domain.AvoidLineUseCase
import com.calberio.route.domain.AvoidStopUseCase
import com.calberio.route.domain.GetAvoidItemsUseCase
import com.calberio.route.domain.GetAvoidLinesRequestUseCase
import com.calberio.route.domain.GetAvoidStopsRequestUseCase
import com.calberio.route.domain.GetJourneyUseCase
import com.calberio.route.domain.GetSavedJourneyRequestUseCase
import com.calberio.route.domain.RemoveAvoidLineUseCase
import com.calberio.route.domain.RemoveAvoidStopUseCase
import com.calberio.route.domain.SaveJourneyRequestUseCase
import com.calberio.route.domain.StartRoadMapUseCase
import com.calberio.route.ui.RouteViewModel
import com.calberio.route.ui.result.ResultViewModel
import com.calberio.route.ui.via.ViaViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val routeModule = module {
    // Each `get()` resolves a constructor argument by type from whichever loaded module provides
    // it.
    single { GetJourneyUseCase(get(), get()) }
    single { StartRoadMapUseCase(get()) }
    single { GetSavedJourneyRequestUseCase(get()) }
    single { SaveJourneyRequestUseCase(get()) }
    single { GetAvoidLinesRequestUseCase(get()) }
    single { GetAvoidStopsRequestUseCase(get()) }
    single { GetAvoidItemsUseCase(get()) }
    single { RemoveAvoidLineUseCase(get()) }
    single { RemoveAvoidStopUseCase(get()) }
    // The fully qualified name picks the route-domain class, because the imported name is the core
    // type. `override = true` lets this binding replace an existing one, and `factory` creates a
    // new instance for each injection.
    factory<SetRouteRefreshFlag>(
        override = true,
        definition = { com.calberio.route.domain.SetRouteRefreshFlag() }
    )
    factory<SetAvoidDisruptionFlag>(
        override = true,
        definition = { com.calberio.route.domain.SetAvoidDisruptionFlag() }
    )
    // The caller must supply the handle through injection parameters. The ten `get()` arguments
    // follow the constructor order.
    viewModel { (handle: SavedStateHandle) ->
        RouteViewModel(
            handle,
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get()
        )
    }
    viewModel { ViaViewModel() }
    // The itinerary comes from the caller's injection parameters, not from the container.
    viewModel { (itinerary: AppNetwork.Layouts.Itinerary) ->
        ResultViewModel(
            itinerary,
            get(),
            get()
        )
    }
}

/**
 * This use case resolves only where this module is loaded.
 */
val avoidLineModule = module {
    single { AvoidLineUseCase(get()) }
}

val avoidStopModule = module {
    single { AvoidStopUseCase(get()) }
}
