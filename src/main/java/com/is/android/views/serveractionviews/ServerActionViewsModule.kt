/*
 * Declares the Koin bindings of the server-action screens: use cases built fresh on each request,
 * and view models that take their screen arguments as Koin parameters. A screen asks for its view
 * model with parametersOf, in the order the lambda destructures them. Koin fills every other get()
 * from its other modules. The bike detail use case takes Resources from androidContext(), so Koin
 * must have been started with an Android context.
 */
package com.`is`.android.views.serveractionviews

import com.`is`.android.domain.usecases.CancelBookingUseCase
import com.`is`.android.domain.usecases.GetPlaceItemBrandUseCase
import com.`is`.android.domain.usecases.GetRideSharingUserJourneyUseCase
import com.`is`.android.domain.usecases.PostBookingUseCase
import com.`is`.android.domain.usecases.PostLockVehicleWithCodeUseCase
import com.`is`.android.domain.usecases.PostUnlockVehicleUseCase
import com.`is`.android.domain.usecases.GetProximityBikeStationBikeDetailUseCase
import com.`is`.android.domain.usecases.GetProximityBikeStationBikesUseCase
import com.`is`.android.domain.usecases.GetProximityCarStationCarDetailUseCase
import com.`is`.android.domain.usecases.GetProximityCarStationCarVehiclesUseCase
import com.`is`.android.views.serveractionviews.bikestationdetail.BikeStationDetailViewModel
import com.`is`.android.views.serveractionviews.carvehicledetail.list.CarVehicleDetailImpl
import com.`is`.android.views.serveractionviews.carvehicledetail.list.CarVehicleDetailViewModel
import com.`is`.android.views.serveractionviews.commercialbranditemdetail.CodeValidationImpl
import com.`is`.android.views.serveractionviews.commercialbranditemdetail.CommercialBrandItemDetailImpl
import com.`is`.android.views.serveractionviews.commercialbranditemdetail.CommercialBrandItemDetailViewModel
import com.`is`.android.views.serveractionviews.ridesharingaddetail.RidesharingAdDetailImpl
import com.`is`.android.views.serveractionviews.ridesharingaddetail.RidesharingAdDetailViewModel
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

/**
 * The screens a server action opens on a mobility station: its bikes or cars, a vehicle's detail,
 * the ride-sharing ads of a place. Their arguments come as parameters.
 */
val serverActionViewsModule = module {
    factory { GetProximityBikeStationBikesUseCase(get()) }
    factory { GetProximityCarStationCarVehiclesUseCase(get()) }
    factory { GetPlaceItemBrandUseCase(get(), get()) }
    factory { GetProximityCarStationCarDetailUseCase(get(), get()) }
    // Resources are read when this factory runs, from the context given to Koin at start, not when
    // the module is declared.
    factory { GetProximityBikeStationBikeDetailUseCase(get(), get(), androidContext().resources) }
    // the MaaS use cases that the server actions' blocks ask Koin for (book, cancel, unlock, lock, a ride-sharing booking)
    factory { PostBookingUseCase() }
    factory { CancelBookingUseCase() }
    factory { PostUnlockVehicleUseCase() }
    factory { PostLockVehicleWithCodeUseCase() }
    factory { GetRideSharingUserJourneyUseCase() }

    // Parameters are matched by position, so the bike station screen must pass the proximity item
    // id as its only parametersOf value.
    viewModel { (proximityItemId: String) -> BikeStationDetailViewModel(proximityItemId, get(), get()) }
    // A new CarVehicleDetailImpl is built each time a view model is created, so no two screens
    // share one.
    viewModel { (context: CarVehicleContext) -> CarVehicleDetailViewModel(CarVehicleDetailImpl(context, get(), get()), get()) }
    // Takes no parameters, and a new RidesharingAdDetailImpl comes with each view model.
    viewModel { RidesharingAdDetailViewModel(RidesharingAdDetailImpl()) }
    // Takes three positional parameters in this order. CommercialBrandItemDetailFragment passes
    // the context, call context and date read from its arguments, and the last two may be null.
    viewModel { (context: ItemDetailContext, callContext: String?, date: String?) ->
        CommercialBrandItemDetailViewModel(callContext, date, CommercialBrandItemDetailImpl(context, get(), get()), CodeValidationImpl(), get())
    }
}
