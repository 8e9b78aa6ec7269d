/*
 * Renders timeboard items in a list built from several adapter delegates. isForViewType claims
 * only NextDepartureTimeboardsAdapterItem entries, onCreateViewHolder builds a holder that
 * inflates its own row, and onBindViewHolder passes the item to bindView. bindView reads the
 * item's schedulesDirect. It draws the line icon from the line's identity, colours, short name and
 * image timestamp. From its time it fills the destination, clock time, journey name, real-time
 * animation and boarding point. A tap on the whole row passes that time to the interaction.
 */
package com.`is`.android.views.schedules.nextdeparturesv2.adapterdelegates

import android.graphics.drawable.AnimationDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate
import com.`is`.android.R
import com.`is`.android.components.drawable.line.LineIconViewV2
import com.`is`.android.views.schedules.nextdeparturesv2.model.NextDepartureTimeboardsAdapterItem
import com.`is`.android.views.schedules.nextdeparturesv2.model.base.NextDepartureAdapterInterface

class NextDepartureTimesboardAdapterDelegate(
        private val inflater: LayoutInflater,
        private val interaction: NextDepartureTimesboardInteraction
) : AbsListItemAdapterDelegate<NextDepartureTimeboardsAdapterItem, NextDepartureAdapterInterface, NextDepartureTimesboardAdapterDelegate.NextDepartureTimesboardViewHolder>() {
    override fun isForViewType(item: NextDepartureAdapterInterface,
                               items: MutableList<NextDepartureAdapterInterface>,
                               position: Int): Boolean {
        return item is NextDepartureTimeboardsAdapterItem
    }

    override fun onCreateViewHolder(parent: ViewGroup): NextDepartureTimesboardViewHolder {
        return NextDepartureTimesboardViewHolder(inflater, parent, interaction)
    }

    override fun onBindViewHolder(item: NextDepartureTimeboardsAdapterItem,
                                  viewHolder: NextDepartureTimesboardViewHolder,
                                  list: MutableList<Any>) {
        // The payload list is not read, so every bind redraws all fields, including partial ones.
        viewHolder.bindView(item)
    }

    /**
     * itemView defaults to the inflated timeboard row, which is left unattached so RecyclerView
     * can attach it later.
     */
    class NextDepartureTimesboardViewHolder(inflater: LayoutInflater,
                                            parent: ViewGroup,
                                            private val interaction: NextDepartureTimesboardInteraction,
                                            itemView: View = inflater.inflate(R.layout.next_departures_timesboard_item_v2, parent, false)
    ) : RecyclerView.ViewHolder(itemView) {

        private var livTrainIcon = itemView.findViewById<LineIconViewV2>(R.id.livIconTrain)
        private var tvTrainHour = itemView.findViewById<TextView>(R.id.tvHeureTrain)
        private var tvStationName = itemView.findViewById<TextView>(R.id.tvNomStation)
        private var tvTrainNumber = itemView.findViewById<TextView>(R.id.tvNumTrain)
        private var ivTrainRealTime = itemView.findViewById<ImageView>(R.id.ivRealTime)
        private var boardingPointText = itemView.findViewById<TextView>(R.id.boardingPoint)

        fun bindView(item: NextDepartureTimeboardsAdapterItem) {
            val schedulesDirect = item.schedulesDirect

            // Icone de la ligne
            livTrainIcon.build(schedulesDirect.line.id, schedulesDirect.line.operatorid,
                schedulesDirect.line.lineColor, schedulesDirect.line.textLineColor,
                schedulesDirect.line.sname, schedulesDirect.line.imageTimestamp)

            val time = schedulesDirect.time

            tvStationName.text = "> ${time.destinationdisplay}"
            // Shows the five characters at indices 11 to 15 of departuredatetime as the hour. The
            // string must hold at least 16 characters, or substring throws.
            tvTrainHour.text = time.departuredatetime.substring(11, 16)
            tvTrainNumber.text = time.vehiclejourneyname

            //Realtime
            if (time.realtime == 1) {
                ivTrainRealTime.visibility = View.VISIBLE
                // This cast needs the image's drawable to be an AnimationDrawable; starting it
                // plays the real-time animation.
                val anim = ivTrainRealTime.drawable as AnimationDrawable
                anim.start()
            } else {

                // Hidden explicitly so that a reused holder does not keep the icon of a previous
                // row.
                ivTrainRealTime.visibility = View.GONE
            }

            // Affichage du point de départ s'il existe
            if (schedulesDirect.time != null && !schedulesDirect.time!!.boardingPoint.isNullOrEmpty()) {
                boardingPointText.visibility = View.VISIBLE
                boardingPointText.text = schedulesDirect.time!!.boardingPoint
            } else {
                boardingPointText.visibility = View.GONE
            }

            // The listener is replaced on each bind, so a tap reports the time of the item bound
            // last.
            itemView.setOnClickListener {
                interaction.onItemClicked(item.schedulesDirect.time!!)
            }
        }
    }
}
