/*
 * Binds each disruption to a row showing its title and a level icon, and reports taps to the
 * listener by row position. update replaces the whole list and redraws every row.
 */
package com.`is`.android.views.disruptions

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.calberio.core.data.view.DisruptionLevelType
import com.`is`.android.R
import com.`is`.android.domain.disruptions.LinesDisruption
import com.`is`.android.views.base.adapter.GenericRecycleViewAdapter

/**
 * The general or line disruptions: one row each (level, title); a tap opens the disruption.
 */
class DisruptionAdapter(private val onItemClickListener: OnItemClickListener) :
    GenericRecycleViewAdapter<LinesDisruption>(null) {

    fun update(disruptions: List<LinesDisruption>) {
        data = disruptions
        notifyDataSetChanged()
    }

    override fun getHolderView(vRow: View): RecyclerView.ViewHolder = object : RecyclerView.ViewHolder(vRow) {}

    override fun getLayoutItem(position: Int): Int = R.layout.disruption_general_item

    override fun getEmptyListMessage(): Int = R.string.empty_trafic_info

    /**
     * A null list counts as empty, so an adapter built with null shows no rows until update is
     * called.
     */
    override fun getItemCount(): Int = data?.size ?: 0

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val disruption = getItem(position) ?: return
        holder.itemView.findViewById<TextView>(R.id.title)!!.text = disruption.title
        holder.itemView.findViewById<ImageView>(R.id.icon)!!
            .setImageResource(DisruptionLevelType.fromLevel(disruption.level).drawableIcon)
        holder.itemView.setOnClickListener {
            // Reads the position at tap time rather than the bound one, because rows are reused.
            // NO_POSITION means the row is being removed or the data is mid-update, so that tap is
            // dropped.
            val at = holder.adapterPosition
            if (at != RecyclerView.NO_POSITION) onItemClickListener.onItemClick(at)
        }
    }
}
