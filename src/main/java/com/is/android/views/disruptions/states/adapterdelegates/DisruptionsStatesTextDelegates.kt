/*
 * Five list delegates for the text rows of a disruptions board, each claiming one row type in
 * isForViewType and binding it in onBindViewHolder. Four share DisruptionsStatesTextHolder, each
 * built with the icon and text ids of its own layout; the sub-network section uses its own holder
 * with a name and a count. Level icons go through showLevel, which maps a level string to a
 * drawable with DisruptionLevelType. Three delegates inflate through the activity's inflater and
 * two through the inflater they are given.
 */
package com.`is`.android.views.disruptions.states.adapterdelegates

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.calberio.core.data.view.DisruptionLevelType
import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate
import com.`is`.android.R
import com.`is`.android.views.disruptions.states.model.DisruptionsStatesAdapterInterface
import com.`is`.android.views.disruptions.states.model.DisruptionsStatesBusDisruptionAdapterItem
import com.`is`.android.views.disruptions.states.model.DisruptionsStatesLinesErrorAdapterItem
import com.`is`.android.views.disruptions.states.model.DisruptionsStatesSectionAdapterItem
import com.`is`.android.views.disruptions.states.model.DisruptionsStatesSubNetworkDisruptionAdapterItem
import com.`is`.android.views.disruptions.states.model.DisruptionsStatesSubNetworkSectionAdapterItem

/** A holder of an icon and a text. */
class DisruptionsStatesTextHolder(itemView: View, iconId: Int, textId: Int) : RecyclerView.ViewHolder(itemView) {
    /**
     * The ids are passed in, so one holder class fits any layout with an icon and a text; a
     * missing id fails when the holder is built.
     */
    val icon: ImageView = itemView.findViewById(iconId)!!
    val text: TextView = itemView.findViewById(textId)!!
}

/**
 * The level may be null; whatever fromLevel returns for it decides the icon.
 */
private fun ImageView.showLevel(level: String?) = setImageResource(DisruptionLevelType.fromLevel(level).drawableIcon)

class DisruptionsStatesSectionAdapterDelegate(private val inflater: LayoutInflater) :
    AbsListItemAdapterDelegate<DisruptionsStatesSectionAdapterItem, DisruptionsStatesAdapterInterface, DisruptionsStatesTextHolder>() {

    // Claims only section rows; every other row type falls to its own delegate.
    override fun isForViewType(item: DisruptionsStatesAdapterInterface, items: MutableList<DisruptionsStatesAdapterInterface>, position: Int) =
        item is DisruptionsStatesSectionAdapterItem

    override fun onCreateViewHolder(parent: ViewGroup) = DisruptionsStatesTextHolder(
        inflater.inflate(R.layout.disruptions_states_section_item, parent, false), R.id.section_icon, R.id.text_section_name)

    override fun onBindViewHolder(item: DisruptionsStatesSectionAdapterItem, holder: DisruptionsStatesTextHolder, payloads: MutableList<Any>) {
        holder.text.text = item.title
        // The icon is set only when there is a resource and is hidden otherwise, so a recycled row
        // never shows the icon of an earlier section.
        item.iconRes?.let { holder.icon.setImageResource(it) }
        holder.icon.visibility = if (item.iconRes == null) View.GONE else View.VISIBLE
    }
}

class DisruptionsStatesBusDisruptionAdapterDelegate(private val activity: FragmentActivity) :
    AbsListItemAdapterDelegate<DisruptionsStatesBusDisruptionAdapterItem, DisruptionsStatesAdapterInterface, DisruptionsStatesTextHolder>() {

    override fun isForViewType(item: DisruptionsStatesAdapterInterface, items: MutableList<DisruptionsStatesAdapterInterface>, position: Int) =
        item is DisruptionsStatesBusDisruptionAdapterItem

    /**
     * Inflates through the activity's inflater rather than one passed in.
     */
    override fun onCreateViewHolder(parent: ViewGroup) = DisruptionsStatesTextHolder(
        activity.layoutInflater.inflate(R.layout.disruptions_states_bus_disruption_item, parent, false), R.id.disruption_icon, R.id.disruption_text)

    /**
     * The text and level icon are both rewritten on each bind, so nothing of a recycled row's
     * former item remains.
     */
    override fun onBindViewHolder(item: DisruptionsStatesBusDisruptionAdapterItem, holder: DisruptionsStatesTextHolder, payloads: MutableList<Any>) {
        holder.text.text = item.text
        holder.icon.showLevel(item.level)
    }
}

