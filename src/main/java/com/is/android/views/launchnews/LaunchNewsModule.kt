/*
 * Registers with Koin how to build the launch news view model and its use case, repository and
 * remote data source, each resolving its constructor arguments from the container by type.
 */
package com.`is`.android.views.launchnews

import com.`is`.android.data.launchnews.LaunchNewsRemoteDataSource
import com.`is`.android.data.launchnews.LaunchNewsRepository
import com.`is`.android.domain.usecases.GetLaunchNewsUseCase
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

internal val launchNewsModule = module {
    viewModel {
        LaunchNewsViewModel(
            getNews = get(),
            dispatcherProvider = get()
        )
    }
    // A factory definition creates a new use case on every lookup rather than sharing one.
    factory {
        GetLaunchNewsUseCase(
            get()
        )
    }
    // Single definitions keep one repository instance for the whole container, as with the data
    // source below.
    single {
        LaunchNewsRepository()
    }
    single {
        LaunchNewsRemoteDataSource(
                get(),
                get()
        )
    }
}
