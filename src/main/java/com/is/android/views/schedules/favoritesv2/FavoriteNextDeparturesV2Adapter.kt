/*
 * Hands a list of favourite schedules with their next departures to the delegates that draw each
 * row.
 */
package com.`is`.android.views.schedules.favoritesv2

import com.hannesdorfmann.adapterdelegates4.AdapterDelegatesManager
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter

/** The favourite schedules with their next departures. */
class FavoriteNextDeparturesV2Adapter(
    delegatesManager: AdapterDelegatesManager<List<FavoriteNextDeparturesV2FragmentViewModel.FavoriteScheduleWithNextDepartures>>,
    items: List<FavoriteNextDeparturesV2FragmentViewModel.FavoriteScheduleWithNextDepartures>
) : ListDelegationAdapter<List<@JvmSuppressWildcards FavoriteNextDeparturesV2FragmentViewModel.FavoriteScheduleWithNextDepartures>>(delegatesManager) {
    /**
     * The list given at construction is shown at once; no diff is computed here.
     */
    init {
        setItems(items)
    }
}
