/*
 * Declares the rocket hub's Koin bindings: a new actions delegate on each request, a view model
 * under Koin's view model scoping, and a single shared RocketView.
 */
package com.`is`.android.views.rocket

import com.`is`.android.views.rocket.rockethub.RocketHubActionsDelegate
import com.`is`.android.views.rocket.rockethub.RocketHubActionsDelegateImpl
import com.`is`.android.views.rocket.rockethub.RocketView
import com.`is`.android.views.rocket.rockethub.RocketViewImpl
import com.`is`.android.views.rocket.ui.RocketHubViewModel
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

/** The rocket hub: its actions, its view model and the centre button's animations. */
val rocketModule = module {
    factory<RocketHubActionsDelegate> { RocketHubActionsDelegateImpl(androidContext()) }
    // get() resolves the view model's argument by its type from the definitions Koin holds.
    viewModel { RocketHubViewModel(get()) }
    single<RocketView> { RocketViewImpl() }
}
