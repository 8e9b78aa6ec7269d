/*
 * Defines the fixed set of tabs on the other-modes screen as singletons, each pairing a transport
 * mode with a title string resource. fromString turns a configured layout name into one of them,
 * and getMapIcon asks the tab's mode for its map drawable.
 */
package com.`is`.android.views.othermodes

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.annotation.StringRes
import com.calberio.core.data.transport.getDrawableMap
import com.calberio.model.core.data.transport.Modes
import com.`is`.android.R

sealed class OtherModesTab(val mode: Modes, @StringRes open val title: Int) {
    object Bike : OtherModesTab(Modes.BIKESHARINGSTATION,R.string.mode_bike_sharing)
    object ParkAndRide : OtherModesTab(Modes.PARKANDRIDE,R.string.parkandride)
    object Car : OtherModesTab(Modes.CARSHARINGSTATION,R.string.mode_carsharing)
    object Park : OtherModesTab(Modes.PARK,R.string.mode_park)
    object RideSharing : OtherModesTab(Modes.RSP,R.string.mode_ride_sharing)
    object CarTraffic : OtherModesTab(Modes.GE_CARTRAFFIC,R.string.mode_car_traffic)

    fun getMapIcon(context: Context): Drawable? = mode.getDrawableMap(context)

    companion object {
        /**
         * Matching is exact and case-sensitive. Any other name throws IllegalArgumentException,
         * which buildTabs in the fragment catches so that the name is skipped.
         */
        fun fromString(name: String) = when (name) {
            "BIKE" -> Bike
            "CARSHARING" -> Car
            "PARKANDRIDE" -> ParkAndRide
            "RIDESHARING" -> RideSharing
            "PARK" -> Park
            "GE_CARTRAFIC" -> CarTraffic
            else -> throw IllegalArgumentException("Other mode tab Fragment type [$name] unknown")
        }
    }
}
