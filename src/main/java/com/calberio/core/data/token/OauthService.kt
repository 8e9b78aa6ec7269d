/*
 * Declares two form-encoded Retrofit POSTs to oauth/token: one requests a token, the other
 * exchanges a refresh token. Both take the Authorization header as given, and each returns a Call
 * that the caller must execute or enqueue.
 */
package com.calberio.core.data.token

import com.calberio.core.data.token.model.TokenResponse
import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.Header
import retrofit2.http.POST

interface OauthService {

	@FormUrlEncoded
	@POST("oauth/token")
	fun oauthTokenAsync(
		@Header("Authorization") authorization: String,
		@Field("grant_type") grant_type: String,
		@Field("response_type") response_type: String
	): Call<TokenResponse>

	@FormUrlEncoded
	@POST("oauth/token")
	fun refreshTokenAsync(
		@Header("Authorization") authorization: String,
		@Field("refresh_token") refreshToken: String,
		@Field("grant_type") grant_type: String
	): Call<TokenResponse>
}
