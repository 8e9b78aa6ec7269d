/*
 * Stores the app network as Gson JSON in SharedPreferences and reads it back, falling back to the
 * first entry of the network list bundled at json/network.json in the assets. Reads never throw:
 * parse and IO failures are logged and yield null. Saving uses an asynchronous apply, and once the
 * preference holds parsable JSON, getNetwork returns the saved copy instead of the asset.
 */
package com.calberio.repository.core.data.transport

import android.content.SharedPreferences
import android.content.res.AssetManager

import com.google.gson.Gson
import com.calberio.core.data.network.AppNetworkResponse
import com.calberio.core.data.network.AppNetworksResponse
import com.calberio.log.Timber

import java.nio.charset.Charset

class NetworkLocalDataSource(private val sharedPreferences: SharedPreferences, private val assetManager: AssetManager) {

    companion object {
        /**
         * Preference key holding the saved network JSON; hasNetwork and the preference read path
         * both use it.
         */
        const val PREF_NETWORK = "NetworkLocalDataSource.pref_network"
    }

    fun getNetwork(): AppNetworkResponse? {
        return loadNetworkFromPreferences() ?: loadNetworkFromAssets()
    }

    /**
     * True when the preference entry exists, even if it is blank or unparsable; the bundled asset
     * does not count.
     */
    fun hasNetwork(): Boolean {
        return sharedPreferences.getString(PREF_NETWORK, null) != null
    }

    private fun loadNetworkFromPreferences(): AppNetworkResponse? {
        val networkJsonString = sharedPreferences.getString(PREF_NETWORK, null)
        // A blank stored string is treated as missing, so getNetwork falls through to the asset.
        if (networkJsonString.isNullOrBlank()) {
            return null
        }

        try {
            Timber.d("Loading network from preferences")
            return Gson().fromJson(networkJsonString,
                    AppNetworkResponse::class.java)
        }
        catch (e: Exception)
        {
            Timber.w(e)
        }
        return null
    }

    private fun loadNetworkFromAssets(): AppNetworkResponse? {
        return try {
            Timber.d("Loading network from assets")
            assetManager.open("json/network.json").use { inputStream ->
                val buffer = ByteArray(inputStream.available())
                val length = inputStream.read(buffer)
                if (length > 0) {
                    val json = String(buffer, Charset.forName("UTF-8"))
                    val networks = Gson().fromJson(json, AppNetworksResponse::class.java)
                    // Only the first network in the bundled list is used; an empty or missing list
                    // gives null.
                    return networks?.networks?.firstOrNull()
                }
            }
            null
        } catch (e: Exception) {
            Timber.w(e)
            null
        }
    }

    fun saveNetwork(networkResponse: AppNetworkResponse) {
        sharedPreferences.edit().apply {
            putString(PREF_NETWORK, Gson().toJson(networkResponse))
        }.apply()
    }
}
