/*
 * Answers location queries for the app by wrapping the Play Services fused location provider and
 * the platform LocationManager, and every lookup first requires location permission. The
 * constructor builds the provider client, a high-accuracy request and then a settings request that
 * embeds that request. Suspending lookups wait on the provider's last-location task and may filter
 * the fix by the current network's bounds, falling back to the network's own position. A
 * successful in-bounds fix is cached, and the synchronous fast path reads that cache first, while
 * settings checks and live updates go to the settings client and LocationLiveData.
 */
package com.calberio.core.util.location

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.IntentSender
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationManager
import android.os.Build
import android.provider.Settings

import androidx.core.app.ActivityCompat

import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.maps.model.LatLng
import com.calberio.core.data.network.AppNetworkManager
import com.calberio.log.Timber
import com.calberio.model.core.data.network.AppNetwork

import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class FusedLocationClient(
    private val context: Context,
    private val appNetwork: AppNetworkManager
) {

    private val locationManager: LocationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
    private var location: LocationLiveData? = null
    /**
     * Written only by getLastKnownPositionWithinBounds after a bounds check, and read by
     * lastLocation, lastPosition and getFastLastPosition.
     */
    private var lastKnownLocation: Location? = null

    private val network: AppNetwork get() = appNetwork.network

    val lastLocation: Location? get() = lastKnownLocation

    val lastPosition: LatLng? get() = lastKnownLocation?.toLatLng()

    private lateinit var locationRequest: LocationRequest
    private lateinit var client: FusedLocationProviderClient
    private lateinit var locationSettingsRequest: LocationSettingsRequest

    /**
     * The order matters because buildLocationSettingsRequest reads the lateinit locationRequest,
     * which would throw if it were not yet set.
     */
    init {
        buildGoogleApiClient()
        configDefaultRequestLocationUpdate()
        buildLocationSettingsRequest()
    }

    @Synchronized
    private fun buildGoogleApiClient() {
        client = LocationServices.getFusedLocationProviderClient(context)
    }

    @SuppressLint("MissingPermission")
    private fun configDefaultRequestLocationUpdate() {
        // Asks for an update about every 60 s, but accepts updates as often as every 10 s when
        // they are available from other sources.
        locationRequest = LocationRequest.create()
            .setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY)
            .setInterval(LOCATION_FREQUENCY_ONE_MIN.toLong())
            .setFastestInterval(FAST_LOCATION_FREQUENCY_TEN_SEC.toLong())

    }

    private fun buildLocationSettingsRequest() {
        val builder = LocationSettingsRequest.Builder()
        builder.addLocationRequest(locationRequest)
        builder.setAlwaysShow(true)
        locationSettingsRequest = builder.build()
    }

    /**
     * Returns the network position when permission is missing, the provider has no fix, the task
     * is cancelled or fails, or the fix lies outside network bounds.
     */
    suspend fun getLastWithinBoundsOrNetworkPosition(): LatLng =
        getLastKnownPositionWithinBounds() ?: network.position

    /**
     * @return the last location available, if location permission is granted and the location is within the network bounds
     */
    @SuppressLint("MissingPermission")
    suspend fun getLastKnownPositionWithinBounds(): LatLng? {

        if (!checkLocationPermission(context)) return null

        // A task ends in only one of success, cancel or failure, so exactly one listener runs and
        // the continuation is resumed once.
        return suspendCoroutine { cont ->
            val task = client.lastLocation

            task.addOnSuccessListener { location ->
                if (location == null) {
                    cont.resume(null)
                } else {
                    // Only an in-bounds fix refreshes the cache; a fix outside network.bounds
                    // returns null and leaves lastKnownLocation unchanged.
                    if (network.bounds.contains(LatLng(location.latitude, location.longitude))) {
                        lastKnownLocation = location
                        cont.resume(location.toLatLng())
                    } else {
                        cont.resume(null)
                    }
                }
            }

            task.addOnCanceledListener {
                cont.resume(null)
            }

            task.addOnFailureListener {
                cont.resume(null)
            }
        }
    }

    /**
     * @return the last location available, if location permission is granted
     */
    @SuppressLint("MissingPermission")
    suspend fun getLastKnownPosition(): LatLng? {
        if (!checkLocationPermission(context)) return null

        return suspendCoroutine { cont ->
            val task = client.lastLocation

            // Unlike the bounded variant, this returns any fix, including one outside network
            // bounds, and never updates the cache.
            task.addOnSuccessListener { location ->
                cont.resume(location?.toLatLng())
            }

            task.addOnCanceledListener {
                cont.resume(null)
            }

            task.addOnFailureListener {
                cont.resume(null)
            }
        }
    }

    @SuppressLint("MissingPermission")
    fun getFastLastPosition(): LatLng? {
        if (!checkLocationPermission(context)) return null

        // Prefers the cached in-bounds fix and only then asks the GPS provider directly without
        // suspending. It accepts that GPS fix only inside the current network bounds and does not
        // cache it.
        var position = lastPosition
        if (position == null) {
            val locationGps =
                locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER)
            if (locationGps != null && network.bounds
                    .contains(LatLng(locationGps.latitude, locationGps.longitude))
            ) {
                position = locationGps.toLatLng()
            }
        }

        return position
    }

    fun getFastLastOrNetworkPosition(): LatLng =
        getFastLastPosition() ?: network.position

    /**
     * In non-strict mode either fine or coarse permission is enough, while strict mode requires
     * fine permission.
     */
    fun checkLocationPermission(strict: Boolean = false): Boolean {
        return checkLocationPermission(context, strict)
    }

    @JvmOverloads
    fun checkLocationSettings(activity: Activity, successCallback: (() -> Unit)? = null) {
        val settingsClient = LocationServices.getSettingsClient(activity)
        val task = settingsClient.checkLocationSettings(locationSettingsRequest)

        task.apply {
            // Binding the listeners to the activity removes them when the activity stops, so no
            // callback reaches a stopped screen.
            addOnSuccessListener(activity) {
                successCallback?.invoke()
            }

            addOnFailureListener(activity) { exception ->
                if (exception is ResolvableApiException) {
                    try {
                        exception.startResolutionForResult(activity, REQUEST_CHECK_SETTINGS)
                    } catch (sendEx: IntentSender.SendIntentException) {
                        Timber.d(sendEx)
                    }
                }
            }
        }
    }

    /**
     * Each call builds a new LiveData tied to the current network, and nothing is stored or
     * reused.
     */
    fun getLocationLiveData(
        withLastLocation: Boolean
    ): LocationLiveData =
        LocationLiveData(context, network, withLastLocation)

    companion object {

        const val REQUEST_CODE_PERMISSION = 15

        const val REQUEST_CHECK_SETTINGS = 17

        private const val LOCATION_FREQUENCY_ONE_MIN = 60000

        private const val FAST_LOCATION_FREQUENCY_TEN_SEC = 10000

        @JvmStatic
        @JvmOverloads
        fun checkLocationPermission(context: Context?, strict: Boolean = false): Boolean {
            // A null context yields false.
            return context?.let { ctx ->
                if (strict) {
                    hasPermission(ctx, Manifest.permission.ACCESS_FINE_LOCATION)
                } else {
                    hasPermission(ctx, Manifest.permission.ACCESS_FINE_LOCATION) ||
                            hasPermission(ctx, Manifest.permission.ACCESS_COARSE_LOCATION)
                }
            } ?: false
        }

        private fun hasPermission(context: Context, permission: String): Boolean {
            return ActivityCompat.checkSelfPermission(
                context,
                permission
            ) == PackageManager.PERMISSION_GRANTED
        }

        @JvmStatic
        fun checkLocationEnabled(context: Context): Boolean {
            // From API 28 this asks LocationManager directly. Older versions read the
            // LOCATION_MODE secure setting, treat a missing setting as off, and count any other
            // mode as enabled.
            return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                (context.getSystemService(Context.LOCATION_SERVICE) as LocationManager)
                    .isLocationEnabled
            } else {
                Settings.Secure.getInt(
                    context.contentResolver,
                    Settings.Secure.LOCATION_MODE,
                    Settings.Secure.LOCATION_MODE_OFF
                ) != Settings.Secure.LOCATION_MODE_OFF
            }
        }
    }
}
