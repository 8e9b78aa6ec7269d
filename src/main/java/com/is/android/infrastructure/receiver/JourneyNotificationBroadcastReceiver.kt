package com.`is`.android.infrastructure.receiver

import android.app.NotificationManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import androidx.core.app.NotificationCompat
import com.`is`.android.R
import com.`is`.android.infrastructure.notification.NotificationChannelManager

/**
 * Where a journey reminder rings: a notification with the journey's name and date, its departure
 * and its arrival; a tap opens the app. When the phone has restarted (its alarms gone), the
 * reminders of the favourite journeys are set again.
 */
class JourneyNotificationBroadcastReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        if (intent.action == Intent.ACTION_BOOT_COMPLETED) return JourneyNotificationAlarm(context).recreateAll(null, null)
        val name = intent.getStringExtra(JourneyNotificationAlarm.NAME) ?: return
        val channel = NotificationChannelManager.channel(
            context, NotificationChannelManager.JOURNEY_CHANNEL_ID, NotificationChannelManager.JOURNEY_CHANNEL_NAME
        )
        val start = intent.getStringExtra(JourneyNotificationAlarm.START_ADDRESS)
        val end = intent.getStringExtra(JourneyNotificationAlarm.END_ADDRESS)
        val open = context.packageManager.getLaunchIntentForPackage(context.packageName)
        val notification = NotificationCompat.Builder(context, channel)
            .setSmallIcon(R.drawable.notification_icon)
            .setContentTitle(intent.getStringExtra(JourneyNotificationAlarm.TITLE) ?: name)
            .setContentText(start)
            .setStyle(NotificationCompat.BigTextStyle().bigText(listOfNotNull(start, end).joinToString("\n")))
            .setAutoCancel(true)
            .apply {
                if (open != null) setContentIntent(PendingIntent.getActivity(context, 0, open, PendingIntent.FLAG_IMMUTABLE))
            }
            .build()
        (context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
            .notify(JourneyNotificationAlarm.getJourneyIdFromName(name), notification)
    }
}
