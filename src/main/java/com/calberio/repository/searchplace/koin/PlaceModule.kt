/*
 * Koin module that wires the place-search data layer: a Retrofit service built from the shared
 * OkHttp client and V3 base URL, a remote data source combining that service with network state
 * and location, and a local data source backed by favorites and a Room DAO. Each definition is a
 * lazily created singleton, so declaration order does not matter, and the DAO is taken from the
 * single SearchDatabase.
 */
package com.calberio.repository.searchplace.koin

import android.content.res.Resources
import androidx.room.Room
import com.calberio.core.data.network.AppNetworkManager
import com.calberio.core.util.BaseUrlString
import com.calberio.core.util.createJsonConverterFactory
import com.calberio.core.util.location.FusedLocationClient
import com.calberio.repository.searchplace.api.PlaceService
import com.calberio.repository.searchplace.data.PlaceDao
import com.calberio.repository.searchplace.data.PlaceLocalDataSource
import com.calberio.repository.searchplace.data.PlaceRemoteDataSource
import com.calberio.repository.searchplace.data.PlaceRepository
import com.calberio.repository.searchplace.util.SearchDatabase
import com.calberio.sdk.result.CoroutinesDispatcherProvider
import com.`is`.android.favorites.domain.favorites.FavoritesManagerImpl
import okhttp3.OkHttpClient
import org.koin.android.ext.koin.androidApplication
import org.koin.dsl.module
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

val placeModule = module {

    single<PlaceService> {
        val okHttpClient = get<OkHttpClient>()
        // Retrofit requires this URL to end with "/", or build() throws.
        val baseUrl = get<BaseUrlString.V3>()
        Retrofit.Builder()
            .baseUrl(baseUrl.url)
            .addConverterFactory(GsonConverterFactory.create(createJsonConverterFactory()))
            .client(okHttpClient)
            .build()
            .create(PlaceService::class.java)
    }
    single<PlaceRepository> {
        PlaceRepository(resources = get<Resources>())
    }
    single<PlaceRemoteDataSource> {
        PlaceRemoteDataSource(
            service = get<PlaceService>(),
            network = get<AppNetworkManager>(),
            locationClient = get<FusedLocationClient>()
        )
    }
    single<PlaceLocalDataSource> {
        PlaceLocalDataSource(
            favoriteManager = get<FavoritesManagerImpl>(),
            placeDao = get<PlaceDao>(),
            dispatcherProvider = get<CoroutinesDispatcherProvider>()
        )
    }
    single<PlaceDao> {
        // Reuses the singleton database, so every DAO consumer shares one Room instance.
        get<SearchDatabase>().placeDao()
    }
    single<SearchDatabase> {
        Room.databaseBuilder(
            androidApplication(),
            SearchDatabase::class.java,
            "SearchPlaces"
        )
            .addMigrations(*SearchDatabase.migrations)
            .fallbackToDestructiveMigration()
            .build()
    }
}
