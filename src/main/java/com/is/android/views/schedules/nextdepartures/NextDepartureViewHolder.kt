/*
 * Fills one row from a NextDepartures: the line icon and the title come from its first departure,
 * and up to three times are added as text views. The options are fixed when Builder makes the
 * holder, and bindView may run many times on one holder, so every view's content and visibility is
 * reset on each bind. A tap passes the whole NextDepartures to the interaction, if one was given.
 */
package com.`is`.android.views.schedules.nextdepartures

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.`is`.android.R
import com.`is`.android.components.drawable.line.LineIconView
import com.`is`.android.domain.network.location.line.Line
import com.`is`.android.domain.schedules.nextdepartures.NextDepartures

/**
 * A row of the next departures of one line towards one destination: the line, the destination and
 * the next times (in minutes left or as times of day).
 */
class NextDepartureViewHolder private constructor(
    itemView: View,
    private val showLine: Boolean,
    private val displayLastMinutes: Boolean,
    private val interaction: NextDepartureInteraction?
) : RecyclerView.ViewHolder(itemView) {

    fun interface NextDepartureInteraction {
        fun onNextDepartureClicked(nextDepartures: NextDepartures)
    }

    private val lineIconView: LineIconView = itemView.findViewById(R.id.line_icon_view)!!
    private val name: TextView = itemView.findViewById(R.id.name)!!
    private val subnetwork: TextView = itemView.findViewById(R.id.subnetwork)!!
    private val times: LinearLayout = itemView.findViewById(R.id.next_departure_text)!!
    private val noNextDepartures: View = itemView.findViewById(R.id.no_next_departures_layout)!!
    private val spinner: View = itemView.findViewById(R.id.spinner)!!
    private val diversion: View = itemView.findViewById(R.id.diversion)!!

    fun bindView(context: Context, nextDepartures: NextDepartures) {
        // A null list counts as empty: no line icon, the stop area name as title, and the
        // no-departures view shown.
        val departures = nextDepartures.nextdepartures.orEmpty()
        val first = departures.firstOrNull()
        spinner.visibility = View.GONE
        // The departures carry no diversion: the traffic icon stays hidden.
        diversion.visibility = View.GONE
        // The icon needs both the builder option and a first departure; it is built from that
        // departure, not from a Line passed in.
        lineIconView.visibility = if (showLine && first != null) View.VISIBLE else View.GONE
        first?.takeIf { showLine }?.let { lineIconView.build(Line.createUnknownLine(it)) }
        // Departures going to 'Centre' then 'Airport' give 'Centre'; with none, the stop area name
        // is used.
        name.text = first?.destinationdisplay ?: nextDepartures.stopareaname
        subnetwork.text = nextDepartures.subnetworkname
        subnetwork.visibility = if (nextDepartures.subnetworkname.isNullOrEmpty()) View.GONE else View.VISIBLE
        noNextDepartures.visibility = if (departures.isEmpty()) View.VISIBLE else View.GONE
        // Clears the times of the previous bind, or a reused row would pile them up.
        times.removeAllViews()
        // At most MAX_TIMES: five departures show three, two show two.
        departures.take(MAX_TIMES).forEach { departure ->
            times.addView(TextView(context).apply {
                layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                    .apply { marginEnd = context.resources.getDimensionPixelSize(R.dimen.dp_8) }
                // displayLastMinutes chooses between minutes left and time of day; the departure
                // builds the text.
                text = departure.getDepartureTimeInfo(displayLastMinutes, context)
            })
        }
        // Set on each bind so the tap carries this row's data, not that of the item the holder
        // showed before.
        itemView.setOnClickListener { interaction?.onNextDepartureClicked(nextDepartures) }
    }

    /**
     * Every option starts off, with no interaction; build hands them to the private constructor,
     * the only way to make a holder.
     */
    class Builder(private val itemView: View) {
        private var showLine = false
        private var displayLastMinutes = false
        private var interaction: NextDepartureInteraction? = null

        fun showLine(show: Boolean) = apply { showLine = show }
        fun displayLastMinutes(display: Boolean) = apply { displayLastMinutes = display }
        /** Kept for the callers: no departure tells of a diversion, so the icon never shows. */
        @Suppress("UNUSED_PARAMETER")
        fun showTrafficIcon(show: Boolean) = this
        fun interaction(interaction: NextDepartureInteraction?) = apply { this.interaction = interaction }
        fun build() = NextDepartureViewHolder(itemView, showLine, displayLastMinutes, interaction)
    }

    companion object {
        private const val MAX_TIMES = 3
    }
}
