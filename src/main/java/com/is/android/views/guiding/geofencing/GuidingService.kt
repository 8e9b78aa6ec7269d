/*
 * Runs the guiding service, which is both started and bound. A Command action on the start intent
 * makes it do one of three things: request high-accuracy fused location updates and go foreground
 * with a notification, tear everything down, or pass a geofence event to the injected
 * GuidingManager. Each location fix is posted to currentLocation, which bound clients reach
 * through LocalBinder. startServiceInForeground must run before any fixes arrive. STOP and
 * onDestroy clear the manager and cancel step-ending alarms.
 */
package com.`is`.android.views.guiding.geofencing

import android.Manifest
import android.app.Activity
import android.app.Service
import android.content.Context
import android.content.Intent
import android.location.Location
import android.os.Binder
import android.os.Bundle
import android.os.IBinder
import android.os.Looper
import android.text.TextUtils
import androidx.core.content.ContextCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.Geofence
import com.google.android.gms.location.GeofencingEvent
import com.google.android.gms.location.LocationAvailability
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.calberio.log.Timber
import com.`is`.android.helper.TTSHelper
import com.`is`.android.sharedextensions.hasNotPermission
import org.koin.android.ext.android.inject
import org.koin.core.qualifier.StringQualifier
import java.util.concurrent.TimeUnit

class GuidingService : Service() {

    /**
     * Koin resolves this by the "mainActivityClass" qualifier, so a definition with that name must
     * exist; it is read only when guidingNotifHelper is first built.
     */
    private val mainActivityClass by inject<Class<out Activity>>(StringQualifier("mainActivityClass"))
    private val ttsHelper by inject<TTSHelper>()
    private val guidingManager by inject<GuidingManager>()
    /**
     * Lazy, so guidingManager.deepLink and the injected values are read on first use, after the
     * service has a context; startForeground and clearGuidingManager both trigger it.
     */
    private val guidingNotifHelper by lazy {
        GuidingNotifHelper(this, guidingManager.deepLink, mainActivityClass, ttsHelper)
    }

    private val mFusedLocationClient: FusedLocationProviderClient by lazy {
        LocationServices.getFusedLocationProviderClient(applicationContext)
    }

    /**
     * Registered in startForeground on the main looper; only the last location of each result
     * batch is forwarded.
     */
    private val locationCallback = object : LocationCallback() {
        override fun onLocationResult(locationResult: LocationResult) {
            Timber.d("LocationResult: ${locationResult?.lastLocation}")
            locationResult?.lastLocation?.let {
                // postValue hands the value to the main thread, so observers get it later and may
                // see only the newest of several quick posts.
                _currentLocation.postValue(it)
            }
        }

        override fun onLocationAvailability(locationAvailability: LocationAvailability) {
            Timber.d("LocationAvailability: ${locationAvailability?.isLocationAvailable}")
        }
    }

    private val binder = LocalBinder()

    private val _currentLocation = MutableLiveData<Location>()
    val currentLocation: LiveData<Location> get() = _currentLocation

    /**
     * Every bind gets the same LocalBinder, so all clients share this one service instance.
     */
    override fun onBind(intent: Intent?): IBinder = binder

