/*
 * Trip step for a free-floating vehicle. It holds a cost, vehicle information, actions and
 * indications, all mutable and all defaulted, so it can be built without arguments.
 */
package com.`is`.android.domain.trip.results.step

import com.calberio.webservice.core.data.ActionResponse
import com.`is`.android.domain.network.location.freefloating.FreeFloatingVehicleInformation
import com.`is`.android.domain.trip.results.Indication
import com.`is`.android.views.roadmapv2.timeline.TimelineStepInterface

data class FreeFloatingVehicleStep(
        var cost: Int = -1,
        var freeFloatingInfo: FreeFloatingVehicleInformation = FreeFloatingVehicleInformation(),
        var actions: List<ActionResponse> = emptyList(),
        var indications: List<Indication> = emptyList())
    : Step(), TimelineStepInterface {

    /**
     * Returns true exactly when at least one indication is present, so the empty default list
     * gives false.
     */
    override fun hasTimelineIntermediateSteps(): Boolean = indications.isNotEmpty()

}
