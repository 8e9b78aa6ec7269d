/*
 * Binds an elevator row from a CrowdSourcingElevatorAdapterItem. The item supplies the texts,
 * visibility flags and resource-based strings, and the delegate only copies them into the views of
 * the row binding. A tap on the report button hands the bound item to onReport. The progress bar
 * and the reported text follow the item's flags, so the row changes as new copies of the item are
 * bound.
 */
package com.`is`.android.views.elevator.crowdsourcing.delegate

import android.app.Activity
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate
import com.`is`.android.databinding.CrowdsourcingElevatorItemBinding
import com.`is`.android.views.elevator.crowdsourcing.model.CrowdSourcingElevatorAdapterItem
import com.`is`.android.views.elevator.crowdsourcing.model.CrowdSourcingElevatorAdapterItemInterface

/**
 * Elevator row of the elevator list: its state, situation, direction, end forecast and report button.
 */
class CrowdSourcingElevatorAdapterDelegate(
        activity: Activity,
        private val onReport: (CrowdSourcingElevatorAdapterItem) -> Unit
) : AbsListItemAdapterDelegate<CrowdSourcingElevatorAdapterItem, CrowdSourcingElevatorAdapterItemInterface, CrowdSourcingElevatorAdapterDelegate.Companion.CrowdSourcingElevatorViewHolder>() {
    companion object {
        /**
         * Nested in the companion, so the delegate's signatures reference it through Companion.
         */
        class CrowdSourcingElevatorViewHolder(val binding: CrowdsourcingElevatorItemBinding) : RecyclerView.ViewHolder(binding.root)
    }

    /**
     * Taken once from the activity and used for every row.
     */
    private val inflater = activity.layoutInflater

    override fun isForViewType(
            item: CrowdSourcingElevatorAdapterItemInterface,
            items: MutableList<CrowdSourcingElevatorAdapterItemInterface>,
            position: Int): Boolean = item is CrowdSourcingElevatorAdapterItem

    override fun onCreateViewHolder(parent: ViewGroup): Companion.CrowdSourcingElevatorViewHolder =
            CrowdSourcingElevatorViewHolder(CrowdsourcingElevatorItemBinding.inflate(inflater, parent, false))

    override fun onBindViewHolder(item: CrowdSourcingElevatorAdapterItem, holder: Companion.CrowdSourcingElevatorViewHolder, list: MutableList<Any>) {
        // The item builds its date, count and button texts from these resources.
        val res = holder.itemView.resources
        with(holder.binding) {
            elevatorStateText.text = item.statusText
            elevatorStatePicto.setImageResource(item.statusPicto)
            elevatorSituation.text = item.elevator.situation
            // The direction group, its label and its text are shown or hidden together, following
            // hasDirection.
            directionGroup.isVisible = item.elevator.hasDirection()
            elevatorDirectionLabel.isVisible = item.elevator.hasDirection()
            elevatorDirection.isVisible = item.elevator.hasDirection()
            elevatorDirection.text = item.elevator.direction
            elevatorPrevisionStateLabel.isVisible = item.displayPrevisionStateViews
            elevatorPrevisionEndDate.isVisible = item.displayPrevisionStateViews
            // The prevision texts are computed only when they are shown; a hidden row keeps its
            // former texts.
            if (item.displayPrevisionStateViews) {
                elevatorPrevisionStateLabel.text = item.previsionStateText
                elevatorPrevisionEndDate.text = item.getPrevisionEndDateText(res)
            }
            elevatorReportCountText.isVisible = item.displayReportCountText
            if (item.displayReportCountText) elevatorReportCountText.text = item.getReportCountText(res)
            reportButton.isVisible = item.displayReportButton
            reportButton.text = item.getReportButtonText(res)
            // Set again on every bind, so a recycled row reports the item it now shows.
            reportButton.setOnClickListener { onReport(item) }
            reportingPB.isVisible = item.reportingInProgress
            reportedText.isVisible = item.reported
        }
    }
}
