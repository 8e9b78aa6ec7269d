/*
 * Binds one Timetable stop entry to a row view: stop name, selection highlight, a thermometer
 * timeline segment in the line colour, and either a departure-now icon, a departure time or a
 * diversion message. Child views are looked up once at construction, then bindView runs the row
 * through buildDeparture. buildDeparture picks the departure-now branch or setDepartureTime, which
 * hands the diverted case to diversion(). Callers set displayLastMinutes and
 * thermometerViewImagePosition before bindView, since the bind reads both. bindView first resets
 * background, typeface, message and thermometer, so the same holder can be bound again to another
 * entry.
 */
package com.`is`.android.views.schedules.journeytimetable

import android.content.Context
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.Typeface
import android.graphics.drawable.AnimationDrawable
import android.text.TextUtils
import android.util.TypedValue
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.`is`.android.Contents
import com.`is`.android.ISApp
import com.`is`.android.R
import com.`is`.android.components.view.timeline.ThermometerView
import com.`is`.android.domain.schedules.vehiclejourney.Timetable
import com.`is`.android.helper.ModesDrawableHelper
import com.`is`.android.tools.FormatTools
import com.`is`.android.tools.Tools

/**
 * Holds the child views of rootView; all lookups assume the row layout contains the referenced
 * ids.
 */
class JourneyTimetableViewHolder(private val rootView: View) {

    private lateinit var departureContainer: RelativeLayout
    private lateinit var departureNow: RelativeLayout
    private lateinit var stopName: TextView
    private lateinit var thermometerView: ThermometerView
    private lateinit var diversion: View
    private lateinit var messageView: RelativeLayout

    /**
     * When true the row shows the remaining wait in seconds or minutes; when false it shows the
     * timetable's departureHour text.
     */
    var displayLastMinutes: Boolean = false
    /**
     * Read on every bind and passed to thermometerView.updatePosition; defaults to POSITION_FIRST.
     */
    var thermometerViewImagePosition: Int = ThermometerView.POSITION_FIRST

    /**
     * Fills the lateinit fields during construction, so they are set before bindView can run.
     */
    init {
        initViews()
    }

    private fun initViews() {
        stopName = rootView.findViewById(R.id.name)
        thermometerView = rootView.findViewById(R.id.thermometerview)
        departureNow = rootView.findViewById(R.id.container_departure_now)
        departureContainer = rootView.findViewById(R.id.container_departure)
        diversion = rootView.findViewById(R.id.diversion)
        messageView = rootView.findViewById(R.id.message_view)
    }

    fun bindView(context: Context,
                 timetable: Timetable,
                 lineId: String,
                 lineColor: Int,
                 stopPointSelectedId: String,
                 positionSelected: Int,
                 position: Int) {
        // Resets the background and message view first so a highlight or diversion from an earlier
        // bind does not carry over.
        rootView.setBackgroundColor(Color.WHITE)
        messageView.setVisibility(View.GONE)
        stopName.typeface = Typeface.DEFAULT
        val labelStopPoint = timetable.stoppointname
        stopName.text = labelStopPoint
        // Bolds only when both ids are non-empty and equal, so entries with empty ids are never
        // bolded as a match.
        if (!TextUtils.isEmpty(timetable.stoppointid)
                && !TextUtils.isEmpty(stopPointSelectedId)
                && timetable.stoppointid == stopPointSelectedId) {
            stopName.typeface = Typeface.DEFAULT_BOLD
        }
        if (position == positionSelected) {
            rootView.setBackgroundColor(ContextCompat.getColor(context, R.color.is_selection))
        }

        /**
         * Thermometer
         */
        thermometerView.reset()
        // Made visible again because diversion() may have set it INVISIBLE in a previous bind.
        thermometerView.visibility = View.VISIBLE
        thermometerView.mode = "MODE_TIMETABLE"

        // -1 means no colour was supplied; the colour is then looked up from the line manager by
        // lineId.
        if (lineColor != -1) {
            thermometerView.color = lineColor
        } else {
            thermometerView.color = Contents
                    .get()
                    .lineManager
                    .getLineColorForLine(lineId)
        }
        thermometerView.updatePosition(thermometerViewImagePosition)
        buildDeparture(context, timetable)
    }

