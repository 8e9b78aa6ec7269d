package com.calberio.core.koin.network

import com.calberio.core.data.token.TokenRepository
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

/**
 * User token interceptor
 * Modify the request at every call in order to provide the last token available
 */
internal class TokenInterceptor(
    private val repository: TokenRepository
) {

    /**
     * Perform interception to add a token
     */
    val requestInterceptor = object : Interceptor {

        /**
         * Intercept the request and add the token to the header
         *
         * @param chain the interceptor chain (the request & interceptor iterator)
         * @return the built response
         */
        override fun intercept(chain: Interceptor.Chain): Response {
            val original: Request = chain.request()

            val originalHttpUrl = original.url

            // This rebuilds the same URL unchanged, so no query parameters are added here.
            val url = originalHttpUrl.newBuilder()
                .build()

            val requestBuilder = original.newBuilder()
                .url(url)

            // Fall back to the app token when no user token is available
            (repository.currentToken() ?: repository.appTokenSync())?.let { token ->
                requestBuilder.header(
                    "Authorization",
                    "${token.tokenType} ${token.accessToken}"
                )
            }

            val request = requestBuilder.build()
            return chain.proceed(request)
        }
    }
}
