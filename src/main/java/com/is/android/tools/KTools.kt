/*
 * Holds helpers used by the app. One logs the default display's size, metrics, orientation and
 * density bucket. One turns a vector resource into a scaled map marker. One picks the drawable
 * used for a transport mode in trip search, preferring network-specific bus and coach icons when
 * they exist.
 */
package com.`is`.android.tools

import android.content.Context
import android.graphics.Point
import android.os.Build
import android.util.DisplayMetrics
import android.view.WindowManager
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.calberio.core.data.transport.getDrawable
import com.calberio.log.Timber
import com.calberio.model.core.data.transport.Modes
import com.`is`.android.Parameters
import com.`is`.android.R
import com.`is`.android.domain.network.NetworkIds
import com.`is`.android.sharedextensions.bitmapFromVectorDrawable
import com.`is`.android.sharedextensions.createScaledBitmap

fun Context.logInfoDevice() {
    val windowManager = this.getSystemService(Context.WINDOW_SERVICE) as? WindowManager
    windowManager?.let { wm ->
        val d = wm.defaultDisplay
        // Display.getName exists only from API 17, hence the version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            Timber.i("displayName  = %s", d.name)
        }

        val size = Point()
        d.getSize(size)
        Timber.i("width        = " + size.x)
        Timber.i("height       = " + size.y)

        val metrics = DisplayMetrics()
        wm.defaultDisplay.getMetrics(metrics)
        Timber.i("widthPixels  = " + metrics.widthPixels)
        Timber.i("heightPixels = " + metrics.heightPixels)
        Timber.i("densityDpi   = " + metrics.densityDpi)
        Timber.i("xdpi         = " + metrics.xdpi)
        Timber.i("ydpi         = " + metrics.ydpi)

        val scrHeight = d.height
        val scrWidth = d.width
        Timber.i("screenHeight = $scrHeight")
        Timber.i("screenWidth  = $scrWidth")

        val orientation = this.resources.configuration.orientation
        Timber.i("orientation  = $orientation")

        // Any density outside the five named buckets, for example 420 dpi or anything below low,
        // is logged as XXXHIGH.
        when (this.resources.displayMetrics.densityDpi) {
            DisplayMetrics.DENSITY_LOW -> Timber.i("density DENSITY_LOW")
            DisplayMetrics.DENSITY_MEDIUM -> Timber.i("density DENSITY_MEDIUM")
            DisplayMetrics.DENSITY_HIGH -> Timber.i("density DENSITY_HIGH")
            DisplayMetrics.DENSITY_XHIGH -> Timber.i("density DENSITY_XHIGH")
            DisplayMetrics.DENSITY_XXHIGH -> Timber.i("density DENSITY_XXHIGH")
            else -> Timber.i("density DENSITY_XXXHIGH")
        }
    }
}

/**
 * JvmOverloads gives Java callers an overload without size, which uses the default marker
 * dimension.
 */
@JvmOverloads
fun fromVector(context: Context, vectorResId: Int, size: Int? = null): BitmapDescriptor {
    // If the vector can't be turned into a bitmap, the null falls through to fromResource with the
    // same id.
    return context.bitmapFromVectorDrawable(vectorResId)?.let { vectorFromDb ->
        val defaultSize = context.resources.getDimension(R.dimen.map_stop_points_marker_size).toInt()
        BitmapDescriptorFactory.fromBitmap(
            vectorFromDb.createScaledBitmap(
                size ?: defaultSize,
                size ?: defaultSize,
            )
        )
    } ?: BitmapDescriptorFactory.fromResource(vectorResId) // default bitmap if img not found
}

/**
 * Returns null for a null receiver or for any mode not listed below.
 */
fun Modes?.getDrawableForSearchTrip(context: Context): Int? = this?.let {
    when (this) {
        // getResourcesFromName returning 0 means there is no such resource, so the mode's standard
        // drawable is used. On AIX, or where isStif is true, a bus gets ic_mode_bus_trip when it
        // exists.
        Modes.BUS -> if (Parameters.getNetwork(context) == NetworkIds.AIX) {
            Tools.getResourcesFromName(context, "ic_mode_bus_trip")
                .takeIf { it != 0 } ?: getDrawable()
        } else {
            if (NetworkIds.isStif()) {
                Tools.getResourcesFromName(context, "ic_mode_bus_trip")
                    .takeIf { it != 0 } ?: getDrawable()
            } else {
                getDrawable()
            }
        }

        Modes.METRO,
        Modes.BIKE,
        Modes.PBIKE,
        Modes.TRAMWAY,
        Modes.RER,
        Modes.TRAIN,
        Modes.RAILSHUTTLE,
        Modes.FUNICULAR,
        Modes.FERRY,
        Modes.PARKANDRIDE,
        Modes.CAR,
        Modes.PRIVATETAXI,
        Modes.TRAIN_RAPIDTRANSIT,
        Modes.WALK,
        Modes.TOD,
        Modes.RIDESHARING,
        Modes.AERIALLIFT,
        Modes.FLIGHT,
        Modes.VTC,
        Modes.CARRENTAL,
        Modes.SCOOTER,
        -> this.getDrawable()

        // Coach gets its trip-specific icon only on AIX.
        Modes.COACH -> if (Parameters.getNetwork(context) == NetworkIds.AIX) {
            Tools.getResourcesFromName(context, "ic_mode_coach_trip")
                .takeIf { it != 0 } ?: getDrawable()
        } else {
            getDrawable()
        }

        else -> null
    }
}
