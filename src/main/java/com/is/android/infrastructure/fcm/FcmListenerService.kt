/*
 * Receives Firebase push messages and token refreshes, sending each message to Airship, to a
 * system notification built from its data map, or to an FcmMessage that shows itself or sends an
 * out-of-car notification. On creation it binds to TrackingService so that the navigating state
 * can be passed into built messages, and onDestroy releases that binding. Notifications posted
 * through buildNotificationFromData take their IDs from a counter in the companion object, so each
 * one gets a new ID. A token refresh fetches the token asynchronously, updates the alerting
 * subscriber if there is one, and posts the token to the server when a user is logged in.
 */
package com.`is`.android.infrastructure.fcm

import android.app.Notification
import android.app.NotificationManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.IBinder
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.preference.PreferenceManager
import com.google.firebase.FirebaseApp
import com.google.firebase.iid.FirebaseInstanceId
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.calberio.core.util.Airship
import com.calberio.log.Timber
import com.`is`.android.Contents
import com.`is`.android.ISApp
import com.`is`.android.data.remote.request.RegisterFCMTokenRequest
import com.`is`.android.domain.alerting.AlertingCompat
import com.`is`.android.domain.network.NetworkIds
import com.`is`.android.domain.user.datasource.UserManager
import com.`is`.android.helper.PushNotificationHelper
import com.`is`.android.infrastructure.services.TrackingService
import kotlin.LazyThreadSafetyMode
import org.koin.android.ext.android.get
import org.koin.android.ext.android.getKoin
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class FcmListenerService : FirebaseMessagingService() {

    private val rootScope = getKoin()._scopeRegistry.rootScope

    /**
     * Resolved on first use without synchronization; when no Airship is registered this is null,
     * and Airship messages and token callbacks are then dropped without notice.
     */
    private val airship: Airship? by lazy(LazyThreadSafetyMode.NONE) { rootScope.getOrNull<Airship>() }

    private var trackingService: TrackingService? = null

    /**
     * Set from the tracking service on connect and reset to false on disconnect.
     */
    private var isNavigating: Boolean = false

    private var serviceBound: Boolean = false

    private val serviceConnection = object : ServiceConnection {

        override fun onServiceDisconnected(name: ComponentName?) {
            trackingService = null
            serviceBound = false
            isNavigating = false
        }

        override fun onServiceConnected(name: ComponentName?, service: IBinder?) {
            // If the binder is not a LocalBinder, trackingService stays null but serviceBound is
            // still set to true.
            val binder = service as? TrackingService.LocalBinder
            trackingService = binder?.getService()
            serviceBound = true
            isNavigating = trackingService?.isNavigating ?: false
        }
    }

    override fun onCreate() {
        super.onCreate()
        // BIND_AUTO_CREATE starts TrackingService if needed; the connection arrives
        // asynchronously, so a message handled before onServiceConnected builds its FcmMessage
        // with navigating set to false.
        bindService(Intent(this, TrackingService::class.java), serviceConnection, Context.BIND_AUTO_CREATE)
    }

    override fun onMessageReceived(message: RemoteMessage) {
        val from = message.from
        // The data map is filled in place below, so the fallback title and message reach every
        // builder further down.
        val data: MutableMap<String, String> = message.data
        // Airship payloads are handed over whole and skip both the local notification and the
        // refresh broadcast.
        if (message.data.keys.contains(AIRSHIP_KEY)) {
            airship?.processMessage(applicationContext, message)
        } else {

            val type = data["type"]

            // A missing title or body in the data falls back to the notification payload, and to
            // an empty string when that is absent too.
            if (data["title"].isNullOrEmpty()) {
                data["title"] = message.notification?.title ?: ""
            }
            if (data["message"].isNullOrEmpty()) {
                data["message"] = message.notification?.body ?: ""
            }

            Timber.d("FcmListenerService onMessageReceived From: $from type: $type")
            Timber.d("Message data : " + data)
            Timber.d(data["title"])
            Timber.d(data["message"])

            if (!type.isNullOrEmpty()) {
                val messageType = FcmMessageType.fromEnum(type)
                // Types mapped to UNKNOWN get a plain notification, GIRO_PUSH_NOTIF and DISRUPTION
                // get a typed one, and every other type goes through an FcmMessage.
                when (messageType) {
                    FcmMessageType.UNKNOWN -> buildNotificationFromData(data)
                    FcmMessageType.GIRO_PUSH_NOTIF,
                    FcmMessageType.DISRUPTION -> buildNotificationFromData(data, messageType)
                    else -> {
                        val message = FcmMessage.Builder.withType(messageType)
                                .isNavigating(trackingService?.isNavigating == true)
                                .withMap(data)
                                .build()

                        buildMessage(message)
                    }
                }
            } else { // No type in data message.
                // Without a type, a sender such as "/topics/x" contains FROM_TOPIC and is shown as
                // a disruption, as is any payload carrying message_code.
                if (!from.isNullOrEmpty() && from.contains(FROM_TOPIC)) {
                    buildNotificationFromData(data, FcmMessageType.DISRUPTION)
                } else if (data.containsKey("message_code")) {
                    buildNotificationFromData(data, FcmMessageType.DISRUPTION)
                } else {
                    buildNotificationFromData(data)
                }
            }

            // Sent after every message not handled by Airship, whichever branch built it.
            LocalBroadcastManager.getInstance(applicationContext)
                    .sendBroadcast(Intent("notification-refresh-action"))
        }
    }

    private fun buildMessage(message: FcmMessage?) {
        // A null message is ignored; an OUTCAR message only sends its out-of-car notification, and
        // every other type also sends its intent as a broadcast.
        message?.apply {
            if (this.messageType == FcmMessageType.OUTCAR) {
                this.sendOutCarNotification(applicationContext)
            } else {
                this.showNotification(applicationContext)
                applicationContext.sendBroadcast(this.intent)
            }

        }
    }

    override fun onNewToken(token: String) {
        super.onNewToken(token)
        // The token passed in is not used here; updateTokenToServer fetches the current token
        // again from the instance ID.
        updateTokenToServer()
        airship?.onNewToken(applicationContext)
    }

    override fun onDestroy() {
        super.onDestroy()
        unbindService(serviceConnection)
    }

    companion object {
        const val FROM_TOPIC = "/topics"
        private const val AIRSHIP_KEY = "com.urbanairship.metadata"
        private const val BASE_NOTIFICATION_ID = 1000
        /**
         * Process-wide counter that starts again at 1000 when the process restarts.
         */
        private var mNotificationId = BASE_NOTIFICATION_ID

        fun buildNotificationFromData(data: Map<String, String>, type: FcmMessageType? = null) {
            val mNotificationManager =
                    ISApp.appContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

            val builder = PushNotificationHelper.createNotificationFromData(data, type)
            if (builder != null) {
                // The OR keeps any defaults and flags already set by the helper and adds sound,
                // vibration, lights and auto-cancel to them.
                builder.defaults = builder.defaults or
                        (Notification.DEFAULT_SOUND or Notification.DEFAULT_VIBRATE or Notification.DEFAULT_LIGHTS)
                builder.flags = builder.flags or Notification.FLAG_AUTO_CANCEL


                // Post-increment: the first notification uses ID 1000, the next 1001, so earlier
                // notifications are never replaced.
                mNotificationManager.notify(mNotificationId++, builder)
            }
        }

        @JvmStatic
        fun updateTokenToServer() {
            val firebaseInstanceId = FirebaseInstanceId.getInstance()
            firebaseInstanceId.instanceId
                    .addOnCompleteListener { task ->
                        if (!task.isSuccessful) {
                            // A failed lookup is only logged; nothing here retries it.
                            Timber.w( task.exception, "getInstanceId failed")
                            return@addOnCompleteListener
                        }
                        if (task.result != null) {
                            val token = task.result?.token
                            if (!token.isNullOrEmpty()) {
                                if (AlertingCompat.hasSubscribed()) {
                                    AlertingCompat.updateSubscriber(token)
                                }
                                // On the STIF network the alerting subscriber is still updated,
                                // but the token is not registered with the server.
                                if (!NetworkIds.isStif()) {
                                    sendRegistrationToServer(token)
                                }
                            }
                        }
                    }
        }

        private fun setSenderId(registerFCMTokenRequest: RegisterFCMTokenRequest) {
            val options = FirebaseApp.getInstance().options
            // The sender ID comes from the default FirebaseApp options.
            registerFCMTokenRequest.senderId = options.gcmSenderId
        }


        /**
         * Sends the FCM token to the server when a user is logged in,
         * and records in preferences whether the call succeeded.
         *
         * @param token The new token.
         */
        internal fun sendRegistrationToServer(token: String?) {
            // When the application context is not an ISApp, userManager is null and the call
            // counts as no user logged in.
            val userManager: UserManager? = (ISApp.appContext as? ISApp)?.get()
            if (userManager?.userLogged() == true) {

                val sharedPreferences = PreferenceManager.getDefaultSharedPreferences(ISApp.appContext)
                val registerFCMTokenRequest = RegisterFCMTokenRequest()
                registerFCMTokenRequest.token = token
                setSenderId(registerFCMTokenRequest)
                Timber.d("<FCMTOKEN> sending token")
                Timber.d("<SENDERID> %s", registerFCMTokenRequest.senderId)
                Contents.get().instantService.registerFCMToken("android", registerFCMTokenRequest)
                        .enqueue(object : Callback<Void> {
                            override fun onResponse(call: Call<Void>, response: Response<Void>) {
                                // A response that is not successful stores false, just like a
                                // network failure.
                                sharedPreferences.edit().putBoolean("sent_toserver", response.isSuccessful).apply()
                            }

                            override fun onFailure(call: Call<Void>, t: Throwable) {
                                sharedPreferences.edit().putBoolean("sent_toserver", false).apply()
                            }
                        })

            } else {
                Timber.d("User not connected to send FCM token")
            }
        }
    }
}
