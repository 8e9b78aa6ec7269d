/*
 * Draws one favourite-line row in the disruption-state list. The delegate claims only fav-line
 * items, creates holders from the row layout and passes each item, with the activity, to its
 * holder. bindView draws the mode icon, the line icon and a styled title. Because holders are
 * reused, it rebuilds the disruption rows from scratch on every bind. While disruptions are
 * refreshing no rows are added. Otherwise it adds one row per distinct disruption id, or a single
 * traffic_valid row when there are none, and the card background appears only when real
 * disruptions are shown.
 */
package com.`is`.android.views.disruptions.states.adapterdelegates

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate
import com.calberio.core.data.view.DisruptionLevelType
import com.calberio.model.core.data.transport.Modes
import com.`is`.android.R
import com.`is`.android.components.drawable.line.LineIconViewV2
import com.`is`.android.components.view.ModeIconView
import com.`is`.android.domain.disruptions.LinesDisruption
import com.`is`.android.domain.network.location.line.Line
import com.`is`.android.tools.StringTools
import com.`is`.android.views.disruptions.states.model.DisruptionsStatesAdapterInterface
import com.`is`.android.views.disruptions.states.model.DisruptionsStatesFavLineDisruptionsAdapterItem
import com.`is`.android.tools.Makeup
import com.`is`.android.views.schedules.stops.LineDetailTabFragment

/**
 * Binds a favourite line with its disruptions; a click opens the line detail through the
 * activity's navigation.
 */
class DisruptionsStatesFavLineDisruptionsAdapterDelegate(private val activity: FragmentActivity) :
        AbsListItemAdapterDelegate<DisruptionsStatesFavLineDisruptionsAdapterItem, DisruptionsStatesAdapterInterface, DisruptionsStatesFavLineDisruptionsAdapterDelegate.DisruptionsStatesFavLineDisruptionsHolder>() {
    /**
     * Decides by item type alone and ignores the position and the list, so items of other types
     * must be matched by another delegate in the manager.
     */
    override fun isForViewType(item: DisruptionsStatesAdapterInterface, items: MutableList<DisruptionsStatesAdapterInterface>, position: Int): Boolean = item is DisruptionsStatesFavLineDisruptionsAdapterItem

    override fun onCreateViewHolder(parent: ViewGroup): DisruptionsStatesFavLineDisruptionsHolder = DisruptionsStatesFavLineDisruptionsHolder(activity.layoutInflater, parent)

    override fun onBindViewHolder(item: DisruptionsStatesFavLineDisruptionsAdapterItem, viewHolder: DisruptionsStatesFavLineDisruptionsHolder, payloads: MutableList<Any>) {
        viewHolder.bindView(activity, item)
    }

    /**
     * By default the row layout is inflated against parent without being attached, because
     * RecyclerView adds the view itself.
     */
    class DisruptionsStatesFavLineDisruptionsHolder(inflater: LayoutInflater,
                                                    parent: ViewGroup,
                                                    itemView: View = inflater.inflate(R.layout.disruptions_states_fav_line_disruptions_item, parent, false))
        : RecyclerView.ViewHolder(itemView) {

        private val modeIconView: ModeIconView = itemView.findViewById(R.id.mode_icon_view)
        private val lineIconViewV2: LineIconViewV2 = itemView.findViewById(R.id.line_icon_view)
        private val stopName: TextView = itemView.findViewById(R.id.stop_name)
        private val disruptionsLayout: ViewGroup = itemView.findViewById(R.id.disruptions_layout)

        fun bindView(activity: FragmentActivity, item: DisruptionsStatesFavLineDisruptionsAdapterItem) {
            val context = itemView.context

            item.line.run {
                modeIconView.build(Modes.fromEnum(this.mode))
                lineIconViewV2.build(this.id, this.operatorid, this.lineColor, this.textLineColor, this.sname, this.imageTimestamp)
                stopName.text = this.getTitle()

                // A recycled holder still has the rows from its earlier bind, so these are cleared
                // before new ones are added.
                disruptionsLayout.removeAllViews()
                // True only when the item is not refreshing and its list holds at least one
                // disruption; a null or empty list gives false.
                val hasDisruptions = !item.isRefreshingDisruptions && !item.disruptions.isNullOrEmpty()

                if (!item.isRefreshingDisruptions) {
                    val disruptionsList = removeDisruptionsDuplicates(item.disruptions)
                    // With no disruptions the loop still runs once to draw the traffic_valid row.
                    // For example, three disruptions that share two ids give two rows, and an
                    // empty list gives one.
                    val disruptionsNumber = if (hasDisruptions) disruptionsList.size else 1

                    for (i in 0 until disruptionsNumber) {
                        // Inflated against disruptionsLayout to get its layout params, but not
                        // attached; addView below adds it.
                        val disruptionView = LayoutInflater.from(context).inflate(R.layout.disruptions_states_fav_line_disruptions_item_disruption_layout, disruptionsLayout, false)
                        val disruptionName = disruptionView.findViewById<TextView>(R.id.disruption_name)
                        val disruptionLevelIcon = disruptionView.findViewById<ImageView>(R.id.disruption_icon)

                        if (hasDisruptions) {
                            val disruption = disruptionsList[i]
                            disruptionName.text = disruption.title
                            // When fromLevel yields null, the icon is not set and keeps whatever
                            // the layout defines.
                            DisruptionLevelType.fromLevel(disruption.level)?.run {
                                disruptionLevelIcon.setImageResource(this.drawableIcon)
                            }
                        }
                        else {
                            disruptionName.text = context.getString(R.string.traffic_valid)
                            disruptionLevelIcon.setImageResource(R.drawable.ic_disruption_level_0_24dp)
                        }

                        disruptionsLayout.addView(disruptionView)
                    }
                }

                // Resource 0 clears the background, so the refreshing and no-disruption cases show
                // no card.
                disruptionsLayout.setBackgroundResource(if(hasDisruptions) R.drawable.bg_rounded_card_radius_8_grey_light_with_border_selectable else 0)
            }

            // Set again on each bind, so a click uses the line and time filter of the item bound
            // at that moment.
            itemView.setOnClickListener {
                LineDetailTabFragment.showFragment(activity, item.line, null, LineDetailTabFragment.TAB_INFO, item.isTimeFilterCurrent)
            }
        }

        private fun removeDisruptionsDuplicates(linesDisruptions: MutableList<LinesDisruption>): List<LinesDisruption> {
            // Keeps the first disruption of each id, in the original order
            return linesDisruptions.distinctBy { it.id }
        }

        /**
         * Returns null when lname is empty, which leaves stopName blank. The " - " separator is
         * added only when a subnetwork name exists: lname with a subnetwork gives "lname -
         * subnetwork", and without one just lname. The text is built with Makeup using the
         * grey_roadmap colour.
         */
        private fun Line.getTitle(): CharSequence? {
            if (StringTools.isNotEmpty(this.lname)) {
                val separator = if (StringTools.isNotEmpty(this.subnetworkname)) " - " else ""
                val title = Makeup.create()
                        .append(this.lname)
                        .append(separator)
                        .append(this.subnetworkname)
                        .color(stopName.context.resources.getColor(R.color.grey_roadmap))
                        .apply()
                return title
            }

            return null
        }
    }
}
