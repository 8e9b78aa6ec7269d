/*
 * Koin module that registers one base-URL singleton per remote API and Retrofit service singletons
 * built from those URLs. Each URL is the address from Parameters.getOrConfigureAddress with an API
 * path appended. The core V1, core V3 and user services all share the OkHttpClient resolved from
 * the container, while the OAuth service builds a client of its own. Koin creates each single
 * once, on its first resolution, and reuses it after that.
 */
package com.`is`.android.koin

import android.content.Context
import com.calberio.core.data.token.OauthService
import com.calberio.core.koin.network.BasicInterceptor
import com.calberio.core.util.BaseUrlString
import com.calberio.core.util.createJsonConverterFactory
import com.`is`.android.Parameters
import com.`is`.android.data.remote.InstantCoreService
import com.`is`.android.data.remote.InstantCoreV1Service
import com.`is`.android.data.remote.InstantUserService
import com.`is`.android.sharedextensions.getVersionCode
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

val remoteDataSourceModule = module {
    // Each BaseUrlString subtype is its own Koin type key, so get<BaseUrlString.V1>() finds
    // exactly this definition. Every path ends in "/", which Retrofit requires of a base URL.
    single { BaseUrlString.V1(getServerAddress(androidContext(), "InstantCore/v1/")) }
    single { BaseUrlString.V2(getServerAddress(androidContext(), "InstantCore/v2/")) }
    single { BaseUrlString.V3(getServerAddress(androidContext(), "InstantCore/v3/")) }
    single { BaseUrlString.User(getServerAddress(androidContext(), "InstantUser/v1/")) }
    single { BaseUrlString.Oauth(getServerAddress(androidContext(), "InstantUser/")) }
    single { BaseUrlString.Maas(getServerAddress(androidContext(), "maas/api/v1/")) }
    single { BaseUrlString.MTicket(getServerAddress(androidContext(), "InstantTicketing/v3/")) }
    single {
        // get throws at resolution time if no OkHttpClient definition is loaded into Koin.
        val client = get<OkHttpClient>()
        val url = get<BaseUrlString.V1>().url
        Retrofit.Builder().baseUrl(url)
            .addConverterFactory(GsonConverterFactory.create(createJsonConverterFactory()))
            .client(client).build().create(InstantCoreV1Service::class.java)
    }
    single {
        val client = get<OkHttpClient>()
        // InstantCoreService is bound to the V3 URL, not V2.
        val url = get<BaseUrlString.V3>().url
        Retrofit.Builder().baseUrl(url)
            .addConverterFactory(GsonConverterFactory.create(createJsonConverterFactory()))
            .client(client).build().create(InstantCoreService::class.java)
    }
    single {
        val client = get<OkHttpClient>()
        val url = get<BaseUrlString.User>().url
        Retrofit.Builder().baseUrl(url)
            .addConverterFactory(GsonConverterFactory.create(createJsonConverterFactory()))
            .client(client).build().create(InstantUserService::class.java)
    }
    single {
        // The OAuth service uses its own client instead of the shared OkHttpClient
        val builder = OkHttpClient.Builder()
            .addInterceptor(BasicInterceptor(androidContext().getVersionCode(), null).requestInterceptor)
        val interceptor = HttpLoggingInterceptor()
        // With level NONE the logging interceptor passes requests through without logging
        // anything.
        interceptor.level = HttpLoggingInterceptor.Level.NONE
        // Read and connect each time out after 30 seconds.
        val client = builder.addInterceptor(interceptor).readTimeout(30L, TimeUnit.SECONDS)
            .connectTimeout(30L, TimeUnit.SECONDS).build()
        val url = get<BaseUrlString.Oauth>().url
        Retrofit.Builder().baseUrl(url)
            .addConverterFactory(GsonConverterFactory.create(createJsonConverterFactory()))
            .client(client).build().create(OauthService::class.java)
    }
}

/**
 * The two strings are joined with no separator handling. If the address is A, the result for
 * "maas/api/v1/" is A + "maas/api/v1/", so A needs its own trailing "/".
 */
private fun getServerAddress(context: Context, endpoint: String): String {
    return Parameters.getOrConfigureAddress(context) + endpoint
}
