/*
 * Builds the road map's timeline list from a chain of adapter delegates, one per row kind, and
 * gives the fragment lookups between adapter positions, steps and the departure and arrival rows.
 * Row states such as expanded boxes live in timelineStates, keyed by adapter position. That same
 * object is handed to the delegates that keep state, and each new list clears it. The constructor
 * needs the fragment attached to its activity. After setItems, callers map positions to steps with
 * getStepForAdapterPos and getAdapterPosOfStep, and redraw one step with notifyStepChanged.
 */
package com.`is`.android.views.roadmapv2.timeline

import androidx.appcompat.app.AppCompatActivity
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter
import com.`is`.android.domain.trip.results.step.Step
import com.`is`.android.views.roadmapv2.timeline.model.base.TimelineAdapterItem
import com.`is`.android.views.roadmapv2.timeline.model.other.TimelineArrivalAdapterItem
import com.`is`.android.views.roadmapv2.timeline.model.other.TimelineDepartureAdapterItem
import com.`is`.android.views.roadmapv2.timeline.view.footers.accessibility.TimelineAccessibilityAdapterDelegate
import com.`is`.android.views.roadmapv2.timeline.view.footers.bike.TimelineBikeChartAdapterDelegate
import com.`is`.android.views.roadmapv2.timeline.view.footers.co2.TimelineCo2AdapterDelegate
import com.`is`.android.views.roadmapv2.timeline.view.footers.partnership.TimelinePartnerAdapterDelegate
import com.`is`.android.views.roadmapv2.timeline.view.footers.price.TimelinePriceAdapterDelegate
import com.`is`.android.views.roadmapv2.timeline.view.header.TimelineAvoidDisruptionAdapterDelegate
import com.`is`.android.views.roadmapv2.timeline.view.header.TimelineCreateAdAdapterDelegate
import com.`is`.android.views.roadmapv2.timeline.view.header.TimelineElevatorAdapterDelegate
import com.`is`.android.views.roadmapv2.timeline.view.header.TimelineExternalAdAdapterDelegate
import com.`is`.android.views.roadmapv2.timeline.view.steps.arrival.TimelineArrivalAdapterDelegate
import com.`is`.android.views.roadmapv2.timeline.view.steps.arrival.privatebike.TimelinePrivateBikeArrivalStepAdapterDelegate
import com.`is`.android.views.roadmapv2.timeline.view.steps.basic.TimelineBasicStepAdapterDelegate
import com.`is`.android.views.roadmapv2.timeline.view.steps.bikepark.TimelineBikeParkAdapterDelegate
import com.`is`.android.views.roadmapv2.timeline.view.steps.bikesharingstation.TimelineBikeSharingStationAdapterDelegate
import com.`is`.android.views.roadmapv2.timeline.view.steps.carrental.TimelineCarRentalStepAdapterDelegate
import com.`is`.android.views.roadmapv2.timeline.view.steps.departure.TimelineDepartureAdapterDelegate
import com.`is`.android.views.roadmapv2.timeline.view.steps.freefloatingvehicle.TimelineFreeFloatingVehicleStepAdapter
import com.`is`.android.views.roadmapv2.timeline.view.steps.parking.TimelineParkingStepAdapterDelegate
import com.`is`.android.views.roadmapv2.timeline.view.steps.publictransport.TimelinePublicTransportStepAdapterDelegate
import com.`is`.android.views.roadmapv2.timeline.view.steps.ridesharing.TimelineRideSharingCheckInAndOutStepAdapterDelegate
import com.`is`.android.views.roadmapv2.timeline.view.steps.ridesharing.TimelineRideSharingStepAdapterDelegate
import com.`is`.android.views.roadmapv2.timeline.view.steps.securebikepark.TimelineSecureBikeParkAdapterDelegate
import com.`is`.android.views.roadmapv2.timeline.view.steps.stand.TimelineStandAdapterDelegate
import com.`is`.android.views.roadmapv2.timeline.view.steps.vtc.TimelineVtcStepAdapterDelegate
import com.`is`.android.views.roadmapv2.timeline.view.steps.waiting.TimelineWaitingStepAdapterDelegate
import com.ncapdevi.fragnav.NavigationFragment

/**
 * The road map's timeline: header rows, the departure, one row per step, the arrival and the
 * footer rows, as TimelineAdapterItemFactory lists them. The most specific delegates come first,
 * the basic step row last, so that any step has a row.
 */
