package com.`is`.android.views.schedules.nextdeparturesv2.adapterdelegates

import com.`is`.android.domain.schedules.nextdepartures.NextDeparture

/** Receives the train tapped on a departures board. */
interface NextDepartureTimesboardInteraction {
    fun onItemClicked(nextDeparture: NextDeparture)
}