    private fun buildDeparture(context: Context, timetable: Timetable) {
        // Departure-now rows show only the icon container; the diversion marker and the timed
        // departure container are hidden.
        if (timetable.isDepartureNow) {
            setIconDepartureNow(timetable)
            diversion.visibility = View.GONE
            departureNow.visibility = View.VISIBLE
            departureContainer.visibility = View.GONE
        } else {
            departureNow.visibility = View.GONE
            // setDepartureTime returns false only for a diverted entry, which hides the timed
            // container.
            val hasDisplayDeparture = setDepartureTime(context, timetable)
            if (hasDisplayDeparture) {
                departureContainer.visibility = View.VISIBLE
            } else {
                departureContainer.visibility = View.GONE
            }
        }
    }

    private fun setIconDepartureNow(timetable: Timetable) {
        val networkIconColor = Tools.color(R.color.networkPrimaryColor)
        // mutate() gives this view its own drawable state, so the colour filter does not tint
        // other views that share the same background resource.
        if (departureNow.background != null) {
            departureNow.background.mutate().setColorFilter(networkIconColor, PorterDuff.Mode.SRC_ATOP)
        }
        val imageButton = departureNow.findViewById<ImageView>(R.id.bus_now)
        // Falls back to the bus icon when the mode is empty or the helper returns a non-positive
        // resource id.
        if (!TextUtils.isEmpty(timetable.linemode)) {
            val iconId = ModesDrawableHelper.getDepartureNowIcon(timetable.linemode)
            if (iconId > 0) {
                imageButton.setImageResource(iconId)
            } else {
                imageButton.setImageResource((R.drawable.ic_mode_bus))
            }
        } else {
            imageButton.setImageResource((R.drawable.ic_mode_bus))
        }

        Tools.colorImage(imageButton, Color.BLACK)
    }

    private fun setDepartureTime(context: Context, timetable: Timetable): Boolean {
        val realTime = departureContainer.findViewById<ImageView>(R.id.realtime)
        // 1: real time, 2: diverted, anything else: approximate schedule
        when (timetable.realtime) {
            1 -> {
                diversion.visibility = View.GONE
                realTime.visibility = View.VISIBLE
                // Starts the animation of the real-time indicator; this assumes the drawable is an
                // AnimationDrawable.
                if (realTime.drawable != null) {
                    (realTime.drawable as AnimationDrawable).start()
                }
            }
            2 -> {
                diversion.visibility = View.VISIBLE
                diversion()
                // Returning false skips the time setup, and buildDeparture then hides the
                // departure container.
                return false
            }
            else -> {
                diversion.visibility = View.GONE
                // INVISIBLE rather than GONE keeps the indicator's space, so the time stays in the
                // same place as on real-time rows.
                realTime.visibility = View.INVISIBLE
            }
        }

        val departureUnit = departureContainer.findViewById<TextView>(R.id.departure_unit)
        departureUnit.visibility = View.VISIBLE
        // Below 60 seconds the value stays in seconds, for example 45 gives 45 with the "sec"
        // unit; otherwise it becomes whole minutes, for example 150 gives 2 with the "min" unit.
        val wait = if (timetable.departurewait < 60) timetable.departurewait % 60 else timetable.departurewait / 60

        departureUnit.text = if (timetable.departurewait < 60) {
            context.resources.getString(R.string.sec)
        } else {
            context.resources.getString(R.string.min)
        }

        // The unit is hidden for waits above 60 minutes, for example 4000 seconds gives 66, and
        // always in clock mode; INVISIBLE keeps the layout stable.
        if (wait > 60 || !displayLastMinutes) {
            departureUnit.visibility = View.INVISIBLE
        }

        val departureText = departureContainer.findViewById<TextView>(R.id.departure_time_text)
        val hourSuffix = ISApp.appContext.getString(R.string.suffix_unit_hour)

        // In minutes mode the converted wait and the hour suffix go to FormatTools; otherwise the
        // scheduled departure time is shown.
        departureText.text =
                if (displayLastMinutes) {
                    FormatTools.formatNextDepartureFormat(wait, hourSuffix)
                } else {
                    timetable.departureHour
                }

        departureText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10f)
        return true
    }

    /**
     * Replaces the thermometer with the message view; the text is set only if the first child is a
     * TextView.
     */
    private fun diversion() {
        messageView.visibility = View.VISIBLE
        thermometerView.visibility = View.INVISIBLE
        val view = messageView.getChildAt(0)
        if (view is TextView) {
            view.setText(R.string.diverted)
        }
    }

    companion object {
        private const val ONEMINUTE = 60
    }
}
