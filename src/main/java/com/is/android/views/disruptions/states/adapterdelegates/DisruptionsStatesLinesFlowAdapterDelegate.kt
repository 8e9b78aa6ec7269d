/*
 * Binds a DisruptionsStatesLinesFlowAdapterItem to a FlowLayout holding one LineInfoLayout per
 * line. The list adapter picks this delegate through isForViewType, and each tap reaches
 * OnLineClickListener with the tapped line.
 */
package com.`is`.android.views.disruptions.states.adapterdelegates

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate
import com.`is`.android.R
import com.`is`.android.components.layouts.LineInfoLayout
import com.`is`.android.domain.network.location.line.Line
import com.`is`.android.views.disruptions.states.model.DisruptionsStatesAdapterInterface
import com.`is`.android.views.disruptions.states.model.DisruptionsStatesLinesFlowAdapterItem
import org.apmem.tools.layouts.FlowLayout

/**
 * The lines of a board section as icons with their disruption level; a tap opens the line.
 */
class DisruptionsStatesLinesFlowAdapterDelegate(
    private val inflater: LayoutInflater,
    private val listener: OnLineClickListener
) : AbsListItemAdapterDelegate<DisruptionsStatesLinesFlowAdapterItem, DisruptionsStatesAdapterInterface, DisruptionsStatesLinesFlowAdapterDelegate.Holder>() {

    /**
     * Receives the Line whose icon was tapped.
     */
    interface OnLineClickListener {
        fun onBoardLineClicked(line: Line)
    }

    class Holder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * Fails when the holder is built if the inflated layout has no lines_flow_layout.
         */
        val flow: FlowLayout = itemView.findViewById(R.id.lines_flow_layout)!!
    }

    override fun isForViewType(item: DisruptionsStatesAdapterInterface, items: MutableList<DisruptionsStatesAdapterInterface>, position: Int) =
        item is DisruptionsStatesLinesFlowAdapterItem

    override fun onCreateViewHolder(parent: ViewGroup) =
        Holder(inflater.inflate(R.layout.disruptions_states_lines_flow_item, parent, false))

    override fun onBindViewHolder(item: DisruptionsStatesLinesFlowAdapterItem, holder: Holder, payloads: MutableList<Any>) {
        // Holders are recycled, so old icons are removed first; without this, a rebound row would
        // keep the previous item's lines ahead of the new ones.
        holder.flow.removeAllViews()
        item.lines.forEach { line ->
            holder.flow.addView(LineInfoLayout(holder.flow.context).apply {
                build(line)
                // Accessibility services read out the short name in place of the icon.
                contentDescription = line.sname
                // Each closure captures its own line, so a tap reports the line of that icon.
                setOnClickListener { listener.onBoardLineClicked(line) }
            })
        }
    }
}
