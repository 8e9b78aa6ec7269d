package com.`is`.android.views.authentication

import android.os.Handler
import android.os.Looper
import com.calberio.core.koin.network.networkModule
import com.calberio.route.loadBackEnd
import com.calberio.core.data.token.model.TokenResponse
import com.google.gson.Gson
import com.`is`.android.Contents
import com.`is`.android.ISApp
import com.`is`.android.helper.SharedPreferencesHelper
import okhttp3.Credentials
import okhttp3.Dispatcher
import okhttp3.FormBody
import okhttp3.Request
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import org.koin.core.context.KoinContextHandler
import org.koin.core.context.loadKoinModules
import org.koin.core.context.unloadKoinModules
import org.koin.dsl.module
import java.util.concurrent.AbstractExecutorService
import java.util.concurrent.Callable
import java.util.concurrent.ExecutionException
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit

/**
 * After the start's network fetch ([loadBackEnd]), puts the app's own HTTP client (networkModule: the
 * app token, then the user's token once a login keeps it) back in place. As on a device, the answers
 * of enqueued calls come on the main looper (when the test idles it), while the requests themselves
 * go out on a worker thread, where the token store may be read.
 */
fun useTheAppsClient() {
    loadBackEnd()
    unloadKoinModules(networkModule)
    loadKoinModules(networkModule)
    val worker = Executors.newCachedThreadPool()
    val onMainLooper = object : AbstractExecutorService() {
        override fun execute(command: Runnable) {
            Handler(Looper.getMainLooper()).post(command)
        }

        override fun shutdown() {}
        override fun shutdownNow(): MutableList<Runnable> = mutableListOf()
        override fun isShutdown() = false
        override fun isTerminated() = false
        override fun awaitTermination(timeout: Long, unit: TimeUnit) = true
    }
    val client = KoinContextHandler.get().get<OkHttpClient>().newBuilder().apply {
        interceptors().add(0, Interceptor { chain ->
            try {
                worker.submit(Callable { chain.proceed(chain.request()) }).get()
            } catch (e: ExecutionException) {
                throw e.cause!!
            }
        })
    }.dispatcher(Dispatcher(onMainLooper)).build()
    loadKoinModules(module(override = true) { factory { client } })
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
