package com.`is`.android.views.roadmapv2.timeline.view.steps.base

import android.content.res.Resources
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.StyleSpan
import android.graphics.Typeface
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.calberio.core.util.date.CoreFormatTools
import com.`is`.android.domain.trip.results.step.Step
import com.`is`.android.views.roadmapv2.timeline.TimelineStepInterface

/**
 * Texts and positions shared by the timeline rows.
 */
object TimelineViewHolderHelper {

    /**
     * "<hour>  <name>, <city>" with the hour in bold; missing parts are left out.
     */
    @JvmStatic
    fun getDepartureInfos(hour: String?, name: String?, city: String?): CharSequence {
        val builder = SpannableStringBuilder()
        if (!hour.isNullOrBlank()) {
            builder.append(hour, StyleSpan(Typeface.BOLD), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        val place = listOfNotNull(name?.takeIf { it.isNotBlank() }, city?.takeIf { it.isNotBlank() && it != name }).joinToString(", ")
        if (place.isNotEmpty()) {
            if (builder.isNotEmpty()) builder.append("  ")
            builder.append(place)
        }
        return builder
    }

    /**
     * The departure of a step: its hour and the place it starts from.
     */
    @JvmStatic
    fun getDepartureInfos(step: TimelineStepInterface): CharSequence =
        if (step is Step) getDepartureInfos(step.departureHour, step.from?.name, step.from?.city) else step.timelineTitle ?: ""

    @JvmStatic
    fun formatHeaderTitle(step: Step): CharSequence = getDepartureInfos(step)

    /**
     * A subtitle on one line, without the surrounding blanks the services leave.
     */
    @JvmStatic
    fun formatSubtitle(subtitle: CharSequence?): CharSequence? = subtitle?.trim()?.takeIf { it.isNotEmpty() }

    @JvmStatic
    fun formatDuration(durationInSec: Int, resources: Resources): CharSequence =
        CoreFormatTools.formatDurationToDisplay(durationInSec.toLong(), resources)

    @JvmStatic
    fun hideTextViewIfEmpty(textView: TextView) {
        textView.visibility = if (textView.text.isNullOrEmpty()) View.GONE else View.VISIBLE
    }

    /**
     * The distance from the top of itemView to the top of a view inside it.
     */
    @JvmStatic
    fun getTopInItemView(itemView: View, view: View): Int {
        var top = 0
        var current: View? = view
        while (current != null && current !== itemView) {
            top += current.top
            current = current.parent as? View
        }
        return top
    }

    /**
     * The Y of the centre of each intermediate stop row, in the RecyclerView's coordinates.
     */
    @JvmStatic
    fun getIntermediatesPointsY(itemView: View, intermediateStepsLayout: ViewGroup): IntArray {
        if (intermediateStepsLayout.visibility != View.VISIBLE) return IntArray(0)
        val layoutTop = itemView.top + getTopInItemView(itemView, intermediateStepsLayout)
        return IntArray(intermediateStepsLayout.childCount) { i ->
            val child = intermediateStepsLayout.getChildAt(i)
            layoutTop + child.top + child.height / 2
        }
    }

    /**
     * How visible each intermediate stop row is, from 0 (hidden or folded away) to 1, following
     * the rows' alpha and the part of the panel that is open.
     */
    @JvmStatic
    fun getIntermediatesPointsYVisibility(itemView: View, intermediateStepsLayout: ViewGroup): FloatArray {
        if (intermediateStepsLayout.visibility != View.VISIBLE) return FloatArray(0)
        val visibleHeight = intermediateStepsLayout.height
        return FloatArray(intermediateStepsLayout.childCount) { i ->
            val child = intermediateStepsLayout.getChildAt(i)
            if (child.bottom > visibleHeight) 0f else child.alpha.coerceIn(0f, 1f)
        }
    }
}
