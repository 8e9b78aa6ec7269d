/*
 * Registers the favourites feature's singletons with Koin: a Room database, a remote data source,
 * the repository and a Retrofit service. Each singleton is built lazily the first time it is
 * requested. The remote data source is built from another dependency resolved from the graph and
 * the network id supplied by the application. The service uses the V3 base URL and an HTTP client
 * also resolved from the graph.
 */
package com.`is`.android.favorites.koin

import androidx.room.Room
import com.calberio.core.util.BaseUrlString
import com.calberio.core.util.createJsonConverterFactory
import com.`is`.android.favorites.FavoritesConfigurationProvidingApp
import com.`is`.android.favorites.repository.FavoriteRepository
import com.`is`.android.favorites.repository.local.db.FavoritesDatabase
import com.`is`.android.favorites.repository.remote.FavoriteRemoteDataSource
import com.`is`.android.favorites.repository.remote.FavoritesService
import org.koin.android.ext.koin.androidApplication
import org.koin.dsl.module
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

val favoriteModule = module {

    single<FavoritesDatabase> {

        // The database opens through the 2→3 and 3→4 migrations. Any other version jump has no
        // migration path, so the destructive fallback drops and recreates the tables and loses
        // stored favourites.
        Room.databaseBuilder(
            androidApplication(),
            FavoritesDatabase::class.java,
            "favorites_local.db"
        )
            .addMigrations(
                FavoritesDatabase.migration2To3(),
                FavoritesDatabase.migration3to4()
            )
            .fallbackToDestructiveMigration()
            .build()
    }

    single<FavoriteRemoteDataSource> {

        // This cast throws ClassCastException at first resolution if the application class does
        // not implement FavoritesConfigurationProvidingApp.
        val app = androidApplication() as FavoritesConfigurationProvidingApp
        FavoriteRemoteDataSource(
            get(),
            app.provideNetworkId()
        )
    }

    single<FavoriteRepository> {
        // Koin only wraps the repository's own getInstance(), so the repository keeps its existing
        // instance handling.
        FavoriteRepository.getInstance()
    }

    single<FavoritesService> {
        Retrofit.Builder()
            .baseUrl(get<BaseUrlString.V3>().url)
            .addConverterFactory(GsonConverterFactory.create(createJsonConverterFactory()))
            .client(get())
            .build()
            .create(FavoritesService::class.java)
    }
}
