/*
 * Turns touches on the map fragment's wrapper and the map's camera events into four callbacks. The
 * three flags are shared by these listeners. settled limits onMapUnsettled to once per movement.
 * When the camera goes idle while a finger is still down, idleWhileTouched holds the settle back
 * until release. The constructor replaces any such listeners set earlier on the same map and
 * wrapper.
 */
package com.`is`.android.components.view.mapevents

import androidx.appcompat.app.AppCompatActivity
import com.google.android.gms.maps.GoogleMap
import com.`is`.android.views.base.fragments.GenericMapFragment
import com.`is`.android.views.base.fragments.GenericMapTouchableWrapperLayout

/**
 * Follows the state of a map: touched and released by the user, moving (unsettled) and still
 * again (settled), until [cancel].
 */
abstract class MapStateListener(
    private val map: GoogleMap,
    private val mapFragment: GenericMapFragment<*>,
    @Suppress("UNUSED_PARAMETER") activity: AppCompatActivity
) {

    private var touched = false
    private var settled = true
    private var idleWhileTouched = false

    init {
        // With no wrapper, no touch arrives, so touched stays false and each camera idle settles
        // at once.
        mapFragment.touchableWrapper?.onMapTouchListener = object : GenericMapTouchableWrapperLayout.OnMapTouchListener {
            override fun onTouched() {
                touched = true
                onMapTouched()
            }

            override fun onReleased() {
                touched = false
                onMapReleased()
                // For example, a drag stops moving before the finger lifts: the idle was held
                // back, so settling is reported here instead.
                if (idleWhileTouched) {
                    idleWhileTouched = false
                    settled = true
                    onMapSettled()
                }
            }
        }
        map.setOnCameraMoveStartedListener {
            // A new movement cancels a settle still pending from an earlier idle.
            idleWhileTouched = false
            if (settled) {
                settled = false
                onMapUnsettled()
            }
        }
        map.setOnCameraIdleListener {
            if (!touched) {
                settled = true
                onMapSettled()
            } else {
                idleWhileTouched = true
            }
        }
    }

    /** Stops following the map. */
    fun cancel() {
        mapFragment.touchableWrapper?.onMapTouchListener = null
        map.setOnCameraMoveStartedListener(null)
        map.setOnCameraIdleListener(null)
    }

    abstract fun onMapTouched()
    abstract fun onMapReleased()
    abstract fun onMapUnsettled()
    abstract fun onMapSettled()
}
