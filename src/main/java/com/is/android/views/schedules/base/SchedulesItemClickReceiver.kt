/*
 * Lets a click handler get the Line, StopArea or Locality behind a list item view; each lookup
 * returns null unless an implementer overrides it.
 */
package com.`is`.android.views.schedules.base

import android.view.View
import com.`is`.android.domain.network.location.Locality
import com.`is`.android.domain.network.location.line.Line
import com.`is`.android.domain.network.location.stop.StopArea

interface SchedulesItemClickReceiver {
    fun getLineFromAdapter(view: View): Line? = null
    fun getStopFromAdapter(view: View): StopArea? = null
    fun getLocalityFromAdapter(view: View): Locality? = null
}
