/*
 * Attaches click handlers to a journey card. The item comes from a supplier that is called at
 * click time, so each click reports the item the view holds then, not the one present when wired.
 */
package com.`is`.android.views.home.bottomsheet.adapter

import android.view.View.VISIBLE
import com.`is`.android.databinding.HomeBottomSheetItemJourneyBinding

class JourneyItemBinder(
    private val listener: HomeItemInteraction,
): (() -> HomeItem.Journey, HomeBottomSheetItemJourneyBinding) -> Unit {
    override fun invoke(
        item: () -> HomeItem.Journey,
        binding: HomeBottomSheetItemJourneyBinding
    ) {
        binding.itemContainer.setOnClickListener {
            // The flag is true only while the disruption alert icon is visible.
            listener.onJourneyItemClick(item(), binding.ivJourneyAlertDisruption.visibility == VISIBLE)
        }
        binding.journeyOptions.setOnClickListener {
            listener.onJourneyItemMenuClick(item())
        }
    }
}
