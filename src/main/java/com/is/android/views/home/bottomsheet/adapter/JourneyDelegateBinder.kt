/*
 * Fills a journey card. It composes an accessibility description from the favourite places header
 * and the trip's origin and destination, binds the item, and loads its mode and line chips. It
 * then gives the chips a spoken summary and applies the card options.
 */
package com.`is`.android.views.home.bottomsheet.adapter

import com.`is`.android.R
import com.`is`.android.databinding.HomeBottomSheetItemJourneyBinding

object JourneyDelegateBinder : (HomeItem.Journey, HomeBottomSheetItemJourneyBinding, List<Any>) -> Unit {
    override fun invoke(item: HomeItem.Journey, binding: HomeBottomSheetItemJourneyBinding, payloads: List<Any>) {
        val context = binding.root.context
        // The text is written onto the item before the binding gets the item, so the binding sees
        // it. The pieces join as "<header>.<from text>.<to text>." with no space after each
        // period.
        item.description = StringBuilder().apply {
            append(context.getString(R.string.home_bottom_sheet_header_favorite_places_description))
            append(".")
            append(context.getString(R.string.start_from, item.from))
            append(".")
            append(context.getString(R.string.arrival_to, item.to))
            append(".")
        }.toString()
        binding.data = item
        binding.modesLinesFlowLayout.clear()
        binding.modesLinesFlowLayout.setItems(item.lineModeItems)
        binding.modesLinesFlowLayout.contentDescription = ModeLineDescriber(item.lineModeItems, context)
        binding.itemContainer.setOptions(item.cardOptions)
    }
}
