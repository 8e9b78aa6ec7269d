/*
 * Registers with Koin how the home and around-me screens are built: a category data source and
 * repository, use cases that fetch proximity, stop-area, parking and station data, and the view
 * models that use them. Each get() resolves by the parameter's type to the one definition
 * registered for it. Repositories, network manager, resources, tag manager, dispatcher provider
 * and location client have no definition in these two modules, so the running Koin application
 * must supply them or creation throws when the object is first requested. homeAroundMeMapModule
 * alone binds IAroundMeMapDelegate.
 */
package com.calberio.homearoundme.koin

import com.google.android.gms.common.GoogleApiAvailability
import com.calberio.homearoundme.data.category.CategoryLocalDataSource
import com.calberio.homearoundme.data.category.CategoryRepository
import com.calberio.homearoundme.domain.GetAroundMeCategoriesUseCase
import com.calberio.homearoundme.domain.GetCarSharingStationInfoUseCase
import com.calberio.homearoundme.domain.GetChargingStationInfoUseCase
import com.calberio.homearoundme.domain.GetFilteredStopAreaUseCase
import com.calberio.homearoundme.domain.GetParkingInfoUseCase
import com.calberio.homearoundme.domain.GetProximityDetailedItemUseCase
import com.calberio.homearoundme.domain.GetProximityListItemsUseCase
import com.calberio.homearoundme.domain.GetProximityMapItemsUseCase
import com.calberio.homearoundme.ui.accessibility.AroundMeAccessibleViewModel
import com.calberio.homearoundme.ui.aroundme.AroundMeBottomSheetViewModel
import com.calberio.homearoundme.ui.aroundme.AroundMeDetailBottomSheetViewModel
import com.calberio.homearoundme.ui.aroundme.AroundMeMapDefaultDelegate
import com.calberio.homearoundme.ui.aroundme.IAroundMeMapDelegate
import com.calberio.homearoundme.ui.home.HomeMapViewModel
import com.calberio.homearoundme.ui.home.HomeViewModel
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val homeAroundMeModule = module {

    // A single is built once per Koin container, so the repository and every other consumer share
    // the same local data source.
    single {
        CategoryLocalDataSource(get())
    }

    single {
        CategoryRepository(localDataSource = get())
    }

    // A factory builds a new use case on each injection, so no two consumers share an instance.
    factory {
        GetAroundMeCategoriesUseCase(repository = get())
    }

    factory {
        GetProximityListItemsUseCase(
            repository = get(),
            appNetworkManager = get(),
            resources = get()
        )
    }

    factory {
        GetProximityMapItemsUseCase(
            repository = get(),
            appNetworkManager = get(),
        )
    }

    factory {
        // The declared type tells get() which definition to resolve; because that use case is a
        // factory, each detailed use case gets its own list use case.
        val gprLuc: GetProximityListItemsUseCase = get()
        GetProximityDetailedItemUseCase(
            getProximityList = gprLuc,
            repository = get(),
            appNetworkManager = get(),
            resources = get(),
        )
    }

    factory {
        GetCarSharingStationInfoUseCase(
            proximityRepository = get(),
            placeRepository = get(),
            appNetworkManager = get(),
            resources = get(),
        )
    }
    factory {
        GetChargingStationInfoUseCase(
            proximityRepository = get(),
            placeRepository = get(),
            appNetworkManager = get(),
            resources = get(),
        )
    }
    factory {
        GetParkingInfoUseCase(
            proximityRepository = get(),
            placeRepository = get(),
            appNetworkManager = get(),
            resources = get(),
        )
    }

    // viewModel instances are kept by the owning screen's ViewModelStore, so rotation reuses the
    // same view model instead of injecting a new one.
    viewModel {
        HomeViewModel(
            resources = get(),
            getProximityDetail = get(),
            tagManager = get(),
            bannersRepository = get(),
            appNetworkManager = get()
        )
    }

    viewModel {
        HomeMapViewModel(
            locationClient = get(),
            context = androidContext(),
            dispatcherProvider = get(),
            googleApiAvailability = GoogleApiAvailability.getInstance(),
            mapDelegate = get(),
            tagManager = get(),
            aroundMeMapDelegate = get(),
        )
    }

    viewModel {
        AroundMeBottomSheetViewModel(
            locationClient = get(),
            categories = get(),
            dispatcherProvider = get(),
            tagManager = get(),
            proximities = get(),
        )
    }

    viewModel {
        AroundMeDetailBottomSheetViewModel(
            updateCarStation = get(),
            parkingInfo = get(),
            updateChargingStation = get(),
        )
    }

    viewModel {
        AroundMeAccessibleViewModel(getItems = get(), locationClient = get())
    }

    // Unlike the other use cases this is a single, so all consumers share one instance and any
    // state it holds.
    single {
        GetFilteredStopAreaUseCase(repository = get(), appNetworkManager = get(), resources = get())
    }
}

val homeAroundMeMapModule = module {
    // The default delegate is exposed only under the interface type, and as a single it is one
    // instance shared by every consumer; its map-items use case is created once along with it.
    single<IAroundMeMapDelegate> {
        AroundMeMapDefaultDelegate(
            context = get(),
            dispatcherProvider = get(),
            getMapItems = get()
        )
    }
}
