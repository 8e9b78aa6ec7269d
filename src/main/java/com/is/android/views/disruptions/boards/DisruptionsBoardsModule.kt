package com.`is`.android.views.disruptions.boards

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

/**
 * The disruption boards' view model, given the kind of board (a DisruptionsType name) as
 * parameter.
 */
val disruptionsBoardsModule = module {
    viewModel { (disruptionsType: String) -> DisruptionsBoardsViewModel(disruptionsType, get(), get(), get(), get(), get()) }
}
