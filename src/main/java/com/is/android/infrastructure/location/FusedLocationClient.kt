/*
 * Supplies the device position to the app, accepting a fix only when it lies inside the current
 * network's bounds and otherwise falling back to the network's fixed position. Suspending and
 * settings-check calls go through the Google Play services fused provider, while the synchronous
 * fast path uses the platform LocationManager. Accepted fixes are cached in lastKnownLocation and
 * copied into Contents, so later reads of lastPosition and getFastLastOrNetworkPosition reuse
 * them. The companion holds static permission and location-enabled checks usable without an
 * instance, and two extensions convert between Location and LatLng.
 */
package com.`is`.android.infrastructure.location

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.DialogInterface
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
import com.`is`.android.Contents
import com.`is`.android.helper.PermissionsHelper
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

@Deprecated("Use the FusedLocationClient in the Core module")
class FusedLocationClient(
    private val context: Context,
    private val appNetworkManager: AppNetworkManager
) {

    /**
     * Implemented by a screen so checkPermission can show a rationale or the system prompt;
     * getPermissionMessage(true) supplies the rationale text, and onCancel runs only when
     * checkPermission was called with useCancelListener true.
     */
    interface PermissionRequester {
        fun getActivityContext(): Activity
        fun getPermissionMessage(rationale: Boolean): String
        fun onCancel()
    }

    /**
     * This instance is separate from the ones getLocationLiveData returns, since that method
     * builds a new LocationLiveData on every call.
     */
    var location: LocationLiveData = LocationLiveData(context, appNetworkManager)

    private val locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager

    /**
     * Set only to fixes inside the network bounds, so it stays null until one such fix arrives.
     */
    private var lastKnownLocation: Location? = null

    private lateinit var client: FusedLocationProviderClient
    private lateinit var locationRequest: LocationRequest
    private lateinit var locationSettingsRequest: LocationSettingsRequest

    val lastLocation: Location?
        get() = lastKnownLocation

    val lastPosition: LatLng?
        get() = lastLocation?.toLatLng()

    /**
     * Recreated from the network position on every read, so it carries only latitude and
     * longitude.
     */
    val networkLocation: Location
        get() = appNetworkManager.network.position.toLocation()

    /**
     * The order matters: buildLocationSettingsRequest reads locationRequest, a lateinit that would
     * throw if configDefaultRequestLocationUpdate had not run first.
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

    private fun configDefaultRequestLocationUpdate() {
        locationRequest = LocationRequest.create().apply {
            // Asks for high accuracy once a minute, but accepts updates as often as every ten
            // seconds when they are available sooner.
            priority = LocationRequest.PRIORITY_HIGH_ACCURACY
            interval = LOCATION_FREQUENCY_ONE_MIN.toLong()
            fastestInterval = FAST_LOCATION_FREQUENCY_TEN_SEC.toLong()
        }
    }

    private fun buildLocationSettingsRequest() {
        val builder = LocationSettingsRequest.Builder()
        builder.addLocationRequest(locationRequest)
        builder.setAlwaysShow(true)
        locationSettingsRequest = builder.build()
    }

    /**
     * A null from getLastKnownPosition (no permission, no fix, an out-of-bounds fix, or a
     * cancelled or failed task) falls back to the network position.
     */
    suspend fun getLastOrNetworkPosition(): LatLng {
        return getLastKnownPosition() ?: appNetworkManager.network.position
    }

    suspend fun getLastKnownPosition(): LatLng? {
        if (!checkLocationPermission(context)) {
            return null
        }
        // A Task calls exactly one of its success, cancel or failure listeners, so the
        // continuation resumes once, and every non-success path yields null rather than an
        // exception.
        return suspendCoroutine { cont ->
            val result: com.google.android.gms.tasks.Task<Location> = client.lastLocation

            result.addOnSuccessListener { location ->
                if (location != null && appNetworkManager.network.bounds?.contains(LatLng(location.latitude, location.longitude)) == true) {
                    lastKnownLocation = location
                    updateLocation(location)
                    cont.resume(location.toLatLng())
                } else {
                    cont.resume(null)
                }
            }
            result.addOnCanceledListener {
                cont.resume(null)
            }
            result.addOnFailureListener {
                cont.resume(null)
            }
        }
    }

    /**
     * Does not suspend: it tries the cached fix, then the platform's last-known fixes, then the
     * network position. For example, if the first enabled provider with a fix lies outside the
     * bounds, the network position is returned even when a later provider's fix is inside, because
     * only firstOrNull is checked.
     */
    fun getFastLastOrNetworkPosition(): LatLng {
        if (!checkLocationPermission(context)) {
            return appNetworkManager.network.position
        }

        var position = lastPosition
        if (position == null) {
            // getProviders(true) lists only enabled providers, and mapNotNull drops providers that
            // have no stored fix.
            val lastLocation = locationManager.getProviders(true).mapNotNull { locationManager.getLastKnownLocation(it) }.firstOrNull()
            if (lastLocation != null && appNetworkManager.network.bounds?.contains(LatLng(lastLocation.latitude, lastLocation.longitude)) == true) {
                // This fix is not written to lastKnownLocation, so repeated calls query
                // LocationManager again until something fills the cache.
                position = lastLocation.toLatLng()
            }
        }

        return position ?: appNetworkManager.network.position
    }

    @Deprecated("Use getLastKnownPosition() if you want a one shot or\n        the LiveData location if you want location over time.")
    fun getLastKnownLocation(): Boolean {
        if (!checkLocationPermission(context)) {
            //returns false if we have no permission
            return false
        }
        // With a cached fix, it is republished to Contents; otherwise each enabled provider's last
        // fix passes through updateLocation, so the last in-bounds one in provider order ends up
        // cached.
        if (lastKnownLocation != null) {
            Contents.get().location = lastKnownLocation
        } else {
            val lastLocations = locationManager.getProviders(true).map {
                locationManager.getLastKnownLocation(it)
            }
            for (location in lastLocations) {
                updateLocation(location)
            }
        }

        // The fused result arrives later and, if in bounds, overwrites whatever was cached above.
        val result: com.google.android.gms.tasks.Task<Location>? = client.lastLocation
        return result?.addOnSuccessListener { location ->
            updateLocation(location)
        } != null
    }

    /**
     * Single gate for the cache: a fix outside the bounds, or any fix when bounds are null, is
     * ignored and the previous value is kept.
     */
    fun updateLocation(location: Location?) {
        if (location != null && appNetworkManager.network.bounds?.contains(LatLng(location.latitude, location.longitude)) == true) {
            lastKnownLocation = location
            Contents.get().location = lastKnownLocation
        }
    }

    /**
     * Non-strict by default, so coarse permission alone passes.
     */
    fun checkLocationPermission(strict: Boolean = false) = Companion.checkLocationPermission(context, strict)

    @JvmOverloads
    fun checkLocationSettings(activity: Activity, successCallback: (() -> Unit)? = null) {
        val settingsClient = LocationServices.getSettingsClient(activity)
        // The listeners are registered with the activity, tying them to its lifecycle.
        val task = settingsClient.checkLocationSettings(locationSettingsRequest)

        task.addOnSuccessListener(activity) { locationSettingsResponse ->
            getLastKnownLocation()
            successCallback?.invoke()
        }

        task.addOnFailureListener(activity) { exception ->
            if (exception is ResolvableApiException) {
                try {
                    exception.startResolutionForResult(activity, REQUEST_CHECK_SETTINGS)
                } catch (sendEx: IntentSender.SendIntentException) {
                    Timber.d(sendEx)
                }
            }
        }
    }

    fun getLocationLiveData(withLastLocation: Boolean): LocationLiveData {
        return LocationLiveData(context, appNetworkManager, withLastLocation)
    }

    companion object {

        /**
         * Request codes that callers match in their result callbacks; REQUEST_CODE_PERMISSION and
         * REQUEST_CHECK_SETTINGS are the ones this class passes on.
         */
        const val REQUEST_CODE_PERMISSION = 15
        const val REQUEST_CODE_APP_SETTINGS = 16
        const val REQUEST_CHECK_SETTINGS = 17
        const val LOCATION_PERMISSION = Manifest.permission.ACCESS_FINE_LOCATION

        private const val FAST_LOCATION_FREQUENCY_TEN_SEC = 10000 // 10 seconds
        private const val LOCATION_FREQUENCY_ONE_MIN = 60000 // 1 minute

        @JvmStatic
        fun checkPermission(requester: PermissionRequester, useCancelListener: Boolean = false): Boolean {
            if (hasNotPermission(requester.getActivityContext(), LOCATION_PERMISSION)) {
                // True when the user has denied the permission before, so an explanation is shown
                // instead of the bare system prompt.
                if (ActivityCompat.shouldShowRequestPermissionRationale(
                        requester.getActivityContext(),
                        LOCATION_PERMISSION
                    )
                ) {
                    PermissionsHelper.showRationale(
                        requester.getActivityContext(),
                        LOCATION_PERMISSION,
                        REQUEST_CODE_PERMISSION,
                        requester.getPermissionMessage(true),
                        if (useCancelListener) DialogInterface.OnClickListener { _, _ -> requester.onCancel() } else null
                    )
                } else {
                    //si l'utilisateur n'as pas encore été demandé pour la permission

                    ActivityCompat.requestPermissions(
                        requester.getActivityContext(),
                        arrayOf(LOCATION_PERMISSION),
                        REQUEST_CODE_PERMISSION
                    )
                }
                // False even though a request is now pending; the grant can only be seen in the
                // later permission result.
                return false
            }
            return true
        }

        @JvmStatic
        fun checkPermission(requester: PermissionRequester) = checkPermission(requester, false)

        private fun hasNotPermission(context: Context, permission: String): Boolean {
            return ActivityCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED
        }

        @JvmStatic
        fun checkLocationPermission(context: Context?, strict: Boolean = false): Boolean {
            if (context == null) {
                return false
            }
            return if (strict) {
                hasPermission(context, Manifest.permission.ACCESS_FINE_LOCATION)
            } else hasPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) || hasPermission(
                context,
                Manifest.permission.ACCESS_COARSE_LOCATION
            )
        }

        @JvmStatic
        fun checkLocationEnabled(context: Context): Boolean {
            // From API 28 the manager reports the location switch directly; earlier versions read
            // the secure LOCATION_MODE setting, where a missing value defaults to off and any
            // other mode counts as enabled.
            return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                val locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
                locationManager.isLocationEnabled
            } else {
                Settings.Secure.getInt(
                    context.contentResolver,
                    Settings.Secure.LOCATION_MODE,
                    Settings.Secure.LOCATION_MODE_OFF
                ) != Settings.Secure.LOCATION_MODE_OFF
            }
        }

        private fun hasPermission(context: Context, permission: String): Boolean {
            return ActivityCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED
        }

        @JvmStatic
        @JvmOverloads
        fun checkLocationPermission(context: Context?): Boolean {
            return checkLocationPermission(context, false)
        }
    }

}

fun Location.toLatLng(): LatLng {
    return LatLng(latitude, longitude)
}

/**
 * The Location gets the provider name DEFAULT and only latitude and longitude, so time, accuracy
 * and altitude keep their defaults.
 */
fun LatLng.toLocation(): Location {
    return Location("DEFAULT").apply {
        latitude = this@toLocation.latitude
        longitude = this@toLocation.longitude
    }
}
