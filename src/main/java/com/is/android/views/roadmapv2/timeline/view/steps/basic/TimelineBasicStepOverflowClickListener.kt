package com.`is`.android.views.roadmapv2.timeline.view.steps.basic

import android.view.View
import com.`is`.android.domain.trip.results.step.Step
import com.`is`.android.views.roadmapv2.timeline.RoadmapV2TimelineListener

/**
 * The overflow of a step row shows the step on the map.
 */
class TimelineBasicStepOverflowClickListener(
    private val timelineListener: RoadmapV2TimelineListener?,
    private val step: Step
) : View.OnClickListener {
    override fun onClick(v: View) {
        timelineListener?.seeStepOnMap(step)
    }
}
