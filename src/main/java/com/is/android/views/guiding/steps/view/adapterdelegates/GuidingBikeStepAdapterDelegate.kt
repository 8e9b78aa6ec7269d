/*
 * Shows bike steps of the guidance list with an action button whose label follows the step's
 * turn-by-turn status. The delegate claims only GuidingStep.ExtendedInfo.Bike items, so the
 * adapter hands its view holder that type. The view holder fills the extended-info card, then
 * turns the card's overflow slot into a button that passes the step to the listener, which decides
 * what the click does.
 */
package com.`is`.android.views.guiding.steps.view.adapterdelegates

import android.view.View
import android.view.ViewGroup
import com.google.android.material.button.MaterialButton
import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate
import com.calberio.core.data.network.AppNetworkManager
import com.`is`.android.R
import com.`is`.android.views.guiding.model.GuidingStep
import com.`is`.android.views.guiding.model.NavigationStatus
import com.`is`.android.views.roadmapv2.timeline.TimelineStates

/**
 * The card of a bike step (shared or own bike): the share of the route on roads fit for bikes,
 * and the button that starts or stops the turn-by-turn guidance, or opens an outside map when the
 * app can't guide the ride.
 */
class GuidingBikeStepAdapterDelegate(
    private val timelineStates: TimelineStates,
    private val itineraryClickListener: GuidingBasicStepAdapterDelegate.ItineraryClickListener?,
    private val appNetworkManager: AppNetworkManager
) : AbsListItemAdapterDelegate<GuidingStep.ExtendedInfo.Bike, GuidingStep, GuidingBikeStepAdapterDelegate.GuidingBikeStepViewHolder>() {

    /**
     * This type check is what narrows GuidingStep to Bike; the typed item in onBindViewHolder
     * relies on it.
     */
    override fun isForViewType(item: GuidingStep, items: MutableList<GuidingStep>, position: Int): Boolean =
        item is GuidingStep.ExtendedInfo.Bike

    override fun onCreateViewHolder(parent: ViewGroup) = GuidingBikeStepViewHolder(parent)

    override fun onBindViewHolder(item: GuidingStep.ExtendedInfo.Bike, viewHolder: GuidingBikeStepViewHolder, payloads: MutableList<Any>) {
        viewHolder.bindItem(item, timelineStates, itineraryClickListener)
    }

    class GuidingBikeStepViewHolder(parent: ViewGroup) : GuidingExtendedInfoStepViewHolder(parent) {

        fun bindItem(
            step: GuidingStep.ExtendedInfo.Bike,
            timelineStates: TimelineStates,
            itineraryClickListener: GuidingBasicStepAdapterDelegate.ItineraryClickListener?
        ) {
            super.bindItem(step = step, timelineStates = timelineStates)
            // The overflow slot must be a MaterialButton in the inflated layout; otherwise the
            // card gets no action and the rest of the bind is skipped.
            val button = stepOverflow as? MaterialButton ?: return
            val context = itemView.context
            // Set visible on every bind, so a recycled holder shows the button too.
            button.visibility = View.VISIBLE
            // STARTED and IN_PROGRESS offer to stop, UNAVAILABLE offers the outside itinerary, and
            // every other status (READY, PAUSED, OFF_TRACK, STOPPED, FINISHED) offers to start.
            button.text = when (step.guidingStatus) {
                NavigationStatus.STARTED, NavigationStatus.IN_PROGRESS -> context.getString(R.string.nornetor_stop_guidance)
                NavigationStatus.UNAVAILABLE -> context.getString(R.string.guiding_steps_item_itinerary)
                else -> context.getString(R.string.nornetor_start_guidance)
            }
            // Each bind replaces the previous click listener, so a click always carries the step
            // bound last; with no listener the click does nothing.
            button.setOnClickListener { itineraryClickListener?.onStepActionClicked(step) }
        }

        /**
         * The text of the extended-info part shown on bike step cards.
         */
        override fun extendedInfoTextContent(): String = itemView.context.getString(R.string.extended_info_bike_text)
    }
}
