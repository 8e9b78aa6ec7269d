package com.`is`.android

import android.location.Location

/**
 * What the screens share while the app runs: the network and its managers, the services of the
 * back end, the current search, the user's position.
 */
class Contents private constructor() {

    enum class UserRole { DRIVER, PASSENGER }

    /** Last known position of the user. */
    var location: Location? = null

    companion object {
        private val instance by lazy { Contents() }

        @JvmStatic
        fun get(): Contents = instance
    }
}
