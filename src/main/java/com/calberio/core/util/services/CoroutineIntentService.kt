package com.calberio.core.util.services

import android.app.Service
import android.content.Intent
import android.os.IBinder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch

/**
 * An IntentService whose work is a suspending function: the intents it is started with are handled
 * one after the other, off the main thread, and the service stops once the last one is done.
 * The requests travel as messages (what = start id, obj = intent) through a channel.
 */
abstract class CoroutineIntentService(private val name: String) : Service() {

    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    private val requests = Channel<ActorMessage>(Channel.UNLIMITED)

    override fun onCreate() {
        super.onCreate()
        scope.launch {
            for (message in requests) {
                try {
                    onHandleIntent(message.obj as Intent?)
                } finally {
                    stopSelf(message.what)
                }
            }
        }
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        requests.trySend(ActorMessage(what = startId, obj = intent))
        return START_NOT_STICKY
    }

    override fun onDestroy() {
        requests.close()
        scope.cancel("$name destroyed")
        super.onDestroy()
    }

    override fun onBind(intent: Intent?): IBinder? = null

    protected abstract suspend fun onHandleIntent(intent: Intent?)
}
