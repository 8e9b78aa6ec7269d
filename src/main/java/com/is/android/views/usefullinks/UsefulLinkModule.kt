package com.`is`.android.views.usefullinks

import com.`is`.android.data.usefullinks.UsefulLinksRemoteDataSource
import com.`is`.android.data.usefullinks.UsefulLinksRepository
import com.`is`.android.domain.usecases.GetUsefulLinkUseCase
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

/**
 * Koin wiring for the useful links: a new data source and use case per request, one shared
 * repository, and the view model that UsefulLinkFragment obtains through viewModel().
 */
val usefulLinkModule = module {
    factory { UsefulLinksRemoteDataSource(get(), get()) }
    single { UsefulLinksRepository(get()) }
    factory { GetUsefulLinkUseCase(get()) }
    viewModel { UsefulLinkViewModel(get()) }
}