class DisruptionsStatesLinesErrorAdapterDelegate(private val inflater: LayoutInflater) :
    AbsListItemAdapterDelegate<DisruptionsStatesLinesErrorAdapterItem, DisruptionsStatesAdapterInterface, DisruptionsStatesTextHolder>() {

    override fun isForViewType(item: DisruptionsStatesAdapterInterface, items: MutableList<DisruptionsStatesAdapterInterface>, position: Int) =
        item is DisruptionsStatesLinesErrorAdapterItem

    override fun onCreateViewHolder(parent: ViewGroup) = DisruptionsStatesTextHolder(
        inflater.inflate(R.layout.disruptions_states_lines_error_item, parent, false), R.id.disruption_icon, R.id.disruption_text)

    /**
     * Only the message is bound; the icon keeps what the layout declares.
     */
    override fun onBindViewHolder(item: DisruptionsStatesLinesErrorAdapterItem, holder: DisruptionsStatesTextHolder, payloads: MutableList<Any>) {
        holder.text.text = item.message
    }
}

class DisruptionsStatesSubNetworkSectionAdapterDelegate(private val activity: FragmentActivity) :
    AbsListItemAdapterDelegate<DisruptionsStatesSubNetworkSectionAdapterItem, DisruptionsStatesAdapterInterface, DisruptionsStatesSubNetworkSectionAdapterDelegate.Holder>() {

    /**
     * Fails when the holder is built if the layout lacks either text view.
     */
    class Holder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val name: TextView = itemView.findViewById(R.id.text_section_name)!!
        val count: TextView = itemView.findViewById(R.id.text_section_count)!!
    }

    override fun isForViewType(item: DisruptionsStatesAdapterInterface, items: MutableList<DisruptionsStatesAdapterInterface>, position: Int) =
        item is DisruptionsStatesSubNetworkSectionAdapterItem

    override fun onCreateViewHolder(parent: ViewGroup) =
        Holder(activity.layoutInflater.inflate(R.layout.disruptions_states_subnetwork_section_item, parent, false))

    override fun onBindViewHolder(item: DisruptionsStatesSubNetworkSectionAdapterItem, holder: Holder, payloads: MutableList<Any>) {
        holder.name.text = item.name
        // The count is converted to text, since an Int passed to setText would be taken as a
        // string resource id.
        holder.count.text = item.count.toString()
    }
}

class DisruptionsStatesSubNetworkDisruptionAdapterDelegate(
    private val activity: FragmentActivity,
    private val listener: OnSubNetworkClickListener
) : AbsListItemAdapterDelegate<DisruptionsStatesSubNetworkDisruptionAdapterItem, DisruptionsStatesAdapterInterface, DisruptionsStatesTextHolder>() {

    /**
     * Receives the id of the tapped sub-network.
     */
    interface OnSubNetworkClickListener {
        fun onSubNetworkClicked(subNetworkId: String)
    }

    override fun isForViewType(item: DisruptionsStatesAdapterInterface, items: MutableList<DisruptionsStatesAdapterInterface>, position: Int) =
        item is DisruptionsStatesSubNetworkDisruptionAdapterItem

    override fun onCreateViewHolder(parent: ViewGroup) = DisruptionsStatesTextHolder(
        activity.layoutInflater.inflate(R.layout.disruptions_states_subnetwork_disruption_item, parent, false), R.id.disruption_icon, R.id.disruption_text)

    override fun onBindViewHolder(item: DisruptionsStatesSubNetworkDisruptionAdapterItem, holder: DisruptionsStatesTextHolder, payloads: MutableList<Any>) {
        holder.text.text = item.text
        holder.icon.showLevel(item.level)
        // The listener is set again on every bind, so a recycled row reports the id of the item it
        // now shows.
        holder.itemView.setOnClickListener { listener.onSubNetworkClicked(item.subNetworkId) }
    }
}
