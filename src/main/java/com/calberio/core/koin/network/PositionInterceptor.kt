/*
 * Adds the device's last known position as a User-Location header, for example 48.85;2.35, and
 * leaves the request unchanged when no position is available.
 */
package com.calberio.core.koin.network

import com.calberio.core.util.location.FusedLocationClient
import okhttp3.Interceptor
import okhttp3.Request

class PositionInterceptor(fusedLocationClient: FusedLocationClient) {

    val requestInterceptor = Interceptor { chain ->
        val original: Request = chain.request()

        // Read again on every request.
        val location = fusedLocationClient.getFastLastPosition()
        if (location != null) {
            val requestBuilder = original.newBuilder()
                .addHeader("User-Location", "${location.latitude};${location.longitude}")
            val request = requestBuilder.build()
            chain.proceed(request)
        } else {
            chain.proceed(original)
        }
    }
}
