/*
 * Turns a trip step that may be null into a localized status label with its first letter
 * capitalized, choosing the label by the step's transport mode.
 */
package com.`is`.android.views.guiding.utils

import android.content.res.Resources
import androidx.annotation.StringRes
import com.calberio.core.data.transport.getModeName
import com.calberio.model.core.data.transport.Modes
import com.`is`.android.R
import com.`is`.android.domain.trip.results.step.Step

fun Step?.getGuidingStepStatus(res: Resources): String {
    @StringRes
    val txt = when {
        // A null step gets the empty string resource.
        this == null -> R.string.empty
        // Branches are checked in order, so the public-transport test runs before the single-mode
        // matches below.
        Modes.isPT(mode.mode) -> R.string.guiding_step_info_get_off_to_station
        mode == Modes.WALK -> R.string.guiding_step_info_walk
        mode == Modes.CAR -> R.string.guiding_step_info_drive
        // These three bike modes share one label.
        mode == Modes.BIKE -> R.string.guiding_step_info_bike
        mode == Modes.PBIKE -> R.string.guiding_step_info_bike
        mode == Modes.BIKESHARINGSTATION -> R.string.guiding_step_info_bike
        else -> mode.getModeName() ?: R.string.empty
    }

    return res.getString(txt).capitalize()
}
