/*
 * Builds the adapter for proposed ridesharing trips, a list with one kind of row. Items are diffed
 * by NotificationItemDiff, so each ad keeps its row by id. Each row binds the whole ad into its
 * layout and hands that ad to onItemClicked when tapped.
 */
package com.calberio.homearoundme.ui.aroundme.adapter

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
): AsyncListDifferDelegationAdapter<RidesharingAd> = LayoutInflater.from(context).let { layoutInflater ->
    AdapterBuilder<RidesharingAd>().apply {
        diffCallback(NotificationItemDiff)
        withDataView(notificationItemDelegate(onItemClicked))
    }.build(layoutInflater)
}

private fun notificationItemDelegate(
    onClickListener: (RidesharingAd) -> Unit
) =
    AdapterDelegateDataBuilder<RidesharingAd, RidesharingAd, HomeBottomSheetItemProposedTripBinding>().apply {
        bindBinding { layoutInflater, viewGroup ->
            HomeBottomSheetItemProposedTripBinding.inflate(
                layoutInflater,
                viewGroup,
                false
            )
        }
        bindLayout { data, binding, _ ->
            binding.data = data
        }
        // data is a function called only inside the listener, so the callback gets the ad bound to
        // the row at click time, not when the listener was set.
        bindEvents { data, binding ->
            binding.root.setOnClickListener { onClickListener(data()) }
        }
    }
