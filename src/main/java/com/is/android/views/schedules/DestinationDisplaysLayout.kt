/*
 * Shows a timetable's destinations as checkable chips and keeps destinationsSelected in step with
 * them. Each check or uncheck reports the whole list to the listener. updateView rebuilds the
 * chips and re-checks those whose name is already selected, so a selection survives a refresh.
 */
package com.`is`.android.views.schedules

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import com.`is`.android.domain.schedules.timesheet.TimesheetDestinationDisplay

/**
 * The destinations a timetable's departures go to, as chips: checking some keeps only the
 * departures towards them (none checked keeps all).
 */
class DestinationDisplaysLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ChipGroup(context, attrs) {

    interface DestinationDisplaysListener {
        fun onDestinationFilterChange(destinationsSelected: MutableList<String>)
    }

    /**
     * The listener receives this same list, not a copy, and names stay in it after updateView
     * drops their chips.
     */
    var destinationsSelected: MutableList<String> = ArrayList()

    private var listener: DestinationDisplaysListener? = null

    fun setDestinationDisplaysListener(listener: DestinationDisplaysListener) {
        this.listener = listener
    }

    /** One chip per destination; a single destination needs no filter, so none is shown then. */
    fun updateView(destinationDisplays: List<TimesheetDestinationDisplay>) {
        removeAllViews()
        // Destinations are counted by their destinationDisplay key with nulls dropped, so two
        // entries with the same key count once.
        val destinations = destinationDisplays.mapNotNull { it.destinationDisplay }.distinct()
        visibility = if (destinations.size > 1) VISIBLE else GONE
        if (destinations.size < 2) return
        // Each key keeps the first entry seen for it, in the given order.
        destinationDisplays.filter { it.destinationDisplay != null }.distinctBy { it.destinationDisplay }.forEach { destination ->
            val name = destination.destinationDisplay!!
            addView(Chip(context).apply {
                text = destination.display ?: name
                isCheckable = true
                // Matching ignores case, and isChecked is set before the listener exists, so
                // restoring the check does not add the name a second time.
                isChecked = destinationsSelected.any { it.equals(name, true) }
                setOnCheckedChangeListener { _, checked ->
                    if (checked) destinationsSelected.add(name) else destinationsSelected.removeAll { it.equals(name, true) }
                    listener?.onDestinationFilterChange(destinationsSelected)
                }
            })
        }
    }
}
