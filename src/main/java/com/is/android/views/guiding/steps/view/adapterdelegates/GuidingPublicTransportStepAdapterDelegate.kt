/*
 * Routes public transport steps of a guiding step list to a public transport view holder. On each
 * bind it passes along the hosting navigation fragment, the shared timeline states and the
 * optional timeline listener.
 */
package com.`is`.android.views.guiding.steps.view.adapterdelegates

import android.view.ViewGroup
import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate
import com.`is`.android.views.guiding.model.GuidingStep
import com.`is`.android.views.roadmapv2.timeline.RoadmapV2TimelineListener
import com.`is`.android.views.roadmapv2.timeline.TimelineStates
import com.ncapdevi.fragnav.NavigationFragment

class GuidingPublicTransportStepAdapterDelegate(
    private val fragment: NavigationFragment,
    private val timelineStates: TimelineStates,
    private val timelineListener: RoadmapV2TimelineListener?,
) : AbsListItemAdapterDelegate<GuidingStep.PublicTransport, GuidingStep, GuidingPublicTransportStepViewHolder>() {

    /**
     * Only the Combined, Departure and Simple kinds are claimed; a GuidingStep.PublicTransport of
     * any other kind is not matched here and is left to other delegates.
     */
    override fun isForViewType(
        item: GuidingStep,
        items: MutableList<GuidingStep>,
        position: Int
    ): Boolean = item is GuidingStep.PublicTransport.Combined
            || item is GuidingStep.PublicTransport.Departure
            || item is GuidingStep.PublicTransport.Simple

    override fun onCreateViewHolder(parent: ViewGroup): GuidingPublicTransportStepViewHolder {
        return GuidingPublicTransportStepViewHolder(parent)
    }

    override fun onBindViewHolder(
        item: GuidingStep.PublicTransport,
        viewHolder: GuidingPublicTransportStepViewHolder,
        payloads: List<Any>
    ) {
        // Payloads are ignored, so each bind redraws the whole row.
        viewHolder.bindItem(
            fragment = fragment,
            step = item,
            timelineStates = timelineStates,
            timelineListener = timelineListener
        )
    }
}
