package com.calberio.route

import androidx.preference.PreferenceManager
import backend.BackendServer
import com.calberio.repository.core.data.transport.NetworkRepository
import com.`is`.android.ISApp
import com.`is`.android.Parameters
import kotlinx.coroutines.runBlocking
import org.koin.core.context.KoinContextHandler

/**
 * Points the address setting at the back-end stand-in (the app's own services and client then ask
 * it), and fetches the network as the start does.
 */
fun loadBackEnd() {
    PreferenceManager.getDefaultSharedPreferences(ISApp.getAppContext()).edit()
        .putString(Parameters.KEY_ADDRESS_IP_CUSTOM, BackendServer.start()).commit()
    runBlocking { KoinContextHandler.get().get<NetworkRepository>().requestNetwork() }
}
