/*
 * Flattens a step into its ordered stops: the origin, then any intermediate stops of a PTStep,
 * then the destination.
 */
package com.`is`.android.views.roadmapv2

import com.`is`.android.domain.network.location.stop.Stop
import com.`is`.android.domain.trip.results.step.PTStep
import com.`is`.android.domain.trip.results.step.Step

internal object AllPTGuidingStopsMapper : (Step) -> List<Stop> {

    override fun invoke(step: Step): List<Stop> {
        val stops = mutableListOf<Stop>()

        stops.add(step.from)
        // Any other kind of step yields just two stops.
        if (step is PTStep) {
            stops.addAll(step.steps)
        }
        stops.add(step.to)

        return stops
    }
}
