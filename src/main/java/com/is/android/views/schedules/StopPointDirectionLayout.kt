/*
 * A header view that shows where one schedule direction of a stop point is going and lets the user
 * switch to another direction serving the same stop. getStopPoint looks for the requested stop in
 * a list of directions, reports it to the main listener and fills the header through
 * updateHeaderDirection. An empty or null list goes through handleError, which uses a placeholder
 * direction instead. changeDirection turns the button and tells both listeners about each matching
 * stop in the other directions.
 */
package com.`is`.android.views.schedules

import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageButton
import android.widget.RelativeLayout
import android.widget.TextView
import com.`is`.android.R
import com.`is`.android.domain.network.location.stop.StopPoint
import com.`is`.android.domain.schedules.nextdepartures.v3.ScheduleDirection
import com.`is`.android.tools.StringTools

class StopPointDirectionLayout : RelativeLayout {
    constructor(context: Context) : super(context) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init(context)
    }

    private lateinit var directionStopContainer: RelativeLayout

    private lateinit var changeDirectionButton: ImageButton

    private lateinit var destinationStopText: TextView

    /**
     * Only this listener receives onStopPointRetrieved, while both listeners receive
     * onDirectionChange.
     */
    private var stopPointDirectionListener: StopPointDirectionListener? = null

    private var stopPointDirectionForActivityListener: StopPointDirectionListener? = null


    interface StopPointDirectionListener {
        fun onStopPointRetrieved(stopPoint: StopPoint?, scheduleDirectionList: List<ScheduleDirection>?, scheduleDirection: ScheduleDirection)
        fun onDirectionChange(stopPoint: StopPoint, currentScheduleDirection: ScheduleDirection)
    }

    private fun init(context: Context) {
        // Inflating with this as the root attaches the layout to this view, so the three child
        // lookups below find their views inside it.
        val layoutView: View = View.inflate(context, R.layout.layout_stop_point_direction, this)
        directionStopContainer = layoutView.findViewById(R.id.header_direction_stop_container)
        destinationStopText = layoutView.findViewById(R.id.text_destination_stop)
        changeDirectionButton = layoutView.findViewById(R.id.button_change_direction)
    }

    fun setDirectionStopContainerVisibility(visibility: Boolean) {
        directionStopContainer.visibility = if (visibility) View.VISIBLE else View.GONE
    }

    fun setDestinationStopText(text: String) {
        destinationStopText.text = text
    }

    fun setChangeDirectionButtonVisibility(visibility: Boolean) {
        changeDirectionButton.visibility = if (visibility) View.VISIBLE else View.GONE
    }

    fun setListenerChangeDirectionButton(listener: OnClickListener) {
        changeDirectionButton.setOnClickListener(listener)
    }

    fun setStopPointDirectionListener(stopPointDirectionListener: StopPointDirectionListener) {
        this.stopPointDirectionListener = stopPointDirectionListener
    }

    fun setStopPointDirectionForActivityListener(stopPointDirectionForActivityListener: StopPointDirectionListener?) {
        this.stopPointDirectionForActivityListener = stopPointDirectionForActivityListener
    }

    fun updateHeaderDirection(stopPoint: StopPoint?, currentScheduleDirection: ScheduleDirection?, scheduleDirectionList: List<ScheduleDirection>?) {
        // When display is null or empty, nothing changes, so the container and button keep
        // whatever visibility they had before.
        if (!currentScheduleDirection?.display.isNullOrEmpty()) {
            setDirectionStopContainerVisibility(true)
            setDestinationStopText(currentScheduleDirection?.display ?: "--")
            // The button is only ever made visible here, never hidden. For example, take OUTWARD
            // and INBOUND directions with OUTWARD current: if INBOUND lists a stop with the same
            // name and stop area id, the button appears.
            if (stopPoint != null && scheduleDirectionList != null && scheduleDirectionList.size > 1) {
                val scheduleDirections = scheduleDirectionList.filter { (currentScheduleDirection?.direction != it.direction) }
                scheduleDirections.forEach {
                    val foundStopPoint = it.stopPoints.any { point ->
                        (stopPoint.name == point.name) && (point.stopArea.id == stopPoint.stopArea.id)
                    }
                    if (foundStopPoint) {
                        setChangeDirectionButtonVisibility(true)
                    }
                }
            }
        }
    }

    fun changeDirection(stopPoint: StopPoint?, scheduleDirectionList: List<ScheduleDirection>?, currentScheduleDirection: ScheduleDirection?) {
        // The button turns even when no other direction contains the stop and no listener is
        // called.
        rotateButton()
        if (scheduleDirectionList != null) {
            val scheduleDirections = scheduleDirectionList.filter { (currentScheduleDirection?.direction != it.direction) }
            scheduleDirections.forEach { scheduleDirection ->
                val stopPointList = scheduleDirection.stopPoints.filter { stopPoint?.name == it.name && it.stopArea.id == stopPoint?.stopArea?.id }
                stopPointList.forEach {
                    stopPointDirectionListener?.onDirectionChange(it, scheduleDirection)
                    stopPointDirectionForActivityListener?.onDirectionChange(it, scheduleDirection)
                }
            }
        }
    }

    fun handleError() {
        // The placeholder has a non-empty display, so updateHeaderDirection still shows the
        // container with "--". The change button stays as it was because the stop point is null.
        val scheduleDirection = ScheduleDirection().apply {
            display = "--"
            direction = "OUTWARD"
        }
        stopPointDirectionListener?.onStopPointRetrieved(null, null, scheduleDirection)
        updateHeaderDirection(null, scheduleDirection, null)
    }

    fun getStopPoint(scheduleDirectionList: List<ScheduleDirection>?, stopPointId: String?, direction: String?) {
        if (scheduleDirectionList.isNullOrEmpty()) {
            handleError()
        } else {
            val isSpecificDirectionNeedToBeDisplayed = !StringTools.isEmpty(direction)
            for (scheduleDirection in scheduleDirectionList) {
                // Without a requested direction, every direction is searched
                if (scheduleDirection.direction == direction || !isSpecificDirectionNeedToBeDisplayed) {
                    // The stop is matched by id here, unlike the name and stop area match used for
                    // switching. The first direction that contains it wins, and the break ends the
                    // search. If no direction holds it, nothing is reported and handleError is not
                    // called.
                    val foundStopPoint = scheduleDirection.stopPoints.firstOrNull { it.id == stopPointId }
                    if (foundStopPoint != null) {
                        stopPointDirectionListener?.onStopPointRetrieved(foundStopPoint, scheduleDirectionList, scheduleDirection)
                        updateHeaderDirection(foundStopPoint, scheduleDirection, scheduleDirectionList)
                        break
                    }
                }
            }
        }
    }

    fun rotateButton() {
        // Each call animates from 0 to 180 degrees, so the button starts again from 0 every time
        // rather than adding another half turn.
        val animator = ObjectAnimator.ofFloat(changeDirectionButton, "rotation", 0f, 180f)
        animator.start()
    }
}