    /**
     * A null or unknown action matches no branch, so nothing happens apart from the sticky return.
     */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        when (intent?.action) {
            Command.START -> startForeground()
            Command.STOP -> stopService()
            Command.GEOFENCE_TRANSITION -> onHandleGeofenceIntent(intent)
        }
        // START_STICKY asks the system to recreate the service after it is killed; if no commands
        // are pending, the restart passes a null intent, which the when above ignores.
        return START_STICKY
    }

    override fun onDestroy() {
        clearGuidingManager()
        super.onDestroy()
    }

    /**
     * Shared by onDestroy and stopService; after STOP it runs once directly and again when
     * stopSelf destroys the service.
     */
    private fun clearGuidingManager() {
        guidingManager.clear()
        guidingNotifHelper.cancelAnyAlarmForStepEndingNotification()
    }

    /**
     * Expects an intent with the geofencing extras from Play services, as forwarded by
     * startServiceForGeofenceTransition.
     */
    private fun onHandleGeofenceIntent(intent: Intent?) {
        val geofencingEvent: GeofencingEvent = GeofencingEvent.fromIntent(intent!!)!!

        if (geofencingEvent.hasError()) {
            val errorMsg: String = String.format(
                "onHandleWork Error %s",
                geofencingEvent.errorCode
            )
            Timber.w(Exception(errorMsg))
        } else {

            // Get the transition type.
            val geofenceTransition = geofencingEvent.geofenceTransition

            // Test that the reported transition was of interest.
            if (geofenceTransition == Geofence.GEOFENCE_TRANSITION_ENTER ||
                geofenceTransition == Geofence.GEOFENCE_TRANSITION_EXIT
            ) {
                // Each triggering geofence gets its own manager call with the same transition;
                // exiting two fences at once gives two calls. Dwell and other transition types go
                // to the error branch instead.
                val triggeringGeofences = geofencingEvent.triggeringGeofences!!
                triggeringGeofences.forEach {
                    guidingManager.onGeofenceTransition(geofenceTransition, it)
                }
                val geofenceTransitionDetails =
                    getGeofenceTransitionDetails(geofenceTransition, triggeringGeofences)
                Timber.i(geofenceTransitionDetails)

            } else {
                Timber.e(Exception("Invalid transition type for transition: $geofenceTransition"))
            }
        }
    }

    /**
     * Gets transition details and returns them as a formatted string.
     *
     * @param geofenceTransition    The ID of the geofence transition.
     * @param triggeringGeofences   The geofence(s) triggered.
     * @return                      The transition details formatted as String.
     */
    private fun getGeofenceTransitionDetails(
        geofenceTransition: Int,
        triggeringGeofences: List<Geofence>
    ): String {

        val geofenceTransitionString = getTransitionString(geofenceTransition)

        // Get the Ids of each geofence that was triggered.
        val triggeringGeofencesList = ArrayList<String>()
        triggeringGeofences.forEach {
            // The name is null when the manager returns no stop for that request id, which shows
            // as "null - " plus the id.
            val stopForGeofenceId = guidingManager.getStopForGeofenceId(it.requestId)
            triggeringGeofencesList.add("${stopForGeofenceId?.name} - ${it.requestId}")
        }

        // Two fences entered at once give "Entered geofence: A - 1, B - 2".
        return "$geofenceTransitionString: ${TextUtils.join(", ", triggeringGeofencesList)}"
    }

    private fun startForeground() {
        // Without both location permissions it returns before requesting updates or going
        // foreground. startServiceInForeground checks the same pair, so a started service is not
        // left without a foreground notification.
        if (applicationContext.hasNotPermission(Manifest.permission.ACCESS_FINE_LOCATION)
            || applicationContext.hasNotPermission(Manifest.permission.ACCESS_COARSE_LOCATION)
        ) {
            return
        }

        // A fix every 10 seconds at high accuracy; setting the fastest interval equal to the
        // interval keeps fixes from other apps from arriving more often.
        val request = LocationRequest.create()
            .setInterval(TimeUnit.SECONDS.toMillis(10))
            .setFastestInterval(TimeUnit.SECONDS.toMillis(10))
            .setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY)

        // removeLocationUpdates in stopService must be given this same callback object to
        // unregister it.
        mFusedLocationClient.requestLocationUpdates(request, locationCallback, Looper.getMainLooper())



        // The first access here builds guidingNotifHelper.
        val notification = guidingNotifHelper.foregroundNotification
        startForeground(55, notification)
    }

    /**
     * Clears the manager and alarms, stops location updates, removes the notification, and only
     * then stops itself.
     */
    private fun stopService() {
        clearGuidingManager()
        mFusedLocationClient.removeLocationUpdates(locationCallback)
        stopForeground(true)
        stopSelf()
    }

    /**
     * A local client casts the IBinder from onBind to this type and reads service to observe
     * currentLocation directly.
     */
    inner class LocalBinder : Binder() {
        val service get() = this@GuidingService
    }

    /**
     * Maps geofence transition types to their human-readable equivalents.
     *
     * @param transitionType    A transition type constant defined in Geofence
     * @return                  A String indicating the type of transition
     */
    private fun getTransitionString(transitionType: Int): String {
        return when (transitionType) {
            Geofence.GEOFENCE_TRANSITION_ENTER -> "Entered geofence"
            Geofence.GEOFENCE_TRANSITION_EXIT -> "Exited geofence"
            else -> "Unknown geofence transition"
        }
    }

    /** Possible commands handled by the service. */
    object Command {
        const val START = "COMMAND_START"
        const val STOP = "COMMAND_STOP"
        const val GEOFENCE_TRANSITION = "COMMAND_GEOFENCE_TRANSITION"
    }

    /** Class containing the different external call of the service.  */
    companion object {
        /**
         * Starts this service for geofence transition.
         * @param context the app context.
         */
        fun startServiceForGeofenceTransition(context: Context, extrasBundle: Bundle?) {
            // Exceptions from startService, such as the IllegalStateException Android 8+ throws
            // for starts from the background, are logged and not rethrown.
            try {
                Timber.i("Trying to start geofence service: $extrasBundle")
                val intent = Intent(context, GuidingService::class.java)
                intent.action =
                    Command.GEOFENCE_TRANSITION
                // A null bundle adds no extras; onHandleGeofenceIntent then still needs extras
                // GeofencingEvent can read.
                if (extrasBundle != null) {
                    intent.putExtras(extrasBundle)
                }
                context.startService(intent)
            } catch (e: Exception) {
                Timber.w(e)
            }
        }

        /**
         * Stops the service.
         * If the service is not currently running, it will be started and then immediately closed.
         * @param context the app context.
         */
        fun stopService(context: Context) {
            try {
                val intent = Intent(context, GuidingService::class.java)
                intent.action =
                    Command.STOP
                // Plain startService is enough here because this command never calls
                // startForeground; the service is started, handles STOP and stops itself.
                context.startService(intent)
            } catch (e: Exception) {
                Timber.w(e)
            }
        }

        /**
         * Start service in foreground and asks for some location information.
         * @param context the app context.
         */
        fun startServiceInForeground(context: Context) {
            try {
                val intent = Intent(context, GuidingService::class.java)
                intent.action =
                    Command.START
                // The started service must call startForeground soon after this, which it skips
                // when permissions are missing, so the service is not started in that case.
                if (context.hasNotPermission(Manifest.permission.ACCESS_FINE_LOCATION)
                    || context.hasNotPermission(Manifest.permission.ACCESS_COARSE_LOCATION)
                ) {
                    return
                }
                // On Android 8+ this lets a background caller start the service, which must then
                // call startForeground within the system time limit.
                ContextCompat.startForegroundService(context, intent)
            } catch (e: Exception) {
                Timber.w(e)
            }
        }
    }
}
