/*
 * Renders the footer row of a delegate-based RecyclerView list. isForViewType claims only footer
 * items, onCreateViewHolder inflates the footer layout with the activity's inflater, and
 * onBindViewHolder fills the tips text from the stop area's wheelchair-boarding status and booking
 * info. The view holder caches no child views, so each bind looks up the tips TextView by id
 * again.
 */
package com.`is`.android.views.elevator.crowdsourcing.delegate

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate
import com.`is`.android.R
import com.`is`.android.views.elevator.crowdsourcing.model.CrowdSourcingElevatorAdapterItemInterface
import com.`is`.android.views.elevator.crowdsourcing.model.CrowdSourcingElevatorFooterAdapterItem

class CrowdSourcingElevatorFooterAdapterDelegate(
        activity: Activity
) : AbsListItemAdapterDelegate<CrowdSourcingElevatorFooterAdapterItem,
        CrowdSourcingElevatorAdapterItemInterface,
        CrowdSourcingElevatorFooterAdapterDelegate.Companion.CrowdSourcingElevatorFooterViewHolder>() {

    companion object {
        /**
         * The holder keeps only itemView, so every bind has to find its child views by id.
         */
        class CrowdSourcingElevatorFooterViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
    }

    /**
     * The inflater is taken from the activity once, at construction, and reused for every holder
     * that onCreateViewHolder creates.
     */
    private val inflater = activity.layoutInflater

    /**
     * The delegate manager asks each delegate in turn, and this one accepts only footer items, so
     * onBindViewHolder always receives the footer type.
     */
    override fun isForViewType(
            item: CrowdSourcingElevatorAdapterItemInterface,
            items: MutableList<CrowdSourcingElevatorAdapterItemInterface>,
            position: Int
    ): Boolean = item is CrowdSourcingElevatorFooterAdapterItem

    override fun onCreateViewHolder(parent: ViewGroup): Companion.CrowdSourcingElevatorFooterViewHolder {
        // Passing the parent with attachToRoot false applies the layout params from the XML while
        // leaving attachment to the RecyclerView.
        val view = inflater.inflate(R.layout.elevator_footer_item, parent, false)
        return CrowdSourcingElevatorFooterViewHolder(view)
    }

    override fun onBindViewHolder(item: CrowdSourcingElevatorFooterAdapterItem, holder: Companion.CrowdSourcingElevatorFooterViewHolder, list: MutableList<Any>) {
        val wheelboardingStatus = item.stopAreaElevatorInfo.wheelchairBoarding
        // Booking text is shown only for the three accessible statuses, and any other value gets
        // the generic tip string.
        when (wheelboardingStatus) {
            "YES",
            "WITH_ASSISTANCE",
            "WITH_RESERVATION" -> {
                // Without booking info the tips view falls back to the generic wheelchair-boarding tip.
                if (item.stopAreaElevatorInfo.hasBookingInfo()) {
                    val tipsTextView = holder.itemView.findViewById<TextView>(R.id.text_tips)!!
                    // The label and description that are not null are joined by a newline; a label
                    // "Call ahead" with a null description gives just "Call ahead", and if both
                    // are null the text becomes empty.
                    val tips = listOf(
                            item.stopAreaElevatorInfo.booking?.label,
                            item.stopAreaElevatorInfo.booking?.desc
                    )
                            .filterNotNull()
                            .joinToString("\n")
                    tipsTextView.text = tips
                } else {
                    holder.itemView.findViewById<TextView>(R.id.text_tips)!!.setText(R.string.elevator_tips_wheelchairboarding)
                }
            }
            else -> {
                holder.itemView.findViewById<TextView>(R.id.text_tips)!!.setText(R.string.elevator_tips_wheelchairboarding)
            }
        }
    }
}
