/*
 * An adapter delegate that claims stand-like steps in the roadmap timeline and binds them through
 * TimelineStandStepViewHolder. isForViewType decides which items it takes, onCreateViewHolder
 * builds a holder with the injected network manager, and onBindViewHolder hands each Step, the
 * activity and the timeline listener to that holder.
 */
package com.`is`.android.views.roadmapv2.timeline.view.steps.stand

import android.view.ViewGroup

import androidx.fragment.app.FragmentActivity

import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate
import com.calberio.core.data.network.AppNetworkManager
import com.calberio.core.util.Feature
import com.calberio.core.util.hasFeature
import com.`is`.android.domain.trip.results.step.BikeSharingStationStep
import com.`is`.android.domain.trip.results.step.FreeFloatingVehicleInformationStep
import com.`is`.android.domain.trip.results.step.ParkStep
import com.`is`.android.domain.trip.results.step.Step
import com.`is`.android.views.roadmapv2.timeline.RoadmapV2TimelineListener
import com.`is`.android.views.roadmapv2.timeline.model.base.TimelineAdapterItem

import org.koin.core.KoinComponent
import org.koin.core.inject

class TimelineStandAdapterDelegate(private val activity: FragmentActivity, private val timelineListener: RoadmapV2TimelineListener) : AbsListItemAdapterDelegate<Step, TimelineAdapterItem, TimelineStandStepViewHolder>(), KoinComponent {

    /**
     * Koin resolves this lazily on first access, which happens when the first holder is created.
     */
    val appNetwork: AppNetworkManager by inject()

    override fun isForViewType(item: TimelineAdapterItem, items: List<TimelineAdapterItem>, position: Int): Boolean {
        // With the Route feature, only free-floating vehicle information steps are claimed;
        // otherwise bike-sharing station and park steps are claimed as well. Every accepted class
        // must be a Step, because the base delegate casts the item to Step before binding.
        return if (activity.hasFeature(Feature.Route)) {
            item is FreeFloatingVehicleInformationStep
        } else {
            item is BikeSharingStationStep || item is ParkStep || item is FreeFloatingVehicleInformationStep
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup): TimelineStandStepViewHolder {
        return TimelineStandStepViewHolder(parent, appNetwork)
    }

    /**
     * Payloads are ignored, so a partial update rebinds the whole item.
     */
    override fun onBindViewHolder(step: Step, viewHolder: TimelineStandStepViewHolder, payloads: List<Any>) {
        viewHolder.bindItem(step, activity, timelineListener)
    }

}
