/*
 * Checks the favourite card's row filter on a plain list, with no views: two direction sections
 * and six direct departures go in, and the output must keep both sections in place but stop after
 * the fourth direct departure.
 */
package com.`is`.android.views.schedules.favoritesv2

import com.`is`.android.domain.schedules.nextdepartures.NextDeparture
import com.`is`.android.domain.schedules.nextdepartures.v3.ScheduleDirection
import com.`is`.android.domain.schedules.nextdepartures.v3.SchedulesDirect
import com.`is`.android.views.schedules.favoritesv2.adapterdelegates.FavoriteNextDeparturesV2GenericAdapterDelegate
import com.`is`.android.views.schedules.nextdeparturesv2.adapterdelegates.NextDepartureDirectAdapterItem
import com.`is`.android.views.schedules.nextdeparturesv2.adapterdelegates.NextDepartureDirectionSectionAdapterItem
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A favourite's card shows at most four direct departures, and every other row, in their order. */
@RunWith(RobolectricTestRunner::class)
class FavoriteNextDeparturesRowsTest {

    @Test
    fun aCardKeepsTheFirstFourDirectDeparturesAndAllOtherRows() {
        val directs = (1..6).map { NextDepartureDirectAdapterItem(SchedulesDirect(), true) }
        val sections = (1..2).map { NextDepartureDirectionSectionAdapterItem(ScheduleDirection(), null, NextDeparture()) }
        // Section, three directs, section, three more directs: eight rows, with directs 4 to 6
        // after the second section.
        val rows = listOf(sections[0]) + directs.take(3) + sections[1] + directs.drop(3)

        val shown = FavoriteNextDeparturesV2GenericAdapterDelegate.getFilteredNextDepartureAdapter(rows)

        // Directs 5 and 6 are dropped, so six rows remain, the second section still ahead of
        // direct 4.
        assertEquals(listOf(sections[0]) + directs.take(3) + sections[1] + directs[3], shown)
        // The input list still holds its eight rows after the call.
        assertEquals(8, rows.size)
    }
}
