/*
 * Declares a Koin module binding the location client, managers, user session and authentication
 * use case. With createdAtStart false, each single is built lazily on first lookup and then
 * shared, while the factory yields a new instance per request.
 */
package com.`is`.android

import com.calberio.core.data.app.AppInfo
import com.calberio.core.data.session.UserSession
import com.calberio.core.domain.GetAuthenticatedUserUseCase
import com.`is`.android.domain.disruptions.LinesDisruptionManager
import com.`is`.android.domain.favorites.FavoritesManager
import com.`is`.android.domain.favorites.journey.datasource.LegacyFavoriteJourneyManager
import com.`is`.android.domain.favorites.schedules.datasource.LegacyFavoriteSchedulesManager
import com.`is`.android.domain.network.location.line.LineManager
import com.`is`.android.domain.poi.recent.RecentQueriesManager
import com.`is`.android.domain.trip.lastsearch.LastTripSearchManager
import com.`is`.android.domain.user.datasource.UserManager
import com.`is`.android.domain.usecases.GetUserLoggedUseCase
import com.`is`.android.favorites.FavoritesConfigurationProvidingApp
import com.`is`.android.favorites.domain.favorites.FavoritesManagerImpl
import com.`is`.android.infrastructure.location.FusedLocationClient
import org.koin.android.ext.koin.androidApplication
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module

/**
 * Main module of generic application injections.
 */
val appModule = module(createdAtStart = false) {
    // get() resolves the second argument by type from the graph, so resolution fails on first use
    // if no definition matches.
    single { FusedLocationClient(androidContext(), get()) }
    single { AppInfo(1) }
    single { LineManager() }
    single { LastTripSearchManager() }
    single { RecentQueriesManager() }
    single { LinesDisruptionManager(androidContext()) }
    single { UserManager(androidContext()) }
    // override = true lets this factory replace an earlier GetAuthenticatedUserUseCase binding
    // instead of raising a definition conflict.
    factory<GetAuthenticatedUserUseCase>(override = true) { GetUserLoggedUseCase() }
    single { LegacyFavoriteSchedulesManager(androidContext()) }
    // The cast throws ClassCastException if the application does not implement
    // FavoritesConfigurationProvidingApp, and the result is registered under the
    // FavoritesManagerImpl type.
    single<FavoritesManagerImpl> { FavoritesManager.getInstance(androidApplication() as FavoritesConfigurationProvidingApp) }
    single { LegacyFavoriteJourneyManager.getInstance() }
    single { UserSession() }
}
