/*
 * Declares a Koin module that registers shared Android services and core helpers for injection.
 * Entries declared with single are built once per Koin container and reused, while factory entries
 * build a new instance on every injection. Several entries resolve their arguments with get(), so
 * an Android Context must be supplied through androidContext() when Koin starts.
 */
package com.calberio.core.koin

import android.content.Context
import android.content.SharedPreferences
import android.content.res.Resources
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.preference.PreferenceManager
import androidx.work.WorkManager
import com.calberio.core.data.preferences.PreferenceModes
import com.calberio.core.data.transport.CustomIconModesDelegate
import com.calberio.core.data.transport.CustomIconModesImpl
import com.calberio.core.domain.GetTicketsUseCase
import com.calberio.core.domain.NavigateToTripSearchFragmentUseCase
import com.calberio.core.domain.SetAvoidDisruptionFlag
import com.calberio.core.domain.SetRouteRefreshFlag
import com.calberio.core.util.AccessibilityHelper
import com.calberio.core.util.location.FusedLocationClient
import com.calberio.core.util.map.MapViewModelDelegate
import com.calberio.sdk.result.CoroutinesDispatcherProvider
import com.calberio.tagmanager.TagManager
import kotlinx.coroutines.Dispatchers
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module

val coreModule = module {


    single {
        CoroutinesDispatcherProvider(
            main = Dispatchers.Main, //Main ui thread

            computation = Dispatchers.Default, //CPU intensive background operations
            // calculations/database operations

            io = Dispatchers.IO // network calls / read-write files
        )
    }

    single { PreferenceManager.getDefaultSharedPreferences(androidContext()) }
    single { PreferenceModes(get()) }
    single { androidContext().resources }
    single { AccessibilityHelper(androidContext()) }

    single { FusedLocationClient(androidContext(), get()) }

    // A factory, so each consumer receives its own delegate rather than a shared one.
    factory { MapViewModelDelegate(androidContext(), get()) }

    single { TagManager() }

    // get<Context>() resolves the same Context that androidContext() returns, so both lookups fail
    // if none was supplied.
    single { WorkManager.getInstance(get<Context>()) }
    single { LocalBroadcastManager.getInstance(get<Context>()) }

    factory { SetRouteRefreshFlag() }
    factory { SetAvoidDisruptionFlag() }
    factory { NavigateToTripSearchFragmentUseCase() }

    // Registered under the interface type, so a lookup must ask for CustomIconModesDelegate;
    // asking for CustomIconModesImpl finds no definition.
    single<CustomIconModesDelegate> { CustomIconModesImpl() }

    factory { GetTicketsUseCase() }

}
