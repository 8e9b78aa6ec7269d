/*
 * Runs a foreground ride-tracking service that reports the device's location for one user journey
 * and ends the ride when stopped. A start intent with extras stores the journey id and ridesharing
 * type, resets the status to START, connects a GoogleApiClient and shows an ongoing notification.
 * Once connected, fused location results arrive at updateRideWithLastLocation. Each result starts
 * a thread that calls updateRide (first START, then POSITION) and broadcasts the location with the
 * latest UserJourney. Stopping by the notification's ACTION_STOP, by task removal or by
 * destruction sends END with the last known location and broadcasts STOP_GUIDANCE.
 */
package com.`is`.android.infrastructure.services

import android.annotation.SuppressLint
import android.app.Notification
import android.app.PendingIntent
import android.app.Service
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.location.Location
import android.os.Binder
import android.os.Bundle
import android.os.IBinder
import android.os.Looper

import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat

import com.fasterxml.jackson.core.JsonProcessingException
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.api.GoogleApiClient
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.android.gms.tasks.OnSuccessListener
import com.calberio.log.Timber
import com.`is`.android.Contents
import com.`is`.android.ISApp
import com.`is`.android.R
import com.`is`.android.components.mapper.JsonMapper
import com.`is`.android.domain.ridesharing.userjourney.UserJourney
import com.`is`.android.infrastructure.fcm.FcmMessageType
import com.`is`.android.views.userjourneys.navigation.MapNavigationActivity

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Besides being started, the service can be bound; LocalBinder gives callers in the same process
 * this instance, for example to read isNavigating.
 */
class TrackingService : Service(), GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener {

    /**
     * Source-only marker put on updateRide's action parameter; within this class that parameter is
     * given START, POSITION or END.
     */
    @Retention(value = AnnotationRetention.SOURCE)
    annotation class UpdateRideAction

    private val binder = LocalBinder()

    /**
     * Built on first use, so applicationContext is read only after the service is attached to its
     * context.
     */
    private val mFusedLocationClient: FusedLocationProviderClient by lazy {
        LocationServices.getFusedLocationProviderClient(applicationContext)
    }
    /**
     * Holds the one registered receiver for other users' positions, so it can be unregistered on
     * restart or in onDestroy.
     */
    private var userLocationReceiver: NotificationUserLocation? = null

    /**
     * True from a start with extras until the ride is ended; onDestroy and onTaskRemoved read it
     * to decide whether END still has to be sent.
     */
    var isNavigating = false
        private set
    private var userJourneyId: String? = null
    private var ridesharingType: String? = null
    private var mLocationRequest: LocationRequest? = null
    private var mGoogleApiClient: GoogleApiClient? = null
    private var lastKnownLocation: Location? = null
    /**
     * Read and replaced under the service's lock because it is changed from worker threads in
     * updateRideWithLastLocation and from onStartCommand.
     */
    private var journeyStatus = START
    /**
     * Replaced by an empty list on every new start, which drops positions collected for an earlier
     * journey.
     */
    private var notifyUsers: MutableList<NotifyLocation>? = null
    private lateinit var mNotificationManager: NotificationManagerCompat

    private val locationCallback = object : LocationCallback() {
        override fun onLocationResult(locationResult: LocationResult) {
            locationResult?.lastLocation?.let {
                updateRideWithLastLocation(it)
            }
        }
    }

    override fun onCreate() {
        super.onCreate()
        mNotificationManager = NotificationManagerCompat.from(this)
    }

    /**
     * ACTION_STOP ends the ride and falls through to START_NOT_STICKY, as do a null intent and an
     * intent with no extras. Only a start with extras returns START_STICKY, so the system may
     * restart the tracking service after killing it.
     */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {

        intent?.also { // Called for every start command
            if (it.action != null && it.action == ACTION_STOP) {
                isNavigating = false
                endRide()
                stopForeground(true)
                stopSelf()
            } else if (it.extras != null) {
                val extras = intent.extras!!
                isNavigating = true
                Timber.i("TrackingService Started.")
                userJourneyId = extras.getString(INTENT_ID_JOURNEY)
                ridesharingType = extras.getString(INTENT_RIDESHARING_TYPE)
                notifyUsers = ArrayList()
                // Resetting to START makes the first location of this journey be sent as a ride
                // start.
                synchronized(this) { journeyStatus = START }
                // Has no effect on later starts while the API client from an earlier start still
                // exists.
                createLocationProvider()
                // A new receiver is registered on every start with extras; any earlier one is
                // unregistered first, and onDestroy unregisters the one held in this field.
                userLocationReceiver?.let { receiver -> unregisterReceiver(receiver) }
                userLocationReceiver = NotificationUserLocation()
                val otherUserPositionFilter = IntentFilter(FcmMessageType.UPDATEPOSITION.type)
                registerReceiver(userLocationReceiver, otherUserPositionFilter)
                // Promotes the service to the foreground with the notification built from the
                // journey id and type just stored.
                startForeground(NOTIFICATION_ID, createNotification())
                return START_STICKY
            }
        }
        return START_NOT_STICKY
    }

