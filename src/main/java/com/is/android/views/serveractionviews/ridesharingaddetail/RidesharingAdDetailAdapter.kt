/*
 * Builds the list adapter for ridesharing ads. A single delegate inflates each row's binding,
 * fills it from the ad and forwards row clicks to the caller's lambda, while
 * RidesharingAdItemCallback lets the differ work out what changed between lists passed to
 * setItems.
 */
package com.`is`.android.views.serveractionviews.ridesharingaddetail

import android.content.Context
import android.view.LayoutInflater

import com.bumptech.glide.Glide
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter
import com.calberio.core.util.adapters.AdapterBuilder
import com.calberio.core.util.adapters.AdapterDelegateDataBuilder
import com.`is`.android.data.serveractionsviews.ridesharingaddetail.RidesharingAdItem
import com.`is`.android.databinding.MaasRidesharingAdItemBinding
import com.`is`.android.tools.FormatTools

fun ridesharingAdsAdapter(
    context: Context,
    onClickListener: (RidesharingAdItem) -> Unit
): AsyncListDifferDelegationAdapter<RidesharingAdItem> {
    // Created once from the given context and passed to build, which inflates every row of this
    // adapter with it.
    val layoutInflater = LayoutInflater.from(context)
    return AdapterBuilder<RidesharingAdItem>().apply {
        diffCallback(RidesharingAdItemCallback)
        withDataView(ridesharingItemDelegate(onClickListener))
    }.build(layoutInflater)
}

private fun ridesharingItemDelegate(onClickListener: (RidesharingAdItem) -> Unit) = AdapterDelegateDataBuilder<RidesharingAdItem, RidesharingAdItem, MaasRidesharingAdItemBinding>().apply {
    bindBinding { layoutInflater, parent -> MaasRidesharingAdItemBinding.inflate(layoutInflater, parent, false) }
    bindLayout { ad, binding, _ ->
        binding.data = ad
        // A null distance clears the text view, so a recycled row never keeps the previous
        // ad's distance.
        binding.distance.text = ad.distance?.let {
            FormatTools.formatDistance(it, true)
        }
        // Loads the operator logo using the row's own context, so when a row is reused a new load
        // goes into the same image view.
        Glide.with(binding.root.context).load(ad.operator.logoUrl).into(binding.brandIcon)
    }
    // ad() is called inside the listener, so the item is read at click time rather than when the
    // events are bound.
    bindEvents { ad, binding -> binding.rootView.setOnClickListener { onClickListener(ad()) } }
}