class RoadMapV2TimelineAdapter(
    fragment: NavigationFragment,
    timelineListener: RoadmapV2TimelineListener,
    val timelineStates: TimelineStates = TimelineStates()
) : ListDelegationAdapter<List<TimelineAdapterItem>>() {

    init {
        // requireActivity throws IllegalStateException when the fragment is not attached, so the
        // adapter can only be created after attachment. The public-transport delegate gets null
        // when the activity is not an AppCompatActivity.
        val activity = fragment.requireActivity()
        // delegatesManager binds each item with the first delegate, in the order added, that
        // accepts it. A new delegate must therefore go before any broader one that would also
        // accept its items.
        delegatesManager
            .addDelegate(TimelineExternalAdAdapterDelegate())
            .addDelegate(TimelineCreateAdAdapterDelegate(timelineListener))
            .addDelegate(TimelineElevatorAdapterDelegate(timelineListener))
            .addDelegate(TimelineAvoidDisruptionAdapterDelegate(timelineListener))
            .addDelegate(TimelineDepartureAdapterDelegate())
            .addDelegate(TimelinePrivateBikeArrivalStepAdapterDelegate(timelineListener))
            .addDelegate(TimelineArrivalAdapterDelegate())
            .addDelegate(TimelinePublicTransportStepAdapterDelegate(activity as? AppCompatActivity, fragment, timelineStates, timelineListener))
            .addDelegate(TimelineStandAdapterDelegate(activity, timelineListener))
            .addDelegate(TimelineBikeSharingStationAdapterDelegate(fragment, timelineListener))
            .addDelegate(TimelineParkingStepAdapterDelegate(fragment, timelineListener))
            .addDelegate(TimelineBikeParkAdapterDelegate(fragment))
            .addDelegate(TimelineSecureBikeParkAdapterDelegate(fragment))
            .addDelegate(TimelineFreeFloatingVehicleStepAdapter(fragment, timelineStates, timelineListener))
            .addDelegate(TimelineCarRentalStepAdapterDelegate(fragment, timelineStates, timelineListener))
            .addDelegate(TimelineRideSharingCheckInAndOutStepAdapterDelegate())
            .addDelegate(TimelineRideSharingStepAdapterDelegate(fragment))
            .addDelegate(TimelineVtcStepAdapterDelegate(fragment))
            .addDelegate(TimelineWaitingStepAdapterDelegate(fragment))
            .addDelegate(TimelineAccessibilityAdapterDelegate())
            .addDelegate(TimelineBikeChartAdapterDelegate())
            .addDelegate(TimelinePriceAdapterDelegate(timelineStates, timelineListener))
            .addDelegate(TimelineCo2AdapterDelegate(timelineStates, timelineListener))
            .addDelegate(TimelinePartnerAdapterDelegate())
            .addDelegate(TimelineBasicStepAdapterDelegate(timelineStates, timelineListener))
        // Starts from an empty list rather than null, and this call also clears timelineStates
        // through the override below.
        setItems(emptyList())
    }

    /**
     * Each new list wipes the stored row states before the items change. States are keyed by
     * position, so an expanded box at position 3 of the old journey would otherwise open whatever
     * row lands at 3 in the new one.
     */
    override fun setItems(items: List<TimelineAdapterItem>?) {
        timelineStates.clear()
        super.setItems(items)
    }

    /**
     * items is null after setItems(null). Reading through itemList turns that into an empty list,
     * so the lookups below return -1 or null instead of failing.
     */
    private val itemList: List<TimelineAdapterItem> get() = items ?: emptyList()

    /**
     * Index of the first departure row, or -1 when there is none. With items [header, departure,
     * step A, step B, arrival, footer] it is 1, and getArrivalItemIndex gives 4.
     */
    fun getDepartureItemIndex(): Int = itemList.indexOfFirst { it is TimelineDepartureAdapterItem }

    fun getArrivalItemIndex(): Int = itemList.indexOfFirst { it is TimelineArrivalAdapterItem }

    /**
     * The step shown at a position: the step itself, null for the other rows (the departure and
     * arrival rows included, so the timeline's rail ends at the arrival).
     */
    fun getStepForAdapterPos(adapterPos: Int): Step? = when (val item = itemList.getOrNull(adapterPos)) {
        is Step -> item
        else -> null
    }

    /**
     * indexOf matches by equals, so the first row equal to step wins. In the list above step B is
     * at 3, and a step that is not shown gives -1.
     */
    fun getAdapterPosOfStep(step: Step): Int = itemList.indexOf(step)

    /**
     * Redraws the row of a step whose real-time data changed.
     */
    fun notifyStepChanged(step: Step) {
        val position = getAdapterPosOfStep(step)
        // A step no longer in the list gives -1, which must not reach notifyItemChanged, so in
        // that case nothing is redrawn.
        if (position >= 0) notifyItemChanged(position)
    }
}
