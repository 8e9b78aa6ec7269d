package com.calberio.route

import androidx.preference.PreferenceManager
import backend.BackendServer
import com.calberio.repository.core.data.transport.NetworkRepository
import com.`is`.android.ISApp
import com.`is`.android.Parameters
import com.`is`.android.views.schedules.until
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import org.koin.core.context.KoinContextHandler

/**
 * Points the address setting at the back-end stand-in (the app's own services and client then ask
 * it), and fetches the network as the start does.
 */
fun loadBackEnd() {
    PreferenceManager.getDefaultSharedPreferences(ISApp.getAppContext()).edit()
        .putString(Parameters.KEY_ADDRESS_IP_CUSTOM, BackendServer.start()).commit()
    // the answer may come on the main looper: it turns while the test waits
    var fetched = false
    MainScope().launch { KoinContextHandler.get().get<NetworkRepository>().requestNetwork(); fetched = true }
    until("the network is fetched") { fetched }
}
