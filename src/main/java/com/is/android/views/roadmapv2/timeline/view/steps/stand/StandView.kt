/*
 * Shows the availability details of a stand step as a vertical panel with three alternative
 * sections and an optional booking button. initLayout runs from every constructor: it inflates the
 * internal layout, sets 16 dp side padding and 12 dp top and bottom padding, and caches the child
 * views. populateView then picks the sections from the stand data. Real-time stands show the live
 * count in the status color and, when chance data exists, a prediction. Free-floating information
 * hides the whole panel, and every other stand shows a static capacity. The booking button appears
 * whenever the booking URL is non-empty.
 */
package com.`is`.android.views.roadmapv2.timeline.view.steps.stand

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView

import com.calberio.log.Timber
import com.`is`.android.R
import com.`is`.android.tools.Tools

class StandView : LinearLayout {

    private lateinit var disponibilityLayout: View
    private lateinit var predictionLayout: View
    private lateinit var capacityLayout: View

    private lateinit var textDisponibilityValue: TextView
    private lateinit var textDisponibilityDescription: TextView
    private lateinit var textDisponibilityTime: TextView
    private lateinit var textPredictionValue: TextView
    private lateinit var textPredictionDescription: TextView
    private lateinit var textPredictionTime: TextView
    private lateinit var textCapacityValue: TextView
    private lateinit var textCapacityDescription: TextView
    private lateinit var buttonBookNow: Button

    constructor(context: Context) : super(context) {
        initLayout()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initLayout()
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initLayout()
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int, defStyleRes: Int) : super(context, attrs, defStyleAttr, defStyleRes) {
        initLayout()
    }

    private fun initLayout() {
        inflate(context, R.layout.roadmap_v2_stand_view_internal, this)

        // Sizes are given in dp and converted to pixels, so the spacing stays the same across
        // screen densities.
        val padding = Tools.convertDpToPixel(16f, context).toInt()
        val paddingVains = Tools.convertDpToPixel(12f, context).toInt()

        setPadding(padding, paddingVains, padding, paddingVains)
        orientation = LinearLayout.VERTICAL
        clipToPadding = false
        clipChildren = false

        disponibilityLayout = findViewById(R.id.layout_disponibility_container)
        predictionLayout = findViewById(R.id.layout_predicition_container)
        capacityLayout = findViewById(R.id.layout_capacity_container)

        textDisponibilityValue = findViewById(R.id.text_disponibility_value)
        textDisponibilityDescription = findViewById(R.id.text_disponibility_description)
        textDisponibilityTime = findViewById(R.id.text_disponibility_time)
        textPredictionValue = findViewById(R.id.text_predicton_value)
        textPredictionDescription = findViewById(R.id.text_predicton_description)
        textPredictionTime = findViewById(R.id.text_prediction_time)
        textCapacityValue = findViewById(R.id.text_capacity_value)
        textCapacityDescription = findViewById(R.id.text_capacity_description)
        buttonBookNow = findViewById(R.id.book_now)
    }

    fun populateView(timelineStandInterface: TimelineStandInterface?) {
        if (timelineStandInterface == null) {
            Timber.w(Exception("timelineStandInterface is null"))
            return
        }
        visibility = View.VISIBLE
        // Real-time data is checked before the type, so a real-time item of type
        // FREEFLOATINGINFORMATION still gets the live section rather than being hidden. The live
        // value, its description and the prediction texts all share the status color.
        if (timelineStandInterface.isAvailabilityRealTime) {
            val statusColor = timelineStandInterface.statusColor
            disponibilityLayout.visibility = View.VISIBLE
            textDisponibilityValue.setTextColor(statusColor)
            textDisponibilityDescription.setTextColor(statusColor)

            textDisponibilityValue.text = timelineStandInterface.count.toString()
            textDisponibilityDescription.text = timelineStandInterface.countDescription
            textDisponibilityTime.text = timelineStandInterface.lastUpdatedDisponibilityText

            // The prediction section can only appear inside the real-time branch. When chance info
            // is missing it is set GONE, so a reused view does not keep an earlier prediction.
            if (timelineStandInterface.isChanceInfoAvailable) {
                predictionLayout.visibility = View.VISIBLE
                textPredictionValue.setTextColor(statusColor)
                textPredictionDescription.setTextColor(statusColor)
                textPredictionValue.text = timelineStandInterface.chanceValue
                textPredictionDescription.text = timelineStandInterface.chanceDescription
                textPredictionTime.text = timelineStandInterface.datePredictionText
            } else {
                predictionLayout.visibility = View.GONE
            }
            // Capacity is hidden explicitly because a previous non-real-time item may have left it
            // visible.
            capacityLayout.visibility = View.GONE
        } else if ("FREEFLOATINGINFORMATION" == timelineStandInterface.type) {
            // The whole view is hidden here; it is made visible again at the start of the next
            // populate call.
            visibility = View.GONE
        } else {
            disponibilityLayout.visibility = View.GONE
            predictionLayout.visibility = View.GONE
            capacityLayout.visibility = View.VISIBLE
            // A count of -1 means no known capacity. For example, count 12 shows "12" with its
            // description, while count -1 shows only the unavailable string and hides the
            // description.
            if (timelineStandInterface.count == -1) {
                textCapacityValue.setText(R.string.unavailable)
                textCapacityDescription.visibility = View.GONE
            } else {
                textCapacityValue.text = timelineStandInterface.count.toString()
                textCapacityDescription.text = timelineStandInterface.countDescription
                textCapacityDescription.visibility = View.VISIBLE
            }
        }

        // This runs after every branch, including the hidden free-floating case. The listener
        // reads bookingUrl from the item bound now, and each bind replaces the previous listener.
        if (!TextUtils.isEmpty(timelineStandInterface.bookingUrl)) {
            buttonBookNow.visibility = View.VISIBLE
            buttonBookNow.setOnClickListener {
                try {
                    // If no installed app can open the URL, the exception is logged and the tap
                    // has no other effect.
                    context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(timelineStandInterface.bookingUrl)))
                } catch (e: ActivityNotFoundException) {
                    Timber.e(e)
                }
            }
        } else {
            buttonBookNow.visibility = View.GONE
        }
    }

}
