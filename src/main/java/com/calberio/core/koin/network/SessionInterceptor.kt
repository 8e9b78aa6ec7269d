/*
 * Tags each request with a User-Session header holding the current session id as text, and sends
 * the request unchanged while no session id is set.
 */
package com.calberio.core.koin.network

import com.calberio.core.data.session.UserSession
import okhttp3.Interceptor
import okhttp3.Request

class SessionInterceptor(userSession: UserSession) {

    val requestInterceptor = Interceptor { chain ->
        val original: Request = chain.request()
        // Read per request, not captured once.
        val session = userSession.sessionId

        if (session != null) {
            val requestBuilder = original.newBuilder()
                .addHeader("User-Session", session.toString())
            val request = requestBuilder.build()
            chain.proceed(request)
        } else {
            chain.proceed(original)
        }
    }
}
