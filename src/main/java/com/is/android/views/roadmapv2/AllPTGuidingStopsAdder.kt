/*
 * Builds a stop list one stop at a time, collapsing consecutive stops at identical coordinates
 * into the newest one.
 */
package com.`is`.android.views.roadmapv2

import com.`is`.android.domain.network.location.stop.Stop

internal class AllPTGuidingStopsAdder(
    private val stopList: MutableList<Stop>,
    private val skippedStopList: MutableList<Stop>
) : (Stop) -> Unit {

    override fun invoke(stop: Stop) {
        val lastStop = stopList.getOrNull(stopList.lastIndex)

        // Coordinates must match exactly; the replaced earlier stop is recorded in
        // skippedStopList.
        if (lastStop != null && lastStop.lat == stop.lat && lastStop.lon == stop.lon) {
            stopList[stopList.lastIndex] = stop
            skippedStopList.add(lastStop)
        } else {
            stopList.add(stop)
        }
    }
}
