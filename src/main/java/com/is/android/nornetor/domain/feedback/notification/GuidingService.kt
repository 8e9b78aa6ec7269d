package com.`is`.android.nornetor.domain.feedback.notification

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.IBinder
import androidx.core.app.NotificationCompat
import com.`is`.android.nornetor.R
import com.`is`.android.nornetor.domain.NavigationDeepLink

/**
 * Keeps the app alive in the foreground while the guidance goes on with the app in the background;
 * its notification brings back the guidance screen through the deep link.
 */
class GuidingService : Service() {

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            (getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
                .createNotificationChannel(NotificationChannel(CHANNEL_ID, getString(R.string.guiding_notification_title), NotificationManager.IMPORTANCE_LOW))
        }
        val open = Intent(Intent.ACTION_VIEW).apply {
            data = intent?.getParcelableExtra(EXTRA_URI)
            intent?.getParcelableExtra<android.os.Parcelable>(EXTRA_ARGS)?.let { putExtra(EXTRA_ARGS, it) }
            setPackage(packageName)
        }
        val notification = NotificationCompat.Builder(this, CHANNEL_ID)
            .setSmallIcon(android.R.drawable.ic_dialog_map)
            .setContentTitle(getString(R.string.guiding_notification_title))
            .setContentIntent(PendingIntent.getActivity(this, 0, open, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE))
            .setOngoing(true)
            .build()
        startForeground(NOTIFICATION_ID, notification)
        return START_NOT_STICKY
    }

    companion object {
        private const val CHANNEL_ID = "guiding"
        private const val NOTIFICATION_ID = 57
        private const val EXTRA_URI = "deepLinkUri"
        const val EXTRA_ARGS = "deepLinkJourneyArgs"

        fun startServiceInForeground(context: Context, deepLink: NavigationDeepLink) {
            val intent = Intent(context, GuidingService::class.java)
                .putExtra(EXTRA_URI, deepLink.uri)
                .putExtra(EXTRA_ARGS, deepLink.extra)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) context.startForegroundService(intent) else context.startService(intent)
        }

        fun stopService(context: Context) {
            context.stopService(Intent(context, GuidingService::class.java))
        }
    }
}
