/*
 * Publishes device locations from the fused location provider to observers, but only while the
 * LiveData has active observers. When it becomes active, onActive checks permissions, can first
 * publish the cached last location, and then registers locationCallback for periodic updates.
 * onInactive unregisters that same callback. Both paths can drop a fix that lies outside the
 * current network's bounds when an AppNetworkManager with bounds is available.
 */
package com.`is`.android.infrastructure.location

import android.Manifest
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
import com.calberio.core.data.network.AppNetworkManager

@Deprecated(
    "Use the LocationLiveData in the Core module"
)
/**
 * A null appNetworkManager turns off bounds filtering, and withLastLocation = false skips the
 * cached-fix lookup.
 */
class LocationLiveData(
    private val context: Context,
    private val appNetworkManager: AppNetworkManager? = null,
    private val withLastLocation: Boolean = true
) : LiveData<Location>() {

    /**
     * Created once per instance, so the client that registers locationCallback in onActive is the
     * same one that removes it in onInactive.
     */
    private val mFusedLocationClient: FusedLocationProviderClient =
        LocationServices.getFusedLocationProviderClient(context)


    /**
     * Either fine or coarse permission must be granted; missing both publishes null and starts no
     * updates.
     */
    override fun onActive() {
        if (hasNotPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) &&
            hasNotPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION)
        ) {
            value = null
            return
        }

        // The cached fix arrives asynchronously through a task listener and does not depend on the
        // update request below.
        if (withLastLocation) {
            mFusedLocationClient.lastLocation.addOnSuccessListener { location: Location? ->
                location?.let {
                    // Ignore the last known location when it lies outside the network bounds
                    appNetworkManager?.network?.bounds?.apply {
                        if (!contains(LatLng(it.latitude, it.longitude))) return@addOnSuccessListener
                    }
                    this.setValue(location)
                }
            }
        }

        if (hasActiveObservers()) {
            // Asks for a fix every 60,000 ms (1 * 60 * 1000) and accepts fixes as often as every
            // 10,000 ms.
            val locationRequest =
                LocationRequest.create()
                    .setInterval(1 * 60 * 1000L)
                    .setFastestInterval(10 * 1000L)
                    .setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY)

            // Callbacks are delivered on the calling thread's looper; onActive runs on the main
            // thread, so the callback can assign value directly.
            mFusedLocationClient.requestLocationUpdates(
                locationRequest,
                locationCallback,
                Looper.myLooper()
            )
        }
    }

    // Updates are only published when they fall inside the current network bounds
    private val locationCallback = object : LocationCallback() {
        // With no network or no bounds, results are published unfiltered.
        override fun onLocationResult(locationResult: LocationResult) {
            locationResult?.lastLocation?.let {
                val bounds = appNetworkManager?.network?.bounds
                if (bounds == null || bounds.contains(LatLng(it.latitude, it.longitude))) {
                    this@LocationLiveData.value = it
                }
            }
        }
    }

    override fun onInactive() {
        // Passing the same callback object that was registered in onActive is what lets the
        // provider match and stop the updates.
        mFusedLocationClient.removeLocationUpdates(locationCallback)
    }

    /**
     * True when the permission is not granted, so onActive needs both checks to be true before it
     * bails out.
     */
    private fun hasNotPermission(context: Context, permission: String): Boolean {
        return ActivityCompat.checkSelfPermission(
            context,
            permission
        ) != PackageManager.PERMISSION_GRANTED
    }
}
