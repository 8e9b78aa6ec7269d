/*
 * Defines the closed set of tabs the schedules screen can show, each pairing a string resource
 * title with an optional drawable icon. Lines also carries an optional transport mode. Its four
 * nested objects fix a mode, title and icon, while a plain Lines() keeps the defaults of no mode,
 * the generic lines title and the lines icon. fromString turns configuration names into these
 * tabs.
 */
package com.`is`.android.views.schedules

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.calberio.core.data.transport.getDrawable
import com.calberio.model.core.data.transport.Modes
import com.`is`.android.R

sealed class ScheduleTab constructor(
        @StringRes
        open val title: Int,
        @DrawableRes
        open val icon: Int?
) {

    object Fav : ScheduleTab(R.string.favorite, R.drawable.ic_star_black_32dp)

    /**
     * Lines is open so that the nested mode objects can subclass it; it overrides title and icon
     * and passes them to the parent constructor, so both properties read the same values.
     */
    open class Lines(
            val mode: Modes? = null,
            @StringRes
            override val title: Int = R.string.schedules_tab_lines_title,
            @DrawableRes
            override val icon: Int? = R.drawable.ic_lines
    ) : ScheduleTab(title, icon) {

        object Rer : Lines(Modes.TRAIN_RAPIDTRANSIT, R.string.stif_rapidtransit_line, R.drawable.ic_train_rer_reduced)
        object Metro : Lines(Modes.METRO, R.string.stif_metro_line, Modes.METRO.getDrawable())
        object Tram : Lines(Modes.TRAMWAY, R.string.stif_tramway_line, Modes.TRAMWAY.getDrawable())
        object Bus : Lines(Modes.BUS, R.string.stif_bus_line, Modes.BUS.getDrawable())

    }

    object Stops : ScheduleTab(R.string.stops, R.drawable.ic_stop_point_schedule_around)

    object Train : ScheduleTab(R.string.schedules_tab_title_train, R.drawable.ic_mode_train)

    object Flight : ScheduleTab(R.string.flights, R.drawable.ic_mode_flight)

    object MultiSearchStopAreaLineCity : ScheduleTab(R.string.schedules, R.drawable.ic_multi_map_around)

    companion object {
        /**
         * Names must match exactly, with case mattering. "LINES" builds a new Lines instance on
         * each call, while every other name returns a singleton object. An unknown name throws
         * IllegalArgumentException, which SchedulesTabFragment.createTabs catches and logs.
         */
        fun fromString(name: String): ScheduleTab = when (name) {
            "MULTISEARCH_STOPAREA_LINE_CITY" -> MultiSearchStopAreaLineCity
            "BUS" -> Lines.Bus
            "FAV" -> Fav
            "RER" -> Lines.Rer
            "TRAM" -> Lines.Tram
            "LINES" -> Lines()
            "METRO" -> Lines.Metro
            "STOPS" -> Stops
            "TRAIN" -> Train
            "FLIGHT" -> Flight
            else -> throw IllegalArgumentException("Schedule tab Fragment type [$name] unknown")
        }
    }

}
