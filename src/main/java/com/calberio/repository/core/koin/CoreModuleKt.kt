/*
 * Registers a Koin module of singletons that wires the transport data layer together. Two Retrofit
 * services are built from the shared OkHttpClient and JSON converter and differ only in the base
 * URL they read. Remote data sources, local data sources and repositories are then built on top of
 * those services and on a single Room database. Koin creates each singleton lazily on first
 * request and resolves every get() by type at that moment. Declaration order therefore does not
 * matter, but each requested type must be bound in some loaded module.
 */
package com.calberio.repository.core.koin

import androidx.room.Room
import com.calberio.core.data.network.AppNetworkManager
import com.calberio.core.util.BaseUrlString
import com.calberio.core.util.createJsonConverterFactory
import com.calberio.repository.core.api.InstantCoreServiceV1
import com.calberio.repository.core.api.InstantCoreServiceV3
import com.calberio.repository.core.data.line.LineRemoteDataSource
import com.calberio.repository.core.data.line.LineRepository
import com.calberio.repository.core.data.transport.NetworkLocalDataSource
import com.calberio.repository.core.data.transport.NetworkRemoteDataSource
import com.calberio.repository.core.data.transport.NetworkRepository
import com.calberio.repository.core.data.transport.TransportDatabase
import com.calberio.repository.core.data.transport.banners.BannersRepository
import com.calberio.repository.core.data.transport.banners.LocalBannerDataSource
import com.calberio.repository.core.data.transport.banners.RemoteBannerDataSource
import com.calberio.repository.core.data.transport.disruptions.DisruptionRepository
import com.calberio.repository.core.data.transport.disruptions.LocalDisruptionDataSource
import com.calberio.repository.core.data.transport.disruptions.RemoteDisruptionDataSource
import com.calberio.repository.core.data.transport.model.AppNetworkManagerImpl
import okhttp3.OkHttpClient
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

val coreModule = module {

    single<InstantCoreServiceV1> {
        val client = get<OkHttpClient>()
        // Retrofit rejects a base URL whose path does not end in a slash, so a malformed V1 url
        // fails when this service is first requested, not when the module loads.
        val url = get<BaseUrlString.V1>().url
        Retrofit.Builder()
            .baseUrl(url)
            .addConverterFactory(GsonConverterFactory.create(createJsonConverterFactory()))
            .client(client)
            .build()
            .create(InstantCoreServiceV1::class.java)
    }

    single<InstantCoreServiceV3> {
        val client = get<OkHttpClient>()
        // Built the same way as the V1 service, with only the base URL qualifier differing, so any
        // change to the client or converter must be made in both places.
        val url = get<BaseUrlString.V3>().url
        Retrofit.Builder()
            .baseUrl(url)
            .addConverterFactory(GsonConverterFactory.create(createJsonConverterFactory()))
            .client(client)
            .build()
            .create(InstantCoreServiceV3::class.java)
    }

    single {
        LineRemoteDataSource(get(), get())
    }

    single {
        LineRepository(get())
    }

    single {
        // The asset manager comes from the Android context passed at Koin start, and
        // androidContext() throws if Koin was started without one.
        NetworkLocalDataSource(get(), androidContext().assets)
    }
    single {
        NetworkRemoteDataSource(get())
    }

    single {
        NetworkRepository()
    }

    single { AppNetworkManagerImpl(get()) }

    // Exposes the implementation singleton under its interface type
    single<AppNetworkManager> { get<AppNetworkManagerImpl>() }

    single {
        // One database named transport is shared by every data source that requests it.
        // fallbackToDestructiveMigration makes Room drop and recreate the tables when no migration
        // covers a version change, so stored data is lost instead of the app crashing.
        Room.databaseBuilder(
            androidContext(),
            TransportDatabase::class.java, "transport"
        ).fallbackToDestructiveMigration().build()
    }

    single {
        LocalDisruptionDataSource(get())
    }

    single {
        RemoteDisruptionDataSource(get())
    }

    single {
        DisruptionRepository(get(), get())
    }

    single {
        LocalBannerDataSource(get())
    }

    single {
        RemoteBannerDataSource(get())
    }

    single {
        BannersRepository(get(), get())
    }

}
