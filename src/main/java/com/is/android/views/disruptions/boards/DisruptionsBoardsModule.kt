/*
 * Koin bindings for the disruption boards. The remote data source is one shared instance, and each
 * use case is built anew at every injection. The view model takes the board kind as a string
 * parameter, and its other five arguments are resolved by type from the graph.
 */
package com.`is`.android.views.disruptions.boards

import com.`is`.android.data.disruptions.boards.BoardsRemoteDataSource
import com.`is`.android.domain.disruptions.boards.BoardUseCase
import com.`is`.android.domain.disruptions.boards.BoardsLinesUseCase
import com.`is`.android.domain.disruptions.boards.BoardsSubnetworksUseCase
import com.`is`.android.domain.disruptions.boards.FavoriteLinesFirst
import com.`is`.android.favorites.repository.local.db.FavoritesDatabase
import com.`is`.android.domain.disruptions.boards.GetSubnetworkDisruptionsUseCase
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

/**
 * The disruption boards: their data source, use cases and view model (given the kind of board, a DisruptionsType name, as
 * parameter).
 */
val disruptionsBoardsModule = module {
    single { BoardsRemoteDataSource(get(), get(), get()) }
    factory { BoardUseCase(get(), androidContext().resources, get()) }
    // Takes the favourite lines DAO from whatever FavoritesDatabase the graph provides.
    factory { FavoriteLinesFirst(get(), get<FavoritesDatabase>().favoriteLineDao(), androidContext().resources) }
    factory { BoardsSubnetworksUseCase(get(), get()) }
    factory { BoardsLinesUseCase(get(), androidContext().resources, get()) }
    factory { GetSubnetworkDisruptionsUseCase(get()) }
    viewModel { (disruptionsType: String) -> DisruptionsBoardsViewModel(disruptionsType, get(), get(), get(), get(), get()) }
}
