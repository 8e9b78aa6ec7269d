/*
 * Gives code outside Koin's injection the app's AppNetworkManager, which Koin resolves lazily on
 * first read of appNetwork.
 */
package com.`is`.android.helper

import com.calberio.core.data.network.AppNetworkManager
import org.koin.core.KoinComponent
import org.koin.core.inject

class AppNetworkHolder: KoinComponent {
    val appNetwork: AppNetworkManager by inject()
}
