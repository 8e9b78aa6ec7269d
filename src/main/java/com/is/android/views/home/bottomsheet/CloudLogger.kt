package com.`is`.android.views.home.bottomsheet

import com.calberio.log.Timber

/**
 * Sends a caught exception to the crash reports: through the app's log trees (the release build's
 * tree records it in Crashlytics, the debug build's prints it).
 */
internal object CloudLogger {

    fun logException(throwable: Throwable) = Timber.e(throwable)
}
