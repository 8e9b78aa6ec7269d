/*
 * Koin module binding the place data source, repository and a Retrofit PlaceService as singletons.
 */
package com.calberio.repository.place.koin

import com.calberio.core.util.BaseUrlString
import com.calberio.core.util.createJsonConverterFactory
import com.calberio.repository.place.api.PlaceService
import com.calberio.repository.place.data.PlaceRemoteDataSource
import com.calberio.repository.place.data.PlaceRepository
import org.koin.dsl.module
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

val placeModule = module {
    // Both arguments are resolved by type from other loaded Koin modules.
    single { PlaceRemoteDataSource(get(), get()) }
    single { PlaceRepository() }
    // Built on the V3 base URL with a Koin-provided OkHttp client, while the Gson instance comes
    // from createJsonConverterFactory.
    single<PlaceService> {
        Retrofit.Builder()
            .baseUrl(get<BaseUrlString.V3>().url)
            .addConverterFactory(GsonConverterFactory.create(createJsonConverterFactory()))
            .client(get())
            .build()
            .create(PlaceService::class.java)
    }
}
