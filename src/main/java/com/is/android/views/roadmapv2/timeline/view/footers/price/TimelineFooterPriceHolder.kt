/*
 * Binds the price footer box in the roadmap timeline. It builds a title, a fare zone subtitle and
 * a price text, plus an optional expanded view of per-ticket details, and hands them all to the
 * base expandable holder's bindItem. Whether the zone subtitle is empty also decides whether
 * FareDetailsLayout shows its detail headers.
 */
package com.`is`.android.views.roadmapv2.timeline.view.footers.price

import android.view.View
import android.view.ViewGroup
import com.`is`.android.R
import com.`is`.android.domain.trip.FareAvailability
import com.`is`.android.domain.trip.results.JourneyFareInformation
import com.`is`.android.views.roadmapv2.timeline.RoadmapV2TimelineListener
import com.`is`.android.views.roadmapv2.timeline.TimelineStates
import com.`is`.android.views.roadmapv2.timeline.view.footers.base.TimelineFooterBaseBoxExpandableHolder
import java.text.NumberFormat
import java.util.Locale

internal class TimelineFooterPriceHolder(parent: ViewGroup) : TimelineFooterBaseBoxExpandableHolder(parent) {

    fun bind(timelineStates: TimelineStates, timelineListener: RoadmapV2TimelineListener, farezone: String?, fareAvailability: FareAvailability?, totalCost: Int, fareInformationlist: List<JourneyFareInformation>) {
        val context = itemView.context
        val priceTitle = context.getString(R.string.roadmap_fare_title)

        // A null farezone gives an empty subtitle, which later turns off the detail headers in the
        // expanded view.
        val farezoneTitle = if (farezone != null) context.getString(R.string.roadmap_fare_zone, farezone) else ""

        // Only PARTIAL replaces the amount with a label; a null availability and every other value
        // format totalCost. For example, 1290 cents becomes 12,90 €.
        val priceText: String = when (fareAvailability) {
            FareAvailability.PARTIAL -> {
                itemView.context.getString(R.string.roadmap_fare_partial_price)
            }
            else -> {
                val euroFormatter = NumberFormat.getCurrencyInstance(Locale.FRANCE)
                euroFormatter.format(totalCost / 100.0)
            }
        }

        val expandedView = getPriceExpandedView(fareInformationlist, farezoneTitle)
        bindItem(timelineStates, timelineListener, "price_expanded", priceTitle, farezoneTitle, priceText, R.drawable.ic_ticket, expandedView)
    }

    private fun getPriceExpandedView(fareInformations: List<JourneyFareInformation>, headerText: String): View? {
        // With no fare entries there is nothing to expand, so null is passed on as the expanded
        // view.
        if (fareInformations.isEmpty()) return null
        return FareDetailsLayout(headerText.isNotEmpty(), itemView.context).also { it.populateView(fareInformations) }
    }
}
