package com.`is`.android.views.guiding.geofencing

import android.annotation.SuppressLint
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.google.android.gms.location.Geofence
import com.google.android.gms.location.GeofencingRequest
import com.google.android.gms.location.LocationServices
import com.calberio.log.Timber
import com.`is`.android.domain.network.location.stop.Stop
import com.`is`.android.views.guiding.GuidingJourney
import com.`is`.android.views.roadmapv2.AllPTGuidingStopsAdder
import com.`is`.android.views.roadmapv2.AllPTGuidingStopsMapper

/**
 * Runs a geofenced guidance: one geofence around each stop of the guided journey (public transport
 * stops included), the foreground GuidingService that receives their transitions, and the stop
 * the traveller reached last. The notification of the service opens activityToBeLaunched.
 */
class GuidingManager(val activityToBeLaunched: Class<*>) {

    var deepLink: NavigationDeepLink = NavigationDeepLink(null, null)
        private set

    /** The stops watched by a geofence; a geofence's id is its stop's index in this list. */
    var geofencesStops: List<Stop> = emptyList()
        private set

    private val guidingRunning = MutableLiveData(false)
    private val lastReachedStop = MutableLiveData<Stop>()

    fun isGuidingRunning(): LiveData<Boolean> = guidingRunning

    /** The stop whose geofence the traveller entered last. */
    val reachedStop: LiveData<Stop> get() = lastReachedStop

    fun hasGeofences(): Boolean = geofencesStops.isNotEmpty()

    /**
     * Starts the guidance of a journey: watches its stops (a stop at the same place as the one
     * before it is watched once) and starts the foreground service.
     */
    fun startGuiding(context: Context, guidingJourney: GuidingJourney) {
        val stops = mutableListOf<Stop>()
        val addStop = AllPTGuidingStopsAdder(stops, mutableListOf())
        guidingJourney.journey.steps.orEmpty().filterNotNull().flatMap(AllPTGuidingStopsMapper).forEach(addStop)
        geofencesStops = stops
        deepLink = NavigationDeepLink(null, guidingJourney)
        registerGeofences(context.applicationContext)
        GuidingService.startServiceInForeground(context.applicationContext)
        guidingRunning.value = true
    }

    /**
     * Guidance started from the developer menu, to replay a recorded trip (GPX) on the journey.
     */
    fun initDebugForGPX(context: Context, guidingJourney: GuidingJourney) = startGuiding(context, guidingJourney)

    fun stopGuiding(context: Context) {
        GuidingService.stopService(context.applicationContext)
        clear()
    }

    fun getStopForGeofenceId(geofenceId: String): Stop? = geofenceId.toIntOrNull()?.let { geofencesStops.getOrNull(it) }

    fun onGeofenceTransition(transition: Int, geofence: Geofence) {
        if (transition != Geofence.GEOFENCE_TRANSITION_ENTER) return
        getStopForGeofenceId(geofence.requestId)?.let { lastReachedStop.postValue(it) }
    }

    fun clear() {
        geofencesStops = emptyList()
        deepLink = NavigationDeepLink(null, null)
        if (Looper.myLooper() == Looper.getMainLooper()) guidingRunning.value = false else guidingRunning.postValue(false)
    }

    @SuppressLint("MissingPermission")
    private fun registerGeofences(context: Context) {
        val geofences = geofencesStops.mapIndexed { index, stop ->
            Geofence.Builder()
                .setRequestId(index.toString())
                .setCircularRegion(stop.lat, stop.lon, GEOFENCE_RADIUS_METERS)
                .setExpirationDuration(Geofence.NEVER_EXPIRE)
                .setTransitionTypes(Geofence.GEOFENCE_TRANSITION_ENTER or Geofence.GEOFENCE_TRANSITION_EXIT)
                .build()
        }
        if (geofences.isEmpty()) return
        val request = GeofencingRequest.Builder()
            .setInitialTrigger(GeofencingRequest.INITIAL_TRIGGER_ENTER)
            .addGeofences(geofences)
            .build()
        val intent = Intent(context, GuidingService::class.java).setAction(GuidingService.Command.GEOFENCE_TRANSITION)
        val flags = PendingIntent.FLAG_UPDATE_CURRENT or (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) PendingIntent.FLAG_MUTABLE else 0)
        try {
            LocationServices.getGeofencingClient(context)
                .addGeofences(request, PendingIntent.getService(context, 0, intent, flags))
                .addOnFailureListener { Timber.w(it) }
        } catch (e: SecurityException) {
            // Without the location permission the stops are not watched; the steps still show.
            Timber.w(e)
        }
    }

    private companion object {
        const val GEOFENCE_RADIUS_METERS = 100f
    }
}
