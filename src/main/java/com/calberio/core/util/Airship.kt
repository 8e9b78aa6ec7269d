package com.calberio.core.util

import android.content.Context
import com.google.firebase.messaging.RemoteMessage

/**
 * A push service bound in Koin by the networks that use one: its channel id, and the messages and
 * tokens that the app's push receiver hands over to it.
 */
interface Airship {
    val channelId: String?

    fun processMessage(context: Context, message: RemoteMessage)

    fun onNewToken(context: Context)
}
