/*
 * Turns a step into a list of inflated row views for its intermediate panel, or null when there is
 * nothing to list. The step overload picks the source by the step's concrete type and hands any
 * indications to the list overload. Both paths end in createRow, which inflates one row per text
 * without attaching it, so the caller adds the rows to its own layout.
 */
package com.`is`.android.views.roadmapv2.timeline.view.steps.base.stops

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.`is`.android.R
import com.`is`.android.databinding.RoadmapV2TimelineItemIntermediateStepViewBinding
import com.`is`.android.domain.trip.results.Indication
import com.`is`.android.domain.trip.results.step.CarRentalStep
import com.`is`.android.domain.trip.results.step.ExtendedInfoStep
import com.`is`.android.domain.trip.results.step.PTStep
import com.`is`.android.domain.trip.results.step.RideSharingStep
import com.`is`.android.domain.trip.results.step.Step
import com.`is`.android.domain.trip.results.step.VtcStep
import com.`is`.android.domain.trip.results.step.WalkStep

/**
 * Builds the rows of a step's intermediate panel: the stops a public transport step passes
 * (without the boarding and leaving stops), or the turn-by-turn indications of the other steps.
 */
class IntermediateStepViewFactory {

    fun createIntermediateStepsViews(context: Context, parent: ViewGroup, step: Step): List<View>? {
        val indications: List<Indication>? = when (step) {
            is PTStep -> {
                val stops = step.stops
                // Stops include the boarding and leaving stops at the two ends, so two stops or
                // fewer leave nothing between them; with stops A, B, C, D the rows are B and C.
                return if (stops.size <= 2) null else stops.subList(1, stops.size - 1).map { createRow(context, parent, it.name) }
            }
            is WalkStep -> step.indications
            is CarRentalStep -> step.indications
            is ExtendedInfoStep -> step.indications
            is RideSharingStep -> step.indications
            is VtcStep -> step.indications
            else -> null
        }
        // Public transport steps have already returned above; an unknown step type or null
        // indications gives null here.
        return indications?.let { createIntermediateStepsViews(context, parent, it) }
    }

    /**
     * An empty list gives null rather than an empty list, so callers only need one check for
     * nothing to show.
     */
    fun createIntermediateStepsViews(context: Context, parent: ViewGroup, indications: List<Indication>): List<View>? =
        indications.takeIf { it.isNotEmpty() }?.map { indication ->
            val distance = indication.distance
            // A distance of zero or less is left out of the text, and the row shows the bare
            // instruction.
            val text = if (distance > 0) context.getString(R.string.roadmap_indication_with_distance, indication.instruction, distance)
            else indication.instruction
            createRow(context, parent, text)
        }

    /**
     * attachToRoot is false: the parent only supplies layout params, and the caller decides where
     * the row goes.
     */
    private fun createRow(context: Context, parent: ViewGroup, text: CharSequence?): View =
        RoadmapV2TimelineItemIntermediateStepViewBinding.inflate(LayoutInflater.from(context), parent, false)
            .apply { stepDirectionText.text = text }
            .root
}
