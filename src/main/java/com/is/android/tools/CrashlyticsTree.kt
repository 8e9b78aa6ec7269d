/*
 * Forwards log calls above info level to Firebase Crashlytics. It stores the priority, tag and
 * message as custom keys, then records either the throwable or the plain message.
 */
package com.`is`.android.tools

import android.util.Log
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.calberio.log.Timber

class CrashlyticsTree : Timber.Tree() {
    override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
        if (priority == Log.VERBOSE || priority == Log.DEBUG || priority == Log.INFO) {
            return
        }

        // set log properties
        with(FirebaseCrashlytics.getInstance()) {
            setCustomKey(CRASHLYTICS_KEY_PRIORITY, priority)
            setCustomKey(CRASHLYTICS_KEY_TAG, tag ?: "")
            setCustomKey(CRASHLYTICS_KEY_MESSAGE, message)

            // The keys are set first so they go with the report that follows. setCustomKey
            // overwrites per key, so they describe only the latest logged event.
            if (t != null) {
                recordException(t)
            } else {
                log(message)
            }
        }
    }

    companion object {
        private const val CRASHLYTICS_KEY_PRIORITY = "priority"
        private const val CRASHLYTICS_KEY_TAG = "tag"
        private const val CRASHLYTICS_KEY_MESSAGE = "message"
    }
}
