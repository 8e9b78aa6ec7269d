/*
 * Starts a service from the given intent and logs any exception it throws, so a failed start never
 * reaches the caller.
 */
package com.calberio.core.util

import android.content.Context
import android.content.Intent
import com.calberio.log.Timber

fun launchSafeService(context: Context, intent: Intent) {
    try {
        context.startService(intent)
    } catch (e: Exception) {
        Timber.e(e)
    }
}
