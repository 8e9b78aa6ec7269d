/*
 * Draws a star button that reflects and toggles favourite schedules for what the screen shows. The
 * screen feeds two lists: the candidates it could save and the favourites already saved. Each
 * setter recomputes the star's state. A tap picks a candidate, either directly or from a checkable
 * popup, and hands the callback either the matching saved favourite or the bare candidate.
 * Matching compares a key of seven fields, not object identity.
 */
package com.`is`.android.views.schedules.favoritesv2

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.appcompat.widget.PopupMenu
import com.`is`.android.R
import com.`is`.android.favorites.repository.local.domain.IFavoriteSchedule

/**
 * The star of a stop's timetable: it tells whether a favourite schedule of what is shown is saved,
 * and a tap saves or removes one (choosing among the candidates when there are several).
 */
class FavoriteNextDeparturesLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    interface OnFavoriteSelectedCallback {
        /** A schedule without favourite id is to be saved; one with an id is to be removed. */
        fun onFavoriteScheduleSelected(favoriteSchedule: IFavoriteSchedule<*>)
    }

    var callback: OnFavoriteSelectedCallback? = null

    private val button: ImageView
    private var candidates: List<IFavoriteSchedule<*>> = emptyList()
    private var saved: List<IFavoriteSchedule<*>> = emptyList()

    init {
        inflate(context, R.layout.favorite_next_departure_layout, this)
        button = findViewById(R.id.favorite_next_departure_button)!!
        button.setOnClickListener { onStarClicked() }
        update()
    }

    /**
     * The JVM name keeps this method apart from the callback property's own setter, which would
     * otherwise have the same name and signature.
     */
    @JvmName("setOnFavoriteSelectedCallback")
    fun setCallback(callback: OnFavoriteSelectedCallback?) {
        this.callback = callback
    }

    fun setFavoriteSchedulesCandidates(candidates: List<IFavoriteSchedule<*>>?) {
        this.candidates = candidates.orEmpty()
        update()
    }

    fun setFavoriteSchedules(saved: List<IFavoriteSchedule<*>>?) {
        this.saved = saved.orEmpty()
        update()
    }

    /** The saved favourite matching the candidate, if any. */
    private fun savedFor(candidate: IFavoriteSchedule<*>) = saved.firstOrNull { key(it) == key(candidate) }

    private fun update() {
        // Selected when at least one candidate already has a saved match; with no candidates the
        // star is also disabled.
        val any = candidates.any { savedFor(it) != null }
        button.isSelected = any
        button.isEnabled = candidates.isNotEmpty()
        button.contentDescription = context.getString(if (any) R.string.favorite_deleted else R.string.favorite)
    }

    private fun onStarClicked() {
        when (candidates.size) {
            // Matches the disabled star: there is nothing to choose.
            0 -> Unit
            1 -> select(candidates[0])
            else -> PopupMenu(context, this).apply {
                candidates.forEachIndexed { i, candidate ->
                    menu.add(0, i, i, label(candidate)).apply {
                        isCheckable = true
                        isChecked = savedFor(candidate) != null
                    }
                }
                setOnMenuItemClickListener { select(candidates[it.itemId]); true }
            }.show()
        }
    }

    private fun select(candidate: IFavoriteSchedule<*>) {
        // A saved match carries its favourite id, so the receiver removes it; otherwise the bare
        // candidate is saved.
        callback?.onFavoriteScheduleSelected(savedFor(candidate) ?: candidate)
    }

    /**
     * Joins the line's short name with the first known of destination, target stop area or
     * direction, e.g. "12 > Airport"; null parts are dropped.
     */
    private fun label(schedule: IFavoriteSchedule<*>): String =
        listOfNotNull(schedule.line?.getsName(), schedule.destinationName ?: schedule.toStopArea?.name ?: schedule.direction?.name)
            .joinToString(" > ")

    /**
     * List equality compares element by element, nulls included, so two schedules match only when
     * all seven values are equal or both null.
     */
    private fun key(schedule: IFavoriteSchedule<*>) = listOf(
        schedule.favoriteType?.name, schedule.line?.id, schedule.stopArea?.id, schedule.stopPoint?.id,
        schedule.toStopArea?.id, schedule.direction?.name, schedule.destinationName
    )
}
