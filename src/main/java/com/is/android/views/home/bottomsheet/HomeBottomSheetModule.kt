/*
 * Declares the Koin dependency graph behind the home bottom sheet: a view model, the use cases
 * that supply its data, and the repositories and data sources beneath them. Each `single` builds
 * its instance lazily on first request and then reuses it for the life of the Koin container.
 * Every `get()` resolves a constructor argument by its type from whatever modules are loaded.
 */
package com.`is`.android.views.home.bottomsheet

import com.`is`.android.Contents
import com.`is`.android.ISAppSourceProvider
import com.`is`.android.Parameters
import com.`is`.android.domain.usecases.GetActiveWeekUseCase
import com.`is`.android.domain.usecases.GetRidesharingActiveWeekUseCase
import com.`is`.android.domain.usecases.GetBookingsUseCase
import com.`is`.android.domain.usecases.GetFavoriteDisruptionsUseCase
import com.`is`.android.domain.usecases.GetFavoriteJourneyTrafficAlertingUseCase
import com.`is`.android.domain.usecases.GetFavoriteNextDepartureUseCase
import com.`is`.android.domain.usecases.GetGeneralDisruptionUseCase
import com.`is`.android.domain.usecases.GetHomeTodUserJourneysUseCase
import com.`is`.android.domain.usecases.GetProximityUseCase
import com.`is`.android.domain.usecases.GetRideSharingUserJourneysUseCase
import com.`is`.android.domain.usecases.GetTodLiveUserJourneysUseCase
import com.`is`.android.data.journey.JourneyRemoteDataSource
import com.`is`.android.data.journey.JourneyRepository
import com.`is`.android.data.proximity.ProximityRepository
import com.`is`.android.data.userjourney.UserJourneyDataSource
import com.`is`.android.data.userjourney.UserJourneyRepository
import org.koin.android.ext.koin.androidApplication
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val bottomSheetModule = module {
    // The view model is scoped to its Android owner rather than kept as a singleton, and its two
    // arguments are resolved by the constructor's parameter types.
    viewModel {
        HomeBottomSheetViewModel(
            get(),
            get(),
        )
    }
    // The cast fails with a ClassCastException on first resolution if the running Application does
    // not implement ISAppSourceProvider.
    single<ISAppSourceProvider> { androidApplication() as ISAppSourceProvider }
    single { GetFavoriteJourneyTrafficAlertingUseCase(get()) }
    single { GetFavoriteDisruptionsUseCase(get()) }
    single { GetProximityUseCase(get()) }
    single { GetFavoriteNextDepartureUseCase(get()) }
    single { GetGeneralDisruptionUseCase(get()) }
    single { GetHomeTodUserJourneysUseCase(get()) }
    single { GetTodLiveUserJourneysUseCase(get()) }
    single { GetBookingsUseCase(get()) }
    single {
        JourneyRepository(
            get()
        )
    }
    single {
        JourneyRemoteDataSource(
            get()
        )
    }
    single {
        // Contents.get() is evaluated only when this repository is first requested, and the value
        // is then kept inside the singleton.
        ProximityRepository(
            androidContext(),
            Contents.get(),
            get()
        )
    }
    single {
        UserJourneyRepository(
            get()
        )
    }
    single {
        UserJourneyDataSource(
            get(),
            get()
        )
    }
    // The mode is read once, at first resolution, so later changes to the setting do not switch
    // implementations. The binding takes the type both branches share.
    single { if (Parameters.isRidesharingMode(androidContext())) GetRidesharingActiveWeekUseCase(get()) else GetActiveWeekUseCase() }
    single { GetRideSharingUserJourneysUseCase() }
}
