/*
 * Room entity for a recently viewed line, built from a Line with the current time as addedAt and
 * turned back into a Line by toLine.
 */
package com.`is`.android.data.local.db.entities

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.`is`.android.domain.network.location.line.Line

@Entity
data class RecentScheduleLine(
    @PrimaryKey override val id: String,
    override val addedAt: Long,
    override val name: String,
    val longName: String,
    val colorUrl: String,
    val textColorUrl: String?,
    val mode: String?,
    val subNetworkName: String,
    val scheduleSearchMode: String?,
    val favoriteMode: String?) : RecentScheduleItem {

    /**
     * A missing long name becomes empty and missing colours become FFFFFF, so rows made here
     * always hold non-null long name and colours.
     */
    constructor(line: Line) : this(line.id,
        System.currentTimeMillis(),
        line.sname,
        line.lname ?: "",
        line.coloururl ?: "FFFFFF",
        line.textcoloururl ?: "FFFFFF",
        line.mode,
        line.subnetworkname,
        line.schedulesearchmode,
        // only the first favorite mode is kept
        line.favoriteModes?.getOrNull(0))

    fun toLine(): Line = Line().apply {
        id = this@RecentScheduleLine.id
        sname = this@RecentScheduleLine.name
        lname = longName
        coloururl = colorUrl
        textcoloururl = textColorUrl
        mode = this@RecentScheduleLine.mode
        subnetworkname = subNetworkName
        schedulesearchmode = this@RecentScheduleLine.scheduleSearchMode
        // the single stored favorite mode becomes a one-element list
        favoriteModes = listOf(favoriteMode)
    }
}
