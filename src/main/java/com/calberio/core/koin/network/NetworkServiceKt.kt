/*
 * Builds the app's OkHttp client for Koin. Four application interceptors add client metadata, the
 * token, the device position and the session, and a logging interceptor runs last, while the
 * expired-token authenticator handles challenges. Interceptors run in the order added, so each
 * later one sees the headers set before it.
 */
@file:JvmName("NetworkServiceKt")

package com.calberio.core.koin.network

import android.content.SharedPreferences
import com.calberio.core.data.session.UserSession
import com.calberio.core.data.token.TokenRepository
import com.calberio.core.util.location.FusedLocationClient
import com.`is`.android.sharedextensions.versionCode
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module
import java.util.concurrent.TimeUnit

val networkModule = module {

    // OkHttpClient instance
    factory<OkHttpClient> {
        // As a factory, every resolution builds a fresh client. The four get() calls resolve
        // TokenRepository, SharedPreferences, FusedLocationClient and UserSession by parameter
        // position.
        createOkHttpClient(
            androidContext().versionCode,
            get(),
            get(),
            get(),
            get()
        )
    }

}

private fun createOkHttpClient(
    versionCode: Long,
    repository: TokenRepository,
    sharedPreferences: SharedPreferences?,
    fusedLocationClient: FusedLocationClient,
    userSession: UserSession
): OkHttpClient {

    val builder = OkHttpClient.Builder()
        .apply {
            addInterceptor(BasicInterceptor(versionCode, sharedPreferences).requestInterceptor)
            addInterceptor(TokenInterceptor(repository).requestInterceptor)
            addInterceptor(PositionInterceptor(fusedLocationClient).requestInterceptor)
            addInterceptor(SessionInterceptor(userSession).requestInterceptor)
        }

    return builder
        .apply {
            val logging = HttpLoggingInterceptor()
            // Level NONE keeps the interceptor in the chain but logs nothing.
            logging.level = HttpLoggingInterceptor.Level.NONE
            addInterceptor(logging)
        }
        .authenticator(ExpireTokenAuthenticator(repository))
        .readTimeout(30, TimeUnit.SECONDS)
        .connectTimeout(30, TimeUnit.SECONDS)
        .build()
}
