/*
 * Registers the search feature's dependencies with Koin: its use cases as factories and
 * SearchViewModel, which gets them plus three values from the caller. SearchViewModel needs
 * DeleteSearchItemByIdLocalUseCase from deleteSearchItemByIdModule, so that module must be loaded
 * with searchModule or creating the view model fails.
 */
package com.calberio.search.koin

import com.calberio.core.util.Feature
import com.calberio.model.core.data.place.Poi
import com.calberio.search.domain.AddPlaceLocalUseCase
import com.calberio.search.domain.AddRecentItemToFavoritesLocalUseCase
import com.calberio.search.domain.DeleteFavoritePlaceByIdUseCase
import com.calberio.search.domain.DeleteSearchItemByIdLocalUseCase
import com.calberio.search.domain.GetDefaultSearchItemsUseCase
import com.calberio.search.domain.GetRecentItemsLocalUseCase
import com.calberio.search.domain.GetSearchItemsRemoteUseCase
import com.calberio.search.domain.UpdateLocalPlaceUseCase
import com.calberio.search.ui.SearchViewModel
import com.`is`.android.favorites.domain.favorites.FavoritesManagerImpl
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val recentItemsModule = module {
    // Each request builds a new instance, and get() resolves the argument by the constructor's
    // parameter type.
    factory {
        GetRecentItemsLocalUseCase(get())
    }
}

val updateLocalPlacesModule = module {
    factory {
        UpdateLocalPlaceUseCase(get())
    }
}

val deleteSearchItemByIdModule = module {
    factory {
        DeleteSearchItemByIdLocalUseCase(get())
    }
}

val searchModule = module {
    factory {
        GetDefaultSearchItemsUseCase(get())
    }
    factory {
        GetSearchItemsRemoteUseCase(get(), get(), get())
    }
    factory {
        AddPlaceLocalUseCase(get())
    }
    factory {
        // Koin looks up FavoritesManagerImpl itself, so a binding registered only under another
        // type would not match.
        DeleteFavoritePlaceByIdUseCase(get<FavoritesManagerImpl>(), get())
    }
    factory {
        AddRecentItemToFavoritesLocalUseCase(get(), get())
    }
    // Koin passes the parameters by position from the caller's parametersOf, so callers must give
    // origin, destination and mode in that order; either Poi may be null.
    viewModel { (initialOrigin: Poi?, initialDestination: Poi?, searchMode: Feature.Search.SearchMode) ->
        SearchViewModel(
            initialOrigin,
            initialDestination,
            searchMode,
            get<GetDefaultSearchItemsUseCase>(),
            get<GetSearchItemsRemoteUseCase>(),
            get<AddPlaceLocalUseCase>(),
            get<DeleteSearchItemByIdLocalUseCase>(),
            get<DeleteFavoritePlaceByIdUseCase>(),
            get<AddRecentItemToFavoritesLocalUseCase>(),
            get(),
            get(),
            get()
        )
    }
}
