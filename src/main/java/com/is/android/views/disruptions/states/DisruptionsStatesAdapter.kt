/*
 * Gives a fixed list of disruption-state items to a delegation-based RecyclerView adapter, whose
 * delegates manager picks the row type for each item.
 */
package com.`is`.android.views.disruptions.states

import com.hannesdorfmann.adapterdelegates4.AdapterDelegatesManager
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter
import com.`is`.android.views.disruptions.states.model.DisruptionsStatesAdapterInterface

class DisruptionsStatesAdapter(delegatesManager: AdapterDelegatesManager<List<DisruptionsStatesAdapterInterface>>,
                               items: List<DisruptionsStatesAdapterInterface>) :
        ListDelegationAdapter<List<DisruptionsStatesAdapterInterface>>(delegatesManager) {
    init {
        setItems(items)
    }

    /**
     * Returns null instead of throwing when the list is unset or the position is outside
     * 0..lastIndex. For an empty list lastIndex is -1, so every position gives null.
     */
    fun getItem(position: Int): DisruptionsStatesAdapterInterface? {
        val itemsList = items
        val lastIndex = itemsList?.lastIndex ?: return null
        return if (position in 0..lastIndex) itemsList[position] else null
    }
}
