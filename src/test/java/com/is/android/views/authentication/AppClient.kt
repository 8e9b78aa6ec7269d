package com.`is`.android.views.authentication

import com.calberio.route.loadBackEnd
import com.`is`.android.views.schedules.answerOnTheMainThread
import com.calberio.core.data.token.TokenRepository
import com.calberio.core.data.token.model.TokenResponse
import com.google.gson.Gson
import com.`is`.android.Contents
import com.`is`.android.ISApp
import com.`is`.android.helper.SharedPreferencesHelper
import okhttp3.Credentials
import okhttp3.FormBody
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Request
import okhttp3.OkHttpClient
import okhttp3.RequestBody.Companion.toRequestBody
import org.koin.core.context.KoinContextHandler

/** After the start's network fetch ([loadBackEnd]), the app's own HTTP client answering on the main looper. */
fun useTheAppsClient() {
    loadBackEnd()
    answerOnTheMainThread()
}

/** The token that the back end at [base] gives [email] for her password (OAuth password grant). */
fun userToken(base: String, email: String, password: String = "lagune"): TokenResponse {
    val form = FormBody.Builder().add("grant_type", "password").add("username", email).add("password", password).build()
    val answer = OkHttpClient().newCall(Request.Builder().url(base + "InstantUser/oauth/token")
        .header("Authorization", Credentials.basic("android", "lagune-secret")).post(form).build()).execute().body!!.string()
    return Gson().fromJson(answer, TokenResponse::class.java)
}

/** The app's token that the back end at [base] gives (OAuth client credentials). */
fun appToken(base: String): String = OkHttpClient().newCall(Request.Builder().url(base + "InstantUser/oauth/token")
    .header("Authorization", Credentials.basic("android", "lagune-secret"))
    .post(FormBody.Builder().add("grant_type", "client_credentials").build()).build()).execute().body!!.string()
    .let { Gson().fromJson(it, TokenResponse::class.java).access_token!! }

/** An HTTP client that sends [token] (a user's or the app's access token), for asking the back end from the test. */
fun clientOf(token: String?): OkHttpClient = OkHttpClient.Builder()
    .addInterceptor { it.proceed(it.request().newBuilder().header("Authorization", "Bearer $token").build()) }.build()

/** Signs [email] in (password "lagune") as the login leaves things: her token kept, her account as the back end gives it. */
fun signInAs(base: String, email: String) {
    SharedPreferencesHelper.saveToken(ISApp.getAppContext(), userToken(base, email))
    Contents.get().userManager.setUser(Contents.get().userService.me().execute().body())
}

/** Ends the signed-in user's session on the back end at [base], as signing out on another phone does: the app's tokens are refused from then on. */
fun endTheSession(base: String) {
    val token = KoinContextHandler.get().get<TokenRepository>().currentToken()!!
    clientOf(token.accessToken).newCall(Request.Builder().url(base + "InstantCore/v3/networks/15/users/me/logout")
        .post("""{"refreshToken":"${token.refresh_token}"}""".toRequestBody("application/json".toMediaType())).build()).execute().close()
}
