/*
 * Decorates every outgoing request with fixed client metadata: it appends a key query parameter
 * when preferences are available, then adds User-Agent, language, Accept and Content-Type headers
 * before passing the request on.
 */
package com.calberio.core.koin.network

import android.content.SharedPreferences
import android.os.Build
import com.calberio.core.util.retrieveNetworkId
import okhttp3.Interceptor
import okhttp3.Request
import java.util.Locale

/**
 * Interceptor permettant d'ajouter les query paramètres API KEY sur chaque appel
 */
class BasicInterceptor(versionCode: Long, sharedPreferences: SharedPreferences?) {

    /**
     * Runs on every call, but versionCode and sharedPreferences come from the constructor, so they
     * stay fixed for this instance's lifetime.
     */
    val requestInterceptor = Interceptor { chain ->
        val original: Request = chain.request()

        // Request customization: add request headers
        val originalHttpUrl = original.url

        val url = originalHttpUrl.newBuilder()
            .apply { sharedPreferences?.let { addQueryParameter("key", sharedPreferences.retrieveNetworkId().toString()) } }
            .build()

        // With versionCode 42 on a device reporting maker X and model Y, the agent reads
        // Android-42-(X-Y).
        val requestBuilder: Request.Builder = original.newBuilder()
            .addHeader(
                "User-Agent", "Android-" + versionCode + "-" +
                        "(" + "${Build.MANUFACTURER}-${Build.MODEL}" + ")"
            )
            .addHeader(
                "Accept-Language",
                Locale.getDefault().language
            )
            .addHeader("Accept", "application/json")
            .addHeader("Content-Type", "application/json")
            .url(url)

        val request = requestBuilder.build()
        chain.proceed(request)
    }
}
