package com.`is`.android.infrastructure.fcm

import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import androidx.core.app.NotificationCompat
import com.`is`.android.R
import com.`is`.android.infrastructure.notification.NotificationChannelManager
import com.`is`.android.infrastructure.services.TrackingService
import com.`is`.android.views.userjourneys.navigation.MapNavigationActivity

/**
 * A ride-sharing push: the broadcast that tells the open screens (its action is the type), and
 * the notification that tells the user, except while they are navigating.
 */
class FcmMessage private constructor(
    val messageType: FcmMessageType,
    private val navigating: Boolean,
    private val data: Map<String, String>
) {

    val intent: Intent
        get() = Intent(messageType.type).apply { this@FcmMessage.data.forEach { (k, v) -> putExtra(k, v) } }

    fun showNotification(context: Context) {
        if (!navigating) notify(context, data["title"].orEmpty(), data["message"].orEmpty(), rideOf(context))
    }

    /** The screen of the user's ride that the push is about (its trip, as TrackingService names it). */
    private fun rideOf(context: Context): Intent? = data["userjourneyid"]?.let {
        Intent(context, MapNavigationActivity::class.java)
            .putExtra(TrackingService.INTENT_ID_JOURNEY, it)
            .putExtra(TrackingService.INTENT_RIDESHARING_TYPE, data[TrackingService.INTENT_RIDESHARING_TYPE])
    }

    /**
     * The ride is over for this passenger: they are asked to leave the car.
     */
    fun sendOutCarNotification(context: Context) {
        notify(context, data["title"] ?: context.getString(R.string.notification_out_car_title), data["message"].orEmpty())
    }

    private fun notify(context: Context, title: String, message: String, open: Intent? = null) {
        val channel = NotificationChannelManager.channel(
            context, NotificationChannelManager.DEFAULT_CHANNEL_ID, NotificationChannelManager.DEFAULT_CHANNEL_NAME
        )
        val notification = NotificationCompat.Builder(context, channel)
            .setSmallIcon(R.drawable.notification_icon)
            .setContentTitle(title)
            .setContentText(message)
            .setAutoCancel(true)
            .apply { open?.let { setContentIntent(PendingIntent.getActivity(context, messageType.ordinal, it, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)) } }
            .build()
        (context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
            .notify(messageType.ordinal + 2000, notification)
    }

    class Builder private constructor(private val type: FcmMessageType) {
        private var navigating = false
        private var data: Map<String, String> = emptyMap()

        fun isNavigating(navigating: Boolean) = apply { this.navigating = navigating }

        fun withMap(data: Map<String, String>) = apply { this.data = data }

        fun build() = FcmMessage(type, navigating, data)

        companion object {
            @JvmStatic
            fun withType(type: FcmMessageType) = Builder(type)
        }
    }
}
