package com.calberio.homearoundme

import backend.BackendServer
import com.calberio.core.util.BaseUrlString
import com.calberio.repository.core.data.transport.NetworkRepository
import com.google.gson.JsonParser
import kotlinx.coroutines.runBlocking
import okhttp3.Credentials
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.koin.core.context.KoinContextHandler
import org.koin.core.context.loadKoinModules
import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * Points the services of the app (whose Koin ISApp has started, with the network's module) at the
 * back-end stand-in, with an app token, loads [more] and fetches the network as the start does.
 * Returns the stand-in's address.
 */
fun loadHomeBackEnd(vararg more: Module): String {
    val base = BackendServer.start()
    val form = FormBody.Builder().add("grant_type", "client_credentials").build()
    val answer = OkHttpClient().newCall(
        Request.Builder().url(base + "InstantUser/oauth/token")
            .header("Authorization", Credentials.basic("android", "lagune-secret")).post(form).build()
    ).execute().body!!.string()
    val token = JsonParser().parse(answer).asJsonObject["access_token"].asString
    val client = OkHttpClient.Builder()
        .addInterceptor { it.proceed(it.request().newBuilder().header("Authorization", "Bearer $token").build()) }
        .build()
    loadKoinModules(listOf(*more, module(override = true) {
        single { BaseUrlString.V1(base + "InstantCore/v1/") }
        single { BaseUrlString.V3(base + "InstantCore/v3/") }
        factory { client }
    }))
    runBlocking { KoinContextHandler.get().get<NetworkRepository>().requestNetwork() }
    return base
}
