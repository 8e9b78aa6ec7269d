/*
 * Builds the guidance's notifications: the ongoing one a foreground service can show while
 * guiding, and the withdrawal of the step-ending reminder. Reading foregroundNotification first
 * makes sure the low-importance channel exists. It then builds a fresh notification whose tap
 * reopens the main activity on the deep link's uri, adding its extra when there is one. Cancelling
 * the reminder also silences the speech helper, so a reminder being read aloud stops with its
 * notification.
 */
package com.`is`.android.views.guiding.geofencing

import android.app.Activity
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import com.`is`.android.R
import com.`is`.android.helper.TTSHelper

/**
 * The notifications of the guidance: the ongoing one of the foreground service, which brings the
 * guidance back (the deep link's uri and extra are handed to the main activity), and the reminder
 * shown when a step ends.
 */
class GuidingNotifHelper(
    private val context: Context,
    private val deepLink: NavigationDeepLink,
    private val mainActivityClass: Class<out Activity>,
    private val ttsHelper: TTSHelper
) {

    /**
     * Built anew on every read. It is ongoing, so the user can't swipe it away, and it is posted
     * on CHANNEL_ID, which must exist on Android 8 and later before anything is posted on it.
     */
    val foregroundNotification: Notification
        get() {
            createChannel()
            return NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(android.R.drawable.ic_dialog_map)
                .setContentTitle(context.getString(R.string.guiding_notification_title))
                .setContentText(context.getString(R.string.guiding_notification_text))
                .setOngoing(true)
                .setContentIntent(contentIntent())
                .build()
        }

    /**
     * Withdraws the step-ending reminder and stops reading it.
     */
    fun cancelAnyAlarmForStepEndingNotification() {
        // Cancels by the fixed id, so only the notification posted under
        // STEP_ENDING_NOTIFICATION_ID goes; when none is shown this does nothing.
        NotificationManagerCompat.from(context).cancel(STEP_ENDING_NOTIFICATION_ID)
        ttsHelper.shutUp()
    }

    private fun contentIntent(): PendingIntent {
        val intent = Intent(context, mainActivityClass).apply {
            data = deepLink.uri
            deepLink.extra?.let { putExtra(EXTRA_DEEP_LINK, it) }
            // Single-top with clear-top brings an existing main activity instance to the front and
            // hands it this intent, instead of stacking a new one.
            flags = Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_CLEAR_TOP
        }
        // FLAG_IMMUTABLE exists only from Android 6, hence the version check. With request code 0
        // and FLAG_UPDATE_CURRENT, a later build of a matching intent updates the same pending
        // intent's extras.
        val flags = PendingIntent.FLAG_UPDATE_CURRENT or (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) PendingIntent.FLAG_IMMUTABLE else 0)
        return PendingIntent.getActivity(context, 0, intent, flags)
    }

    private fun createChannel() {
        // Channels exist only from Android 8; on earlier versions the builder ignores the channel
        // id.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) return
        val manager = context.getSystemService(NotificationManager::class.java) ?: return
        // Created only when absent, so the first read creates it and later reads find it.
        if (manager.getNotificationChannel(CHANNEL_ID) == null) {
            manager.createNotificationChannel(
                NotificationChannel(CHANNEL_ID, context.getString(R.string.guiding_notification_channel), NotificationManager.IMPORTANCE_LOW)
            )
        }
    }

    companion object {
        /** The channel that guidingModule names "guidingNotificationChannelId". */
        const val CHANNEL_ID = "4"
        /**
         * The main activity must read the deep link's extra under this same key.
         */
        const val EXTRA_DEEP_LINK = "intent_guiding_deep_link"
        private const val STEP_ENDING_NOTIFICATION_ID = 56
    }
}
