package com.`is`.android.data.userjourney.model

import androidx.annotation.StringRes
import com.`is`.android.R

/** How the on-demand vehicle keeps to its time, with the text that says so. */
enum class VehicleStatus(@StringRes val resId: Int) {
    ON_TIME(R.string.tod_journey_live_vehicle_status_on_time),
    EARLY(R.string.tod_journey_live_vehicle_status_early),
    LATE(R.string.tod_journey_live_vehicle_status_late),
    ARRIVED(R.string.tod_journey_live_vehicle_status_arrived),
    UNKNOWN(R.string.tod_journey_live_vehicle_status_unknown)
}
