/*
 * Builds a RecyclerView adapter for car vehicle items from one view-binding delegate. The delegate
 * inflates each row, reports taps to the caller, and fills in the name, description and formatted
 * distance. An async list differ computes list changes off the main thread with
 * CarStationItemDiffCallback.
 */
@file:JvmName("CarVehicleDetailAdapterKt")

package com.`is`.android.views.serveractionviews.carvehicledetail.list

import androidx.core.view.isVisible
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import com.`is`.android.data.serveractionsviews.carstationdetail.CarVehicleItem
import com.`is`.android.databinding.CarVehicleItemBinding
import com.`is`.android.tools.FormatTools

fun carVehicleAdapter(onItemClicked: (CarVehicleItem) -> Unit) = AsyncListDifferDelegationAdapter(CarStationItemDiffCallback, vehicleDelegate(onItemClicked))

private fun vehicleDelegate(onItemClicked: (CarVehicleItem) -> Unit) = adapterDelegateViewBinding<CarVehicleItem, CarVehicleItem, CarVehicleItemBinding>(
    viewBinding = { inflater, root -> CarVehicleItemBinding.inflate(inflater, root, false) }
) {
    // Set once per view holder, but item is read when the tap happens, so the callback gets the
    // item bound at that moment.
    binding.root.setOnClickListener {
        onItemClicked.invoke(item)
    }
    bind { // This block gets called on every onBindViewHolder method call
        with(binding) {
            title.text = item.name
            description.text = item.description
            description.isVisible = item.description != null
            // A null distance leaves the previous text in place on a recycled row, so hiding the
            // view keeps that stale value off screen.
            distance.isVisible = item.distance != null
            item.distance?.let {
                distance.text = FormatTools.formatDistance(it, true)
            }
        }
    }
}
