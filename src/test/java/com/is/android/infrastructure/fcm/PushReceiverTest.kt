/*
 * Checks that FcmListenerService turns a disruption push into a notification and a refresh
 * broadcast. A local-broadcast receiver counts the "notification-refresh-action" intents, and a
 * service built through Robolectric then receives a DISRUPTION RemoteMessage carrying a title, a
 * message and a message_code. The test then reads the single posted notification: its title, its
 * text, the activity its content intent starts, and the message_code extra. It also expects
 * exactly one refresh broadcast.
 */
package com.`is`.android.infrastructure.fcm

import android.app.NotificationManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Looper
import androidx.core.app.NotificationCompat
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.google.firebase.messaging.RemoteMessage
import com.`is`.android.views.MainCalbeRio
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** A disruption push received shows a notification that opens the app on it, and tells open screens to refresh. */
@RunWith(RobolectricTestRunner::class)
class PushReceiverTest {

    @Test
    fun aDisruptionPushIsNotifiedAndRefreshesTheOpenScreens() {
        val app = RuntimeEnvironment.getApplication()
        var refreshes = 0
        // The receiver is registered before the push arrives; a broadcast sent before registration
        // would not be counted.
        LocalBroadcastManager.getInstance(app).registerReceiver(object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) { refreshes++ }
        }, IntentFilter("notification-refresh-action"))
        // `create()` runs the service's onCreate, so it is ready before onMessageReceived is
        // called.
        val service = Robolectric.buildService(FcmListenerService::class.java).create().get()

        service.onMessageReceived(RemoteMessage("15@fcm.googleapis.com",
            mapOf("type" to "DISRUPTION", "title" to "Line 3", "message" to "Line 3 is cut at Plage Nord today.", "message_code" to "D2"), null))
        // LocalBroadcastManager delivers through the main looper, so the looper is drained before
        // refreshes is read.
        shadowOf(Looper.getMainLooper()).idle()

        // `single()` fails if zero notifications, or more than one, were posted.
        val shown = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).allNotifications.single()
        assertEquals("Line 3", shown.extras.getCharSequence(NotificationCompat.EXTRA_TITLE).toString())
        assertEquals("Line 3 is cut at Plage Nord today.", shown.extras.getCharSequence(NotificationCompat.EXTRA_TEXT).toString())
        // The Intent saved in the notification's PendingIntent is what a tap on it would start.
        val opens = shadowOf(shown.contentIntent).savedIntent
        assertEquals(MainCalbeRio::class.java.name, opens.component!!.className)
        // The push's message_code travels into the launch intent, so the app can open on that
        // disruption.
        assertEquals("D2", opens.getStringExtra("message_code"))
        assertEquals(1, refreshes)
    }
}
