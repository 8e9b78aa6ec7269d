/*
 * Models the entries of an accessible around-me list as a sealed hierarchy with two comparisons:
 * whether two entries are the same item, and whether they hold the same content.
 */
package com.calberio.homearoundme.ui.accessibility

import com.`is`.android.domain.schedules.nextdepartures.v3.SchedulesStopArea
import com.`is`.android.views.schedules.nextdeparturesv2.model.base.NextDepartureAdapterInterface

sealed class AroundMeAccessibleItem {
    /**
     * These base versions return false, so a subtype that doesn't override them never matches any
     * item, not even itself.
     */
    open fun isTheSameAs(item: AroundMeAccessibleItem) = false
    open fun hasTheSameContentAs(item: AroundMeAccessibleItem) = false

    data class StopArea(
        val stopArea: com.calberio.homearoundme.data.model.aroundme.list.proximity.StopArea,
        val nextDepartures: List<NextDepartureAdapterInterface>,
        val schedulesStopArea: List<SchedulesStopArea>
    ) : AroundMeAccessibleItem() {

        /**
         * A StopArea is the same item as another StopArea with an equal stop area id, even when
         * its departures differ.
         */
        override fun isTheSameAs(item: AroundMeAccessibleItem) =
            item is StopArea && this.stopArea.id == item.stopArea.id

        override fun hasTheSameContentAs(item: AroundMeAccessibleItem) =
            item is StopArea
                    && this.stopArea == item.stopArea
                    && this.nextDepartures == item.nextDepartures
                    && this.schedulesStopArea == item.schedulesStopArea
    }
}
