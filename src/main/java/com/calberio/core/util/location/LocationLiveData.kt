package com.calberio.core.util.location

import android.Manifest.permission.ACCESS_COARSE_LOCATION
import android.Manifest.permission.ACCESS_FINE_LOCATION
import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.location.Location
import android.os.Looper
import androidx.core.app.ActivityCompat
import androidx.lifecycle.LiveData
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.android.gms.maps.model.LatLng
import com.calberio.model.core.data.network.AppNetwork

/**
 * Emits the device location, limited to appNetwork's bounds when they are set, and only while the
 * LiveData has active observers.
 */
class LocationLiveData (private val context: Context, private val appNetwork: AppNetwork? = null, private val withLastLocation: Boolean = true) : LiveData<Location>() {

    private val mFusedLocationClient: FusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(context)

    /**
     * Stops updates as soon as the last observer goes inactive; onActive registers them again on
     * return.
     */
    override fun onInactive() {
        mFusedLocationClient.removeLocationUpdates(locationCallback)
    }

    /**
     * Updates are dropped only when appNetwork's bounds are known and do not contain the point, so
     * with no network every update is emitted.
     */
    private val locationCallback = object : LocationCallback() {
        override fun onLocationResult(locationResult: LocationResult) {
            locationResult ?: return

            locationResult.lastLocation?.takeIf { location ->
                appNetwork?.bounds?.contains(LatLng(location.latitude, location.longitude)) != false

            }?.let { location ->
                value = location
            }
        }
    }

    @SuppressLint("MissingPermission")
    override fun onActive() {
        // Either fine or coarse permission must be granted; otherwise null is emitted so observers
        // can tell there is no location.
        if(hasNotPermission(context, ACCESS_FINE_LOCATION) && hasNotPermission(context, ACCESS_COARSE_LOCATION)) value = null
        else {

            // As with live updates, a cached location is accepted when appNetwork or its bounds are
            // null; only known bounds can reject it.
            if(withLastLocation) mFusedLocationClient.lastLocation.addOnSuccessListener { location ->

                location?.also {
                    // Ignore a last location known to be outside the network bounds
                    if(appNetwork?.bounds?.contains(LatLng(it.latitude, it.longitude)) != false)
                        value = it
                }
            }

            // The updates are delivered on the calling thread's looper, which must be non-null, so
            // onActive needs to run on a thread with a looper.
            if(hasActiveObservers()) {
                val locationRequest = LocationRequest.create().apply {
                    // Intervals are in milliseconds: ask for a fix every 60 s but take other apps'
                    // fixes as often as every 10 s.
                    interval = 60000
                    fastestInterval = 10000
                    priority = LocationRequest.PRIORITY_HIGH_ACCURACY
                }

                mFusedLocationClient.requestLocationUpdates(
                    locationRequest,
                    locationCallback,
                    Looper.myLooper()
                )
            }
        }
    }

    private fun hasNotPermission(context: Context, permission: String) =
        ActivityCompat.checkSelfPermission(
            context, permission
        ) != PackageManager.PERMISSION_GRANTED
}
