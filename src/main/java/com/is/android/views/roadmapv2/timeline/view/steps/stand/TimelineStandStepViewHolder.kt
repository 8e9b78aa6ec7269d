/*
 * Binds a step's stand into a timeline row and routes its two buttons to the timeline listener:
 * one changes the stand and the other shows the step on the map. The header uses the shared
 * departure text, and empty kind and price texts are hidden through the helper. When the stand is
 * null, its texts are cleared and both buttons are hidden.
 */
package com.`is`.android.views.roadmapv2.timeline.view.steps.stand

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import com.calberio.core.data.network.AppNetworkManager
import com.`is`.android.R
import com.`is`.android.databinding.RoadmapV2TimelineItemStepStandViewBinding
import com.`is`.android.domain.trip.results.step.Step
import com.`is`.android.views.roadmapv2.timeline.RoadmapV2TimelineListener
import com.`is`.android.views.roadmapv2.timeline.view.steps.base.TimelineBaseStepDecoratableViewHolder
import com.`is`.android.views.roadmapv2.timeline.view.steps.base.TimelineViewHolderHelper

/**
 * Timeline row of a stand (park, bike-sharing station, free-floating vehicle): its name, kind,
 * availability and price, with the choice of another stand when the trip has alternatives.
 */
class TimelineStandStepViewHolder private constructor(
    private val binding: RoadmapV2TimelineItemStepStandViewBinding,
    private val appNetworkManager: AppNetworkManager
) : TimelineBaseStepDecoratableViewHolder(binding.root) {

    /**
     * The binding is inflated unattached and handed to the private constructor.
     */
    constructor(parent: ViewGroup, appNetworkManager: AppNetworkManager) : this(
        RoadmapV2TimelineItemStepStandViewBinding.inflate(LayoutInflater.from(parent.context), parent, false),
        appNetworkManager
    )

    override fun getDeparturePointYAnchorView(): View = binding.stepHeaderTitle

    fun bindItem(step: Step, activity: FragmentActivity, timelineListener: RoadmapV2TimelineListener) {
        val stand = step.stand
        binding.stepHeaderTitle.text = TimelineViewHolderHelper.getDepartureInfos(step)
        binding.stepTitle.text = stand?.kindAsString
        TimelineViewHolderHelper.hideTextViewIfEmpty(binding.stepTitle)
        binding.stepStandName.text = stand?.title
        binding.textStandPrice.text = stand?.priceInfo
        TimelineViewHolderHelper.hideTextViewIfEmpty(binding.textStandPrice)
        binding.standview.populateView(stand)

        // An absent list of alternatives and an empty one both count as none.
        val hasAlternatives = !stand?.standAlternatives.isNullOrEmpty()
        binding.changeParking.visibility = if (stand != null && hasAlternatives) View.VISIBLE else View.GONE
        // The stand's own change text comes first; the generic label is used only when that text
        // is null.
        binding.changePark.text = stand?.changeText ?: activity.getString(R.string.roadmap_change_stand)
        // The listener is set even while the button is hidden; with no stand, a click does
        // nothing.
        binding.changeParking.setOnClickListener { stand?.let { timelineListener.pickStandAlternatives(it) } }

        // The map button shows only for a stand with a position, although its click shows the
        // whole step.
        binding.imageStepStandDetails.visibility = if (stand?.position != null) View.VISIBLE else View.GONE
        binding.imageStepStandDetails.setOnClickListener { timelineListener.seeStepOnMap(step) }
    }
}
