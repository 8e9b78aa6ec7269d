/*
 * Lets the delegate library's list adapter take its first items at construction; callers later
 * replace the list with setItems and then call notifyDataSetChanged themselves.
 */
package com.`is`.android.views.schedules.nextdeparturesv2

import com.hannesdorfmann.adapterdelegates4.AdapterDelegatesManager
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter
import com.`is`.android.views.schedules.nextdeparturesv2.model.base.NextDepartureAdapterInterface

/** The rows of a next departures list. */
class NextDeparturesV2Adapter(
    delegatesManager: AdapterDelegatesManager<List<NextDepartureAdapterInterface>>,
    items: List<NextDepartureAdapterInterface>
) : ListDelegationAdapter<List<NextDepartureAdapterInterface>>(delegatesManager) {
    init {
        setItems(items)
    }
}
