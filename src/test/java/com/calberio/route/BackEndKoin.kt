package com.calberio.route

import backend.BackendServer
import com.calberio.core.util.BaseUrlString
import com.calberio.repository.core.data.transport.NetworkRepository
import com.`is`.android.views.authentication.appToken
import com.`is`.android.views.authentication.clientOf
import kotlinx.coroutines.runBlocking
import org.koin.core.context.KoinContextHandler
import org.koin.core.context.loadKoinModules
import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * Points the app's services at the back-end stand-in (the app's own address and token modules are
 * not built yet: the services' base URLs and an HTTP client with an app token stand in for them),
 * loads [more] (the app loads the repositories' core module), and fetches the network as the start does.
 */
fun loadBackEnd(vararg more: Module) {
    val base = BackendServer.start()
    val client = clientOf(appToken(base))
    loadKoinModules(listOf(*more, module(override = true) {
        single { BaseUrlString.V1(base + "InstantCore/v1/") }
        single { BaseUrlString.V3(base + "InstantCore/v3/") }
        factory { client }
    }))
    runBlocking { KoinContextHandler.get().get<NetworkRepository>().requestNetwork() }
}
