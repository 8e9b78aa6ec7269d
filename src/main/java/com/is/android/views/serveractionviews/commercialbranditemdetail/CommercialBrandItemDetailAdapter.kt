/*
 * Builds a RecyclerView adapter for DetailInfoItem rows. New lists are diffed off the main thread
 * using CarDetailInfoDiffCallback, and each item is bound to one data-bound vehicle info layout.
 */
package com.`is`.android.views.serveractionviews.commercialbranditemdetail

import android.view.LayoutInflater
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter
import com.calberio.core.util.adapters.AdapterBuilder
import com.calberio.core.util.adapters.AdapterDelegateDataBuilder
import com.`is`.android.data.serveractionsviews.DetailInfoItem
import com.`is`.android.databinding.CarVehicleDetailInfoItemBinding

fun infoVehicleAdapter(
    inflater: LayoutInflater
): AsyncListDifferDelegationAdapter<DetailInfoItem> {
    return AdapterBuilder<DetailInfoItem>().apply {
        diffCallback(CarDetailInfoDiffCallback)
        withDataView(vehicleDelegate())
    }.build(inflater)
}

private fun vehicleDelegate() = AdapterDelegateDataBuilder<DetailInfoItem, DetailInfoItem, CarVehicleDetailInfoItemBinding>().apply {
    // attachToRoot is false because the RecyclerView attaches the row view itself.
    bindBinding { inflater, parent -> CarVehicleDetailInfoItemBinding.inflate(inflater, parent, false) }
    // Only the binding variable is set; the layout's expressions render the item.
    bindLayout { item, binding, _ -> binding.data = item }
}