    /**
     * connect() finishes asynchronously, so the isConnected check right after it normally fails;
     * location updates are then requested from onConnected.
     */
    private fun createLocationProvider() {
        if (mGoogleApiClient == null) {
            mGoogleApiClient = GoogleApiClient.Builder(ISApp.appContext)
                    .addConnectionCallbacks(this)
                    .addOnConnectionFailedListener(this)
                    .addApi(LocationServices.API)
                    .build()
            mLocationRequest = LocationRequest()
                    .setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY)
                    .setInterval(AUTOMATIC_LOCATION_UPDATE_PERIOD)
                    .setSmallestDisplacement(SMALLEST_METERS)
                    .setFastestInterval(FAST_LOCATION_FREQUENCY_FIVE_SEC)

            mGoogleApiClient?.connect()
            if (mGoogleApiClient !== null && mGoogleApiClient!!.isConnected) {
                requestLocationUpdates()
            }
        }
    }


    /**
     * Called on connection; the last cached location is sent at once and then periodic updates are
     * requested. A missing location permission raises SecurityException, which is only logged.
     */
    @SuppressLint("MissingPermission")
    private fun requestLocationUpdates() {
        Timber.i("FUSED LOCATION - requestLocationUpdates")

        try {
            mFusedLocationClient.lastLocation
                    .addOnSuccessListener(object : OnSuccessListener<Location> {
                        override fun onSuccess(location: Location?) {
                            location?.also {
                                updateRideWithLastLocation(it)
                            }
                        }

                    })

            // Both intervals are 30000 ms, since LOCATION_FREQUENCY_TWO_MIN is defined as
            // AUTOMATIC_LOCATION_UPDATE_PERIOD.
            val locationRequest = LocationRequest.create().apply {
                interval = LOCATION_FREQUENCY_TWO_MIN
                fastestInterval = LOCATION_FREQUENCY_TWO_MIN
                priority = LocationRequest.PRIORITY_HIGH_ACCURACY
            }

            // Results are delivered on the calling thread's looper, which here is the thread that
            // runs onConnected.
            mFusedLocationClient.requestLocationUpdates(
                    locationRequest,
                    locationCallback,
                    Looper.myLooper()
            )

        } catch (unlikely: SecurityException) {
            Timber.d(unlikely)
        } catch (e: Exception) {
            Timber.d(e)
        }
    }


    /**
     * Carries the same two extras the service was started with, so the activity opens on the same
     * journey.
     */
    private fun openMapNavigation(): Intent {
        val intentMapNav = Intent(this, MapNavigationActivity::class.java)
        intentMapNav.putExtra(INTENT_ID_JOURNEY, userJourneyId)
        intentMapNav.putExtra(INTENT_RIDESHARING_TYPE, ridesharingType)
        return intentMapNav
    }


    override fun onBind(intent: Intent): IBinder {
        return binder
    }

    /**
     * wasNavigating is taken before the flag is cleared, because endRide must still run when the
     * service is destroyed mid-ride.
     */
    override fun onDestroy() {
        val wasNavigating = isNavigating
        isNavigating = false
        // The foreground notification is cancelled here in case it is still showing.
        mNotificationManager.cancel(NOTIFICATION_ID)
        if (userLocationReceiver != null) {
            unregisterReceiver(userLocationReceiver)
            userLocationReceiver = null
        }
        // Updates are removed and the client dropped only while it is connected; afterwards a new
        // start builds a new client.
        stopLocationUpdates()
        // endRide runs here only if the ride was not already ended by ACTION_STOP or
        // onTaskRemoved, so END is sent once.
        if (wasNavigating) {
            endRide()
        }
        Timber.i("TrackingService Stopped.")
        super.onDestroy()
    }

    private fun stopLocationUpdates() {
        if (mGoogleApiClient != null && mGoogleApiClient!!.isConnected) {
            mFusedLocationClient.removeLocationUpdates(locationCallback)
            mGoogleApiClient?.disconnect()
            mGoogleApiClient = null
        }
    }

    override fun onConnected(bundle: Bundle?) {
        requestLocationUpdates()
    }

    /**
     * Reconnects at once; onConnected then requests location updates again.
     */
    override fun onConnectionSuspended(i: Int) {
        mGoogleApiClient?.connect()
    }


    /**
     * Keeps the location as lastKnownLocation for the END report, then does the network call and
     * the broadcast off the calling thread.
     */
    private fun updateRideWithLastLocation(location: Location?) {
        location?.also {
            lastKnownLocation = it
            val runnable = Runnable {
                // The first update goes out with START and every later one with POSITION;
                // journeyStatus is reset when a new journey is started.
                val status = synchronized(this@TrackingService) {
                    journeyStatus.also { journeyStatus = POSITION }
                }
                updateRide(location, status, userJourneyId)
                //send a broadcast with user location update
                val intent = Intent()
                intent.action = USER_LOCATION
                intent.setPackage(packageName)
                intent.putExtra(INTENT_LOCATION, location)
                // The UserJourney attached is whatever the most recent updateRide response stored,
                // which may come from an earlier call than this one.
                userJourney?.let {
                    try {
                        intent.putExtra(INTENT_UJ, JsonMapper.mapper().writeValueAsString(it))
                    } catch (e: JsonProcessingException) {
                        Timber.w(e, "Failed to serialize user journey")
                    }
                }
                sendBroadcast(intent)
            }
            Thread(runnable).start()
        }

    }

    override fun onConnectionFailed(connectionResult: ConnectionResult) {
        Timber.i("FUSED LOCATION - onConnectionFailed ")
    }

    /**
     * Clearing isNavigating first means onDestroy will not send END a second time.
     */
    override fun onTaskRemoved(rootIntent: Intent) {
        // Swiping the app away stops tracking and ends the ride; cleanup runs in onDestroy when
        // the system destroys the service.
        if (isNavigating) {
            isNavigating = false
            endRide()
        }
        stopForeground(true)
        stopSelf()
        super.onTaskRemoved(rootIntent)
    }

    /**
     * With no location received yet, no END request is sent, but STOP_GUIDANCE is still broadcast.
     */
    private fun endRide(){
        lastKnownLocation?.also {
            val runnable = Runnable {
                updateRide(it, END, userJourneyId)
            }
            Thread(runnable).start()
        }
        sendIntentToEndNav()
    }

    /**
     * Limited to this app's package, so only its own receivers get the stop signal.
     */
    private fun sendIntentToEndNav(){
        val intent = Intent()
        intent.action = STOP_GUIDANCE
        intent.setPackage(packageName)
        sendBroadcast(intent)
    }

    private fun createNotification(): Notification {
        // Tapping the notification opens MapNavigationActivity for the current journey;
        // FLAG_UPDATE_CURRENT replaces the extras of an existing pending intent with the current
        // ones.
        val pendingIntent = PendingIntent.getActivity(this, 0, openMapNavigation(), PendingIntent.FLAG_UPDATE_CURRENT)
        val smallIcon = if (ridesharingType == "PASSENGER") R.drawable.notification_icon else R.drawable.notification_icon

        // Its quit button sends ACTION_STOP back to this service through onStartCommand.
        val stopAction = PendingIntent.getService(this, 0, Intent(this, TrackingService::class.java).setAction(ACTION_STOP), 0)

        return NotificationCompat.Builder(this, "CAR_POOLING")
                .setContentTitle(getString(R.string.tracking_ongoing_guidance))
                .addAction(R.drawable.ic_close_black_24dp, getString(R.string.tracking_quit_guidance), stopAction)
                .setOngoing(true)
                .setPriority(NotificationCompat.PRIORITY_MAX)
                .setSmallIcon(smallIcon)
                .setContentIntent(pendingIntent)
                .build()
    }


    /**
     * Pairs another user's journey id with that user's most recent reported position.
     */
    inner class NotifyLocation(var location: Location?, val userJourneyId: String)



    /**
     * Returns false when notifyUsers is null, for example before any start with extras.
     */
    private fun existsNotifyLocation(otherUserJourneyId: String?): Boolean {
        notifyUsers?.forEach {
            if (it.userJourneyId == otherUserJourneyId) {
                return true
            }
        }
        return false
    }

    /**
     * Overwrites the location of every entry whose journey id matches; with no match nothing
     * changes.
     */
    private fun updateNotifyLocation(otherUserJourneyId: String?, lastOtherUserLocation: Location?) {
        for (notifyUser in notifyUsers.orEmpty()) {
            if (notifyUser.userJourneyId == otherUserJourneyId) {
                notifyUser.location = lastOtherUserLocation
            }
        }
    }

    inner class LocalBinder : Binder() {
        fun getService(): TrackingService {
            return this@TrackingService
        }
    }

    /**
     * Builds a Location from string extras and keeps one entry per journey id in notifyUsers. A
     * missing coordinate defaults to 0.0. Text that is not a number throws NumberFormatException,
     * which is caught and logged.
     */
    private inner class NotificationUserLocation : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if (UPDATE_POSITION == intent.action) {
                try {
                    val extras = intent.extras
                    if (extras != null) {
                        val otherUserJourneyId = extras.getString("userjourneyid", "")
                        val otherUserLocation = Location("otherUserLocation")
                        otherUserLocation.latitude = extras.getString("userlat", "0.0").toDouble()
                        otherUserLocation.longitude = extras.getString("userlon", "0.0").toDouble()
                        // A first position for a journey id adds an entry; later positions for the
                        // same id update it, so duplicates are not added.
                        if (!existsNotifyLocation(otherUserJourneyId)) {
                            notifyUsers?.add(NotifyLocation(otherUserLocation, otherUserJourneyId))
                        } else {
                            updateNotifyLocation(otherUserJourneyId, otherUserLocation)
                        }
                    }
                } catch (ex: Exception) {
                    Timber.w(ex, "Could not read other user position : %s", ex.message)
                }

            }
        }
    }

    companion object {
        const val ACTION_STOP = "stop"
        const val NOTIFICATION_ID = 999
        /**
         * Values are milliseconds: 5000 is 5 s and 30000 is 30 s; SMALLEST_METERS is 10 metres.
         */
        const val FAST_LOCATION_FREQUENCY_FIVE_SEC: Long = 5000
        const val AUTOMATIC_LOCATION_UPDATE_PERIOD = 30000L
        const val LOCATION_FREQUENCY_TWO_MIN: Long = AUTOMATIC_LOCATION_UPDATE_PERIOD
        const val SMALLEST_METERS = 10f
        const val INTENT_ID_JOURNEY = "journeyid"
        const val INTENT_RIDESHARING_TYPE = "ridesharingtype"
        const val INTENT_LOCATION = "location"
        const val INTENT_UJ = "userjourney"
        const val STOP_GUIDANCE = "stop_guidance"
        const val UPDATE_POSITION = "UPDATEPOSITION"
        const val USER_LOCATION = "USER_LOCATION"


        /**
         * Status codes sent as updateRide's action: START for the first report of a journey,
         * POSITION for each later one, END when the ride stops.
         */
        const val POSITION = "1"
        const val START = "0"
        const val END = "2"


        const val DRIVERSTARTED = "DRIVERSTARTED"
        const val PASSENGERSTARTED = "PASSENGERSTARTED"
        const val PICKEDUP = "PICKEDUP"

        /**
         * Shared by all callers and written from Retrofit callbacks; a response with no body sets
         * it back to null.
         */
        var userJourney: UserJourney? = null


        /**
         * Static so it can be called without a service instance. The timestamp comes from the
         * location's fix time, or from the current time when location is null. No request is made
         * when location is null.
         */
        fun updateRide(location: Location?, @UpdateRideAction action: String, journeyId: String?) {
            //Prepare Date
            val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
            var date: String
            if (location != null) {
                val lastLocationTimeStamp = location.time
                val lastLocationDate = Date()
                lastLocationDate.time = lastLocationTimeStamp
                date = sdf.format(lastLocationDate)
            } else {
                date = sdf.format(Date())
            }

            //Call updateRide API
            try {
                location?.also {

                    // Position is sent as "latitude,longitude", for example latitude 1.5 and
                    // longitude -2.25 give "1.5,-2.25". Accuracy, speed and bearing are widened
                    // from Float to Double. The call is enqueued, so the result arrives later in
                    // the callback.
                    Contents.get()
                            .instantService
                            .updateRide(
                                    action,
                                    journeyId,
                                    it.latitude.toString() + "," + it.longitude,
                                    it.accuracy.toDouble(),
                                    it.speed.toDouble(),
                                    it.bearing.toDouble(),
                                    date
                            ).enqueue(object : Callback<UserJourney> {
                                override fun onResponse(call: Call<UserJourney>, response: Response<UserJourney>) {
                                    userJourney = response.body()
                                }

                                override fun onFailure(call: Call<UserJourney>, t: Throwable) {
                                    Timber.w(t)
                                }
                            })
                }
            } catch (e: Exception) {
                // Catches exceptions thrown while building or enqueueing the call; network
                // failures arrive instead in onFailure.
                Timber.d(e, "UpdateRide FAILED ! Status : %s", action)
            }

        }
    }
}
