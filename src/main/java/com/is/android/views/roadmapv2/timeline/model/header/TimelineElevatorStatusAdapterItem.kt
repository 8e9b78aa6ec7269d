/*
 * Timeline header item carrying a loading flag and optional elevator info, which getStatusText
 * reduces to one line: a count of unavailable elevators, or a general status text.
 */
package com.`is`.android.views.roadmapv2.timeline.model.header

import android.content.res.Resources
import com.`is`.android.R
import com.`is`.android.domain.accessiblity.StopAreaCrowdSourcingElevatorInfo
import com.`is`.android.views.roadmapv2.timeline.model.base.TimelineAdapterItem

/**
 * Elevator status in timeline
 */
data class TimelineElevatorStatusAdapterItem(
        val loading: Boolean = false,
        val elevatorsInfo: List<StopAreaCrowdSourcingElevatorInfo>? = null) : TimelineAdapterItem {
    fun getStatusText(res: Resources): String {
        // An elevator counts when its state is set and is neither AVAILABLE nor NO_INFO, or is
        // AVAILABLE with crowdsourcing updates whose actions include NOT_AVAILABLE; e.g. BROKEN,
        // NO_INFO and a reported AVAILABLE give 2.
        val elevatorsUnavailableCount = elevatorsInfo.orEmpty()
                .flatMap { it.elevators }
                .count {
                    (it.state != null && it.state != "AVAILABLE" && it.state != "NO_INFO")
                            || (it.state == "AVAILABLE" && (it.crowdsourcing?.nbOfUpdates ?: 0) > 0 && "NOT_AVAILABLE" in (it.crowdsourcing?.actions ?: mutableListOf()))
                }

        // Null or empty info gives 0 and the general text; the count is passed twice, to pick the
        // plural form and to fill it.
        return if (elevatorsUnavailableCount != 0) res.getQuantityString(R.plurals.roadmap_elevators_count_unavailable, elevatorsUnavailableCount, elevatorsUnavailableCount) else res.getString(R.string.roadmap_elevator_status_main_status)
    }
}
