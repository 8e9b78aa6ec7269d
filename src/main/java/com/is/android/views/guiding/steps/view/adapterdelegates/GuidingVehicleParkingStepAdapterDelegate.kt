/*
 * Routes parking-type guiding steps to their own row in a list adapter built from delegates. The
 * adapter asks isForViewType to pick this delegate, then onCreateViewHolder inflates a row, and
 * onBindViewHolder passes in the step together with the click listener and network manager given
 * to the constructor.
 */
package com.`is`.android.views.guiding.steps.view.adapterdelegates

import android.view.ViewGroup

import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate
import com.calberio.core.data.network.AppNetworkManager
import com.`is`.android.views.guiding.model.GuidingStep

/**
 * The listener may be null, in which case the row's action button does nothing when tapped.
 */
class GuidingVehicleParkingStepAdapterDelegate(
    private val itineraryClickListener: GuidingBasicStepAdapterDelegate.ItineraryClickListener?,
    private val appNetworkManager: AppNetworkManager,
) : AbsListItemAdapterDelegate<GuidingStep.VehicleParking, GuidingStep, GuidingVehicleParkingStepViewHolder>() {

    /**
     * Matches every GuidingStep.VehicleParking subtype, so each of the parking-like variants
     * shares this one row layout.
     */
    override fun isForViewType(
        item: GuidingStep,
        items: MutableList<GuidingStep>,
        position: Int,
    ): Boolean = item is GuidingStep.VehicleParking

    override fun onCreateViewHolder(parent: ViewGroup): GuidingVehicleParkingStepViewHolder {
        return GuidingVehicleParkingStepViewHolder(parent)
    }

    override fun onBindViewHolder(
        item: GuidingStep.VehicleParking,
        viewHolder: GuidingVehicleParkingStepViewHolder,
        payloads: MutableList<Any>,
    ) {
        // Payloads are ignored, so every bind redraws the whole row.
        viewHolder.bindItem(item, itineraryClickListener, appNetworkManager)
    }
}
