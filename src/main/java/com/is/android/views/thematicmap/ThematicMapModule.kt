/*
 * Registers the thematic map dependencies with Koin. Each new ThematicMapRepository receives a
 * named Uri built from the configured address, and the Google map view model takes three injected
 * values.
 */
package com.`is`.android.views.thematicmap

import android.net.Uri
import com.`is`.android.Parameters
import com.`is`.android.views.thematicmap.model.ThematicMapRepository
import com.`is`.android.views.thematicmap.ui.ThematicGoogleMapViewModel
import com.`is`.android.views.thematicmap.ui.ThematicMapViewModel
import org.koin.android.ext.koin.androidApplication
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.qualifier.named
import org.koin.dsl.module

val thematicMapModule = module {

    factory { ThematicMapRepository(get(named("thematicServerBaseUrl"))) }

    // As a factory, this re-reads the address on every lookup and appends a trailing slash.
    factory<Uri>(named("thematicServerBaseUrl")) {
        Uri.parse("${Parameters.getOrConfigureAddress(androidApplication())}/")
    }

    viewModel { ThematicMapViewModel() }

    viewModel { ThematicGoogleMapViewModel(get(), get(), get()) }
}
