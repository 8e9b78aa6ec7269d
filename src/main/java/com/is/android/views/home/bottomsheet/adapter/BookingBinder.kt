/*
 * Fills a booking card binding from a HomeItem.BookingItem by setting its data variable and card
 * options, then loading the brand logo.
 */
package com.`is`.android.views.home.bottomsheet.adapter

import com.`is`.android.databinding.HomeBottomSheetItemBookingBinding

import com.bumptech.glide.Glide

internal object BookingBinder : (HomeItem.BookingItem, HomeBottomSheetItemBookingBinding, MutableList<Any>) -> Unit {
    override fun invoke(item: HomeItem.BookingItem, binding: HomeBottomSheetItemBookingBinding, payloads: MutableList<Any>) {
        binding.data = item
        binding.itemContainer.setOptions(item.cardOptions)
        // Glide loads the logo asynchronously. Payloads are never read, so each call redoes the
        // full bind.
        Glide.with(binding.root.context).load(item.brand.logoUrl).into(binding.brandIcon)
    }
}
