package com.`is`.android

import android.location.Location
import com.`is`.android.domain.network.SubNetwork

/**
 * What the screens share while the app runs: the network and its managers, the services of the
 * back end, the current search, the user's position.
 */
class Contents private constructor() {

    enum class UserRole { DRIVER, PASSENGER }

    /** Last known position of the user. */
    var location: Location? = null

    /** The sub-networks the user chose (null or empty: none chosen yet). */
    var subNetworkList: List<SubNetwork>? = null

    /** The chosen sub-networks as the services take them: their ids separated by commas, or null. */
    val subNetworkListForWS: String?
        get() = subNetworkList?.takeIf { it.isNotEmpty() }?.joinToString(",") { it.id }

    companion object {
        private val instance by lazy { Contents() }

        @JvmStatic
        fun get(): Contents = instance
    }
}
