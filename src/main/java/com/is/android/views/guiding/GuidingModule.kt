/*
 * Declares the Koin dependency graph for bike guiding and guiding screens. The two view models get
 * their collaborators from the container, and the repository, both use cases and the guiding
 * manager are shared single instances. Named qualifiers supply the activity class to launch, a
 * notification channel id and a navigation deep link. Unqualified get() calls are resolved by the
 * parameter's expected type.
 */
package com.`is`.android.views.guiding

import android.content.SharedPreferences
import com.calberio.core.data.network.AppNetworkManager
import com.`is`.android.nornetor.data.itinerary.ItineraryRepository
import com.`is`.android.nornetor.domain.BikeGuidingSearchItineraryUseCase
import com.`is`.android.nornetor.domain.NavigationDeepLink
import com.`is`.android.nornetor.domain.NavigationManagerWrapper
import com.`is`.android.helper.TTSHelper
import com.`is`.android.infrastructure.location.FusedLocationClient
import com.`is`.android.views.MainCalbeRio
import com.`is`.android.views.guiding.data.GuidingRepository
import com.`is`.android.views.guiding.geofencing.GuidingManager
import com.`is`.android.views.guiding.usecase.GetGuidingUseCase
import com.`is`.android.views.guiding.usecase.StartGuidingUseCase
import org.koin.android.ext.koin.androidApplication
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.dsl.module

val guidingModule: Module = module {
    viewModel {
        BikeGuidingViewModel(
            application = androidApplication(),
            bikeItineraryRepository = get(),
            fusedLocationClient = get(),
            navManager = get(),
            searchBikeItinerary = get(),
            prefs = get()
        )
    }
    viewModel {
        GuidingViewModel(
            application = androidApplication(),
            appNetworkManager = get(),
            guidingManager = get(),
            ttsHelper = get(),
            getGuidingUseCase = get()
        )
    }

    // Both use cases resolve this same repository instance, so they share its state.
    single { GuidingRepository() }

    single {
        StartGuidingUseCase(
            repo = get()
        )
    }

    single {
        GetGuidingUseCase(
            repo = get()
        )
    }

    // GuidingManager below selects this binding by its name, so both qualifier strings must match
    // exactly.
    factory<Class<*>>(named("mainActivityClass")) {
        MainCalbeRio::class.java
    }

    // A plain String binding can only be looked up through this qualifier.
    factory(named("guidingNotificationChannelId")) {
        "4"
    }

    // Converts the guiding manager's deep link into the nornetor navigation deep link
    factory(named("deepLinkJourneyArgs")) {
        // Because this is a factory, the shared manager's deepLink is read again on each
        // resolution, so callers get its current value rather than one captured once.
        val nd = get<GuidingManager>().deepLink
        NavigationDeepLink(
            uri = nd.uri,
            extra = nd.extra
        )
    }

    // A single, so the deep link factory above and GuidingViewModel both work with the same
    // manager.
    single {
        GuidingManager(
            activityToBeLaunched = get(named("mainActivityClass"))
        )
    }

}
