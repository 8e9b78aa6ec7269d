package com.`is`.android.views.roadmapv2.timeline.view.steps.basic

import android.view.View
import android.widget.PopupMenu
import com.`is`.android.R
import com.`is`.android.domain.trip.results.step.PTStep
import com.`is`.android.domain.trip.results.step.Step
import com.`is`.android.views.roadmapv2.timeline.RoadmapV2TimelineListener

/**
 * The overflow of a step row shows the step on the map; a ride's also offers to avoid its line or
 * the stop it boards at, and the search then runs again without it.
 */
class TimelineBasicStepOverflowClickListener(
    private val timelineListener: RoadmapV2TimelineListener?,
    private val step: Step
) : View.OnClickListener {
    override fun onClick(v: View) {
        val listener = timelineListener ?: return
        val line = (step as? PTStep)?.line
        if (line == null) {
            listener.seeStepOnMap(step)
            return
        }
        val stop = step.from
        PopupMenu(v.context, v).apply {
            inflate(R.menu.roadmap_step_menu)
            menu.findItem(R.id.roadmap_step_avoid_line).title = v.context.getString(R.string.roadmap_avoid_line, line.sname)
            menu.findItem(R.id.roadmap_step_avoid_stop).apply {
                isVisible = stop != null
                title = v.context.getString(R.string.roadmap_avoid_stop, stop?.name)
            }
            setOnMenuItemClickListener { item ->
                when (item.itemId) {
                    R.id.roadmap_step_avoid_line -> listener.evictLine(line)
                    R.id.roadmap_step_avoid_stop -> stop?.let { listener.evictPoint(it) }
                    else -> listener.seeStepOnMap(step)
                }
                true
            }
        }.show()
    }
}
