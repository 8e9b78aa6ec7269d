/*
 * Fills an expandable CO2 footer box: bind builds the title and the public-transport CO2 value in
 * grams, then hands them, the icon and a freshly inflated details view to the base holder's
 * bindItem. The details view shows the transit and car figures side by side and a savings line,
 * hiding the car and savings rows when their values are not positive.
 */
package com.`is`.android.views.roadmapv2.timeline.view.footers.co2

import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.`is`.android.R
import com.`is`.android.sharedextensions.visibleOrGone
import com.`is`.android.views.roadmapv2.timeline.RoadmapV2TimelineListener
import com.`is`.android.views.roadmapv2.timeline.TimelineStates
import com.`is`.android.views.roadmapv2.timeline.view.footers.base.TimelineFooterBaseBoxExpandableHolder

class TimelineFooterCo2Holder(parent: ViewGroup) : TimelineFooterBaseBoxExpandableHolder(parent) {
    fun bind(timelineStates: TimelineStates,
             timelineListener: RoadmapV2TimelineListener,
             co2: Int,
             carCo2: Int,
             co2Savings: Int) {
        val ctx = itemView.context

        val co2Title: String = ctx.getString(R.string.roadmap_co2_title)
        val ptCo2FormattedText = ctx.getString(R.string.roadmap_co2_value_in_g, "$co2")

        // The "co2_expanded" key and timelineStates go to the base holder with the details view,
        // which is inflated anew on every bind.
        super.bindItem(timelineStates, timelineListener, "co2_expanded", co2Title, ptCo2FormattedText, null, R.drawable.ic_co2, getCo2ExpandedView(co2, carCo2, co2Savings))
    }

    private fun getCo2ExpandedView(co2: Int, carCo2: Int, co2Savings: Int): View {
        val ctx = itemView.context
        val expandedView = LayoutInflater.from(ctx).inflate(R.layout.roadmap_v2_timeline_footer_item_co2_details, null, false).apply {
            val carLayout = findViewById<View>(R.id.co2_car_layout)
            val ptLabel: TextView = findViewById(R.id.taux_co2)
            val carLabel: TextView = findViewById(R.id.taux_co2_car)
            val savingsLayout = findViewById<View>(R.id.co2_savings_layout)
            val savingsLabel: TextView = findViewById(R.id.co2_savings)
            val ptCo2FormattedText = ctx.getString(R.string.roadmap_co2_value_in_g, "$co2")
            val carCo2FormattedText = ctx.getString(R.string.roadmap_co2_value_in_g, "$carCo2")

            // Rows hide at zero or below, e.g. carCo2 = 0 hides the car row while its label is
            // still filled.
            carLayout.visibleOrGone(carCo2 > 0)
            ptLabel.text = ptCo2FormattedText
            carLabel.text = carCo2FormattedText

            savingsLayout.visibility = if (co2Savings > 0) View.VISIBLE else View.GONE
            // The savings resource is parsed as HTML, so any markup in it is rendered; co2Savings
            // fills it as a number.
            savingsLabel.text = Html.fromHtml(itemView.resources.getString(R.string.roadmap_co2_savings, co2Savings))
        }

        return expandedView
    }
}
