/*
 * Registers Koin singletons for the proximity feature: a remote data source, a repository and a
 * Retrofit-built ProximityService. Koin creates each single lazily on first request and reuses
 * that instance afterwards.
 */
package com.calberio.repository.proximity.koin

import com.calberio.core.util.BaseUrlString
import com.calberio.core.util.createJsonConverterFactory
import com.calberio.repository.proximity.api.ProximityService
import com.calberio.repository.proximity.data.ProximityRemoteDataSource
import com.calberio.repository.proximity.data.ProximityRepository
import okhttp3.OkHttpClient
import org.koin.dsl.module
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

val proximityModule = module {
    single {
        // Both constructor arguments are resolved from the Koin graph by their declared parameter
        // types, so matching definitions must be registered.
        ProximityRemoteDataSource(get(), get())
    }

    single {
        ProximityRepository()
    }

    single {
        val client = get<OkHttpClient>()
        val baseUrl = get<BaseUrlString.V3>()
        // Needs an OkHttpClient and a BaseUrlString.V3 in the graph, and the Gson from
        // createJsonConverterFactory handles JSON serialization.
        Retrofit.Builder()
            .baseUrl(baseUrl.url)
            .addConverterFactory(GsonConverterFactory.create(createJsonConverterFactory()))
            .client(client)
            .build()
            .create(ProximityService::class.java)
    }
}
