/*
 * Builds a list adapter for ridesharing ads that shows each ad with one proposed-trip binding
 * layout and sends clicks on a row back to the caller's callback. Updates to the list are diffed
 * off the main thread through RidesharingTripItemDiff.
 */
package com.`is`.android.views.home.bottomsheet.adapter

import android.content.Context
import android.view.LayoutInflater

import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter
import com.calberio.core.util.adapters.AdapterBuilder
import com.calberio.core.util.adapters.AdapterDelegateDataBuilder
import com.`is`.android.data.ridesharing.RidesharingAd
import com.`is`.android.databinding.HomeBottomSheetItemProposedTripBinding

fun ridesharingTripAdapter(
    context: Context,
    onItemClicked: (RidesharingAd) -> Unit
): AsyncListDifferDelegationAdapter<RidesharingAd> {

    val inflater = LayoutInflater.from(context)

    return AdapterBuilder<RidesharingAd>().apply {
        // Ads are matched by id and redrawn only when they are unequal, so an update that keeps an
        // ad unchanged keeps its row.
        diffCallback(RidesharingTripItemDiff)
        withDataView(ridesharingTripItemDelegate(onItemClicked))
    }.build(inflater)
}

private fun ridesharingTripItemDelegate(
    onClickListener: (RidesharingAd) -> Unit
): AdapterDelegateDataBuilder<RidesharingAd, RidesharingAd, HomeBottomSheetItemProposedTripBinding> =
    AdapterDelegateDataBuilder<RidesharingAd, RidesharingAd, HomeBottomSheetItemProposedTripBinding>().apply {
        bindBinding { inflater, parent ->
            HomeBottomSheetItemProposedTripBinding.inflate(inflater, parent, false)
        }
        bindLayout { item, binding, _ ->
            binding.data = item
        }
        // item() is called inside the listener, so the ad is read when the click happens rather
        // than when the listener is set.
        bindEvents { item, binding ->
            binding.root.setOnClickListener { onClickListener(item()) }
        }
    }
