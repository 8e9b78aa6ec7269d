package com.calberio.core.util

import android.content.Context
import com.google.firebase.messaging.RemoteMessage

/** The push channel a brand may bind in Koin; without one, callers skip it. */
interface Airship {
    val channelId: String?

    fun processMessage(context: Context, message: RemoteMessage)

    fun onNewToken(context: Context)
}
