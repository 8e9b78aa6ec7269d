/*
 * Reports whether the device has internet access, both as a one-off check and as lifecycle-bound
 * LiveData. currentState answers a single query, while Listen registers a network callback on
 * ON_START and unregisters it on ON_STOP. The callback keeps a count of available networks on a
 * stack. A loss posts offline only after a one-second delay, and only if no network remains, so
 * moving from one network to another does not flicker. ignoreFirstCall is set when onStart has
 * already posted true, and it swallows the first onAvailable, which re-reports that same
 * connection.
 */
package com.calberio.core.util

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.os.Build
import android.os.RemoteException

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.OnLifecycleEvent

import com.calberio.log.Timber
import com.calberio.sdk.result.Event

import java.util.Stack

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Provide a liveData to listen if the phone is online
 */
object NetworkState {

    /**
     * Get the current state of the connection
     */
    fun currentState(context: Context): Boolean {
        val manager =
            context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // On API 23 and later the active network must be internet-capable and also validated; a
        // connected network that has not passed validation counts as offline.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val cap =
                manager.getNetworkCapabilities(manager.activeNetwork)
            if (cap == null || !(cap.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED) && cap.hasCapability(
                    NetworkCapabilities.NET_CAPABILITY_INTERNET
                ))
            ) {
                return false
            }
        } else {
            // Older releases check only the NetworkInfo connected flag; a null result means there
            // is no active network.
            val network = manager.activeNetworkInfo
            if (network == null || !network.isConnected) {
                return false
            }
        }
        return true
    }

    /**
     * Returns true if the active network connection is metered.
     *
     * @return `true` if the active network connection is metered, `false` otherwise,
     * or `null` if it could not be determined.
     */
    fun isNetworkMetered(context: Context): Boolean? {
        // A RemoteException from the system service yields null instead of a guess; any other
        // exception propagates to the caller.
        return try {
            val connectivityManager =
                context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            connectivityManager.isActiveNetworkMetered
        } catch (remoteException: RemoteException) {
            null
        }
    }

    /**
     * Subscribes itself to the given lifecycle at construction, so callers only create it;
     * networkLiveData holds the latest online state, and networkEvents wraps each transition in an
     * Event.
     */
    class Listen(
        private val context: Context,
        lifecycle: Lifecycle
    ) : LifecycleObserver {

        companion object {
            /**
             * Milliseconds onLost waits before declaring offline, which gives a replacement
             * network time to report onAvailable and cancel the check.
             */
            private const val DELAY_UNTIL_DISCONNECTED = 1000L
        }

        internal val _networkLiveData: MutableLiveData<Boolean> = MutableLiveData()
        internal val _networkEvents: MutableLiveData<Event<Boolean>> = MutableLiveData()
        /**
         * True only between an onStart that found a connection and the first onAvailable that
         * follows it.
         */
        private var ignoreFirstCall = false
        val networkLiveData: LiveData<Boolean>
            get() = _networkLiveData

        val networkEvents: LiveData<Event<Boolean>>
            get() = _networkEvents

        private val manager by lazy {
            context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        }

        /**
         * A new job is created on each start and becomes the parent of every delayed-loss job;
         * cancelling it in onStop also cancels a pending offline post.
         */
        private var job: kotlinx.coroutines.Job? = null

        @OnLifecycleEvent(Lifecycle.Event.ON_START)
        fun onStart() {
            job = kotlinx.coroutines.Job()
            // The state is posted directly because, with no matching network, the callback would
            // stay silent and nothing would be posted.
            if (currentState(context)) {
                ignoreFirstCall = true
                _networkLiveData.postValue(true)
            } else {
                // Clearing lastConnectionType makes the next onAvailable post true and fire an
                // event.
                postKitKatCallback.lastConnectionType = false
                _networkLiveData.postValue(false)
            }

            // Clears the stack before registering, so network counts from an earlier start are not
            // carried over.
            postKitKatCallback.resetStack()
            try {
                manager.registerNetworkCallback(postKitKatNetworkRequest, postKitKatCallback)
            } catch (e: Exception) {
                Timber.w(e)
            }
        }

        @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
        fun onStop() {
            job?.cancel()
            try {
                manager.unregisterNetworkCallback(postKitKatCallback)
            } catch (e: Exception) {
                Timber.w(e)
            }
        }

        /**
         * Created once; validated capability is requested only on API 23 and later, matching the
         * test in currentState.
         */
        private val postKitKatNetworkRequest: NetworkRequest by lazy {
            val builder = NetworkRequest.Builder()
            builder.addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                builder.addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
            }
            builder.build()
        }

        private val postKitKatCallback: NetworkCallBack by lazy { NetworkCallBack() }

        init {
            lifecycle.addObserver(this)
        }

        inner class NetworkCallBack : ConnectivityManager.NetworkCallback() {

            private var lostConnectionJob: kotlinx.coroutines.Job? = null

            /**
             * Holds one entry per network reported available: onAvailable pushes and onLost pops,
             * so an empty stack means no matching network remains.
             */
            internal val stack = Stack<Unit>()

            /**
             * Last state posted by the callback; true is posted only on a change from false, so
             * onAvailable for a second network posts nothing.
             */
            var lastConnectionType = false

            override fun onAvailable(network: Network) {
                super.onAvailable(network)
                stack.push(Unit)
                // A newly available network cancels any offline post still pending from an earlier
                // loss.
                lostConnectionJob?.cancel()
                if (ignoreFirstCall) {
                    ignoreFirstCall = false
                } else {
                    if (!lastConnectionType) {
                        lastConnectionType = true
                        _networkLiveData.postValue(true)
                        _networkEvents.postValue(Event(true))
                    }
                }
            }

            /**
             * Example: Wi-Fi is lost while mobile data stays up, so the stack goes from 2 to 1 and
             * the delayed check posts nothing; if the only network is lost, the stack empties and
             * false is posted after 1000 ms, unless onAvailable cancels the job first.
             */
            override fun onLost(network: Network) {
                super.onLost(network)
                stack.pop()
                lostConnectionJob?.cancel()
                // Created as a child of job, so a stop during the delay cancels this check.
                lostConnectionJob = kotlinx.coroutines.Job(job)
                CoroutineScope(lostConnectionJob!!).launch {
                    delay(DELAY_UNTIL_DISCONNECTED)
                    if (stack.empty()) {
                        lastConnectionType = false
                        _networkLiveData.postValue(false)
                        _networkEvents.postValue(Event(false))
                    }
                }
            }

            fun resetStack() {
                stack.clear()
            }
        }
    }
}
