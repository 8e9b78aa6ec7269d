/*
 * Builds the list adapter for a bike station's detail screen, which shows available and
 * unavailable bike items in different layouts. The public builder takes a diff callback and one
 * delegate per item kind, and each delegate chooses its items by runtime type. Only available
 * items react to clicks, and they pass the clicked item to the caller's callback.
 */
package com.`is`.android.views.serveractionviews.bikestationdetail

import android.content.Context
import android.view.LayoutInflater
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter
import com.calberio.core.util.adapters.AdapterBuilder
import com.calberio.core.util.adapters.AdapterDelegateDataBuilder
import com.`is`.android.data.serveractionsviews.bikestationdetail.BikeStationItem
import com.`is`.android.databinding.BikeStationAvailableItemBinding
import com.`is`.android.databinding.BikeStationUnavailableItemBinding

/**
 * The inflater comes from the given context, and the returned adapter diffs each new list against
 * the old one off the main thread.
 */
fun bikeStationAdapter(context: Context, onItemClicked: (BikeStationItem.Available) -> Unit): AsyncListDifferDelegationAdapter<BikeStationItem> {
    val inflater = LayoutInflater.from(context)
    return AdapterBuilder<BikeStationItem>().apply {
        // Row changes are decided by BikeStationItemDiffCallback, so its identity and content
        // rules control what gets animated or rebound.
        diffCallback(BikeStationItemDiffCallback)
        withDataView(availableDelegate(onItemClicked))
        withDataView(unavailableDelegate())
    }.build(inflater)
}

private fun availableDelegate(onItemClicked: (BikeStationItem.Available) -> Unit) =
    AdapterDelegateDataBuilder<BikeStationItem.Available, BikeStationItem, BikeStationAvailableItemBinding>().apply {
        bindBinding { inflater, parent ->
            BikeStationAvailableItemBinding.inflate(inflater, parent, false)
        }
        // Only Available items go to this delegate, so each item kind needs a matching delegate or
        // it has no view.
        whenViewMatches { it is BikeStationItem.Available }
        bindLayout { item, binder, _ ->
            binder.setData(item)
        }
        // The listener calls item() when the click happens, so it reports the item bound to the
        // row at that moment, not at setup.
        bindEvents { item, binder ->
            binder.root.setOnClickListener { onItemClicked(item()) }
        }
    }

/**
 * Unavailable rows are display-only, since this delegate binds no events.
 */
private fun unavailableDelegate() =
    AdapterDelegateDataBuilder<BikeStationItem.Unavailable, BikeStationItem, BikeStationUnavailableItemBinding>().apply {
        bindBinding { inflater, parent ->
            BikeStationUnavailableItemBinding.inflate(inflater, parent, false)
        }
        whenViewMatches { it is BikeStationItem.Unavailable }
        bindLayout { item, binder, _ ->
            binder.setData(item)
        }
    }
