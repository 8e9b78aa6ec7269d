/*
 * Shows a fare breakdown as a vertical list with one inflated row per ticket, plus header texts
 * and an info link that appear only when details are enabled. The constructor's init step inflates
 * the layout, keeps the tickets container and sets the visibility of the detail views. After that,
 * populateView can be called any number of times to rebuild the rows. For each ticket,
 * populateTicketView fills in the name, the price or an unavailable label, and an optional
 * start-to-end line.
 */
package com.`is`.android.views.roadmapv2.timeline.view.footers.price

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.`is`.android.R
import com.`is`.android.domain.trip.results.JourneyFareInformation
import java.text.NumberFormat
import java.util.Locale

internal class FareDetailsLayout @JvmOverloads constructor(
        private val areDetailsEnabled: Boolean = true,
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
    /**
     * Runs initLayout here so ticketsContainer is assigned before any call to populateView.
     */
    init {
        initLayout()
    }

    private fun initLayout() {
        View.inflate(context, R.layout.roadmap_v2_timeline_footer_item_fare_details_internal, this)
        orientation = LinearLayout.VERTICAL
        ticketsContainer = findViewById(R.id.tickets_container)
        // When details are disabled, the title, both info texts and the link are set to GONE, so
        // they take no space.
        viewVisibilityTo(findViewById(R.id.tv_tickets_detail_title), areDetailsEnabled)
        viewVisibilityTo(findViewById(R.id.tv_tickets_prices_info), areDetailsEnabled)
        viewVisibilityTo(findViewById(R.id.tv_tickets_bottom_info), areDetailsEnabled)
        val ticketsInfoLink = findViewById<View>(R.id.tickets_info_link)
        viewVisibilityTo(ticketsInfoLink, areDetailsEnabled)
        ticketsInfoLink.setOnClickListener(InitLayoutClickListener(ticketsInfoLink))
    }

    fun populateView(fareInformations: List<JourneyFareInformation>?) {
        // Clears the old rows before the empty check, so a null or empty list leaves the container
        // empty instead of showing stale tickets.
        ticketsContainer.removeAllViews()
        if (fareInformations == null || fareInformations.isEmpty()) return
        val inflater = LayoutInflater.from(context)
        for (fareInformation in fareInformations) {
            // Inflates with attachToRoot false so the container's layout params apply, then adds
            // the row explicitly.
            val ticketView = inflater.inflate(R.layout.roadmap_v2_timeline_footer_item_fare_details_ticket_view, ticketsContainer, false)
            populateTicketView(ticketView, fareInformation)
            ticketsContainer.addView(ticketView)
        }
    }

    private fun populateTicketView(ticketView: View, fareInformation: JourneyFareInformation) {
        val ticketName = ticketView.findViewById<TextView>(R.id.ticket_name)
        val ticketPrice = ticketView.findViewById<TextView>(R.id.ticket_price)
        val ticketInfo = ticketView.findViewById<TextView>(R.id.ticket_info)
        ticketName.text = fareInformation.ticket.name
        // For example, a cost of 250 becomes 2.5 and is shown in the French euro format as 2,50 €.
        val euroFormatter = NumberFormat.getCurrencyInstance(Locale.FRANCE)
        // Ticket cost is given in cents
        val fareCost = if (fareInformation.isUnavailable) ticketView.context.getString(R.string.roadmap_fare_unavailable_price) else euroFormatter.format(fareInformation.ticket.cost / 100.0)
        ticketPrice.text = fareCost
        val ticketStart = fareInformation.start
        val ticketEnd = fareInformation.end

        val startName = ticketStart.name
        // The info line needs both stop names to be non-null and non-empty; otherwise it is
        // hidden.
        if (startName != null && startName.isNotEmpty()) {
            val endName = ticketEnd.name
            if (endName != null && endName.isNotEmpty()) {
                ticketInfo.text = resources.getString(R.string.fare_information_ticket_info, ticketStart.name, ticketEnd.name)
                return
            }
        }
        // The row is never reset to VISIBLE, which is only harmless because populateView inflates
        // a fresh row each time.
        ticketInfo.visibility = View.GONE
    }

    /**
     * Assigned only in initLayout, which the init block calls.
     */
    private lateinit var ticketsContainer: LinearLayout

    private fun viewVisibilityTo(v: View, visible: Boolean) {
        v.visibility = if (visible) View.VISIBLE else View.GONE
    }
}
