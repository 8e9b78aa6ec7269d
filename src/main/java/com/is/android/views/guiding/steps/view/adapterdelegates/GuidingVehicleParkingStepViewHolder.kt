/*
 * Draws one timeline row for a vehicle parking, park-and-ride, free-floating vehicle or
 * bike-sharing step during guidance. The constructor inflates the stand layout and looks up the
 * child views once. bindItem then fills the departure header, the title and its icon, and the
 * optional stand block. It also sets up the overflow button, whose visibility, label and click
 * action come from the step's subtype and its navigation state. Taps go to the listener that the
 * delegate passes in.
 */
package com.`is`.android.views.guiding.steps.view.adapterdelegates

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.google.android.material.button.MaterialButton
import com.calberio.core.data.network.AppNetworkManager
import com.calberio.core.data.transport.getDrawableCircle
import com.`is`.android.R
import com.`is`.android.sharedextensions.getCompatDrawable
import com.`is`.android.views.guiding.model.GuidingStep
import com.`is`.android.views.guiding.model.NavigationStatus
import com.`is`.android.views.roadmapv2.timeline.view.steps.base.TimelineBaseStepDecoratableViewHolder
import com.`is`.android.views.roadmapv2.timeline.view.steps.base.TimelineViewHolderHelper
import com.`is`.android.views.roadmapv2.timeline.view.steps.stand.StandView

class GuidingVehicleParkingStepViewHolder(parent: ViewGroup) : TimelineBaseStepDecoratableViewHolder(
    LayoutInflater.from(parent.context)
        .inflate(R.layout.guiding_roadmap_v2_timeline_item_step_stand_view, parent, false)
) {
    private val stepTitle: TextView = itemView.findViewById(R.id.step_title)
    private val stepTitleIcon: ImageView = itemView.findViewById(R.id.step_title_icon)
    private val stepStandName: TextView = itemView.findViewById(R.id.step_stand_name)
    private val stepStandPrice: TextView = itemView.findViewById(R.id.text_stand_price)
    private val stepHeaderTitle: TextView = itemView.findViewById(R.id.step_header_title)
    private val standView: StandView = itemView.findViewById(R.id.standview)
    private val stepOverflow: View = itemView.findViewById(R.id.step_overflow)

    /**
     * The header title is the view whose vertical position the base decoration uses as the
     * departure point.
     */
    override fun getDeparturePointYAnchorView(): View = stepHeaderTitle

    fun bindItem(
        step: GuidingStep.VehicleParking,
        itineraryClickListener: GuidingBasicStepAdapterDelegate.ItineraryClickListener?,
        appNetwork: AppNetworkManager,
    ) {
        val context = itemView.context
        stepHeaderTitle.text = TimelineViewHolderHelper.getDepartureInfos(step.timelineStepdInterface)
        // Sets a spoken description built from the R.string.start_to format string and the header
        // text, so screen readers announce it as a start phrase.
        stepHeaderTitle.contentDescription = context.resources.getString(
            R.string.start_to,
            stepHeaderTitle.text
        )
        val stepTitleText = step.timelineTitle

        // If the title matches an operator id of the current network (ignoring case), that
        // operator's name is shown; otherwise the raw title is shown. For example, a title equal
        // to an operator's id, in any case, shows that operator's display name.
        stepTitle.text = appNetwork.network.operators.firstOrNull {
            it.id.equals(stepTitleText.toString(), ignoreCase = true)
        }?.name ?: stepTitleText
        // Known subtypes get fixed icons. Any other step uses the circle drawable for its mode,
        // and falls back to the walk icon when that lookup returns null.
        stepTitleIcon.setImageDrawable(
            when (step) {
                is GuidingStep.VehicleParking.Park.Parking -> context.getCompatDrawable(R.drawable.ic_parking_guidance)
                is GuidingStep.VehicleParking.Park.ParkAndRide -> context.getCompatDrawable(R.drawable.ic_pr_guidance)
                is GuidingStep.VehicleParking.FreeFloatingVehicleInfo -> context.getCompatDrawable(R.drawable.ic_mode_kickscooter)
                else -> getDrawableCircle(step.mode, context) ?: context.getCompatDrawable(R.drawable.ic_mode_walk)
            }
        )
        standView.background =
            ContextCompat.getDrawable(context, R.drawable.roadmap_v2_timeline_bottom_rounded)
        // Runs after the title is set, so a title that ends up empty collapses its view.
        TimelineViewHolderHelper.hideTextViewIfEmpty(stepTitle)

        // A stand, when present, fills the name, stand view and price, and an empty price is then
        // hidden. Without a stand, the whole stand view is hidden.
        step.stand?.let {
            stepStandName.text = it.title
            standView.visibility = View.VISIBLE
            standView.populateView(it)
            stepStandPrice.text = it.priceInfo
            TimelineViewHolderHelper.hideTextViewIfEmpty(stepStandPrice)
        } ?: run {
            standView.visibility = View.GONE
        }

        // The overflow view is only set up when the layout supplies a MaterialButton.
        if (stepOverflow is MaterialButton) {
            // Only a bike-sharing station whose guidingRoadMapStatus equals 1 shows the button;
            // every other case hides it.
            stepOverflow.visibility = when {
                step is GuidingStep.VehicleParking.BikeSharingStation && step.guidingRoadMapStatus == 1 -> View.VISIBLE
                else -> View.GONE
            }

            // Stopped, ready, paused and off-track states offer to start guidance, and started or
            // in-progress states offer to stop it. Any other status leaves the label empty.
            stepOverflow.text = when (step.guidingStatus) {
                NavigationStatus.STOPPED,
                NavigationStatus.READY,
                NavigationStatus.PAUSED,
                NavigationStatus.OFF_TRACK,
                -> context.getString(R.string.nornetor_start_guidance)
                NavigationStatus.STARTED,
                NavigationStatus.IN_PROGRESS,
                -> context.getString(R.string.nornetor_stop_guidance)
                else -> ""
            }

            // A new listener replaces the one from the previous bind, so a recycled row reports
            // the step it currently shows.
            stepOverflow.setOnClickListener {
                itineraryClickListener?.onStepActionClicked(step)
            }
        }
    }
}
