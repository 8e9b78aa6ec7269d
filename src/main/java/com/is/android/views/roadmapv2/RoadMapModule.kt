package com.`is`.android.views.roadmapv2

import org.koin.android.ext.koin.androidApplication
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * The road map's view model, shared by the road map screen and its map (both ask the activity for
 * it), with the guidance's manager and repository from guidingModule.
 */
val roadMapModule: Module = module {
    viewModel { RoadMapViewModel(androidApplication(), get(), get()) }
}
