/*
 * Registers the around-me map wiring with Koin. The three use cases are factories, so each lookup
 * builds a new instance. The map delegate is one shared instance, bound as IAroundMeMapDelegate,
 * that combines those use cases with a default delegate built in place.
 */
package com.calberio.homearoundme.koin

import com.calberio.homearoundme.domain.GetAllProximityMapItemsUseCase
import com.calberio.homearoundme.domain.GetClusteringConfigUseCase
import com.calberio.homearoundme.domain.GetProximityMapItemsInBoundUseCase
import com.calberio.homearoundme.ui.aroundme.AroundMeMapClusterDelegate
import com.calberio.homearoundme.ui.aroundme.AroundMeMapDefaultDelegate
import com.calberio.homearoundme.ui.aroundme.IAroundMeMapDelegate
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module

val homeAroundMeClusterModule = module {
    factory {
        GetClusteringConfigUseCase(
            repository = get()
        )
    }
    factory {
        GetProximityMapItemsInBoundUseCase(
            proximityRepository = get(),
            appNetworkManager = get()
        )
    }
    factory {
        GetAllProximityMapItemsUseCase(
            proximityRepository = get(),
            appNetworkManager = get()
        )
    }
    // createdAtStart makes Koin build this when the container starts, so every dependency resolved
    // below must be registered by then.
    single<IAroundMeMapDelegate>(createdAtStart = true) {
        AroundMeMapClusterDelegate(
            scope = androidContext(),
            coroutineDispatcherProvider = get(),
            getProximityMapItemsInBoundUseCase = get(),
            getClusteringConfigUseCase = get(),
            getAllProximityMapItemsUseCase = get(),
            appNetworkManager = get(),
            delegate = AroundMeMapDefaultDelegate(
                context = androidContext(),
                dispatcherProvider = get(),
                getMapItems = get()
            ),
        )
    }
}
