/*
 * Inflates the journey card binding with layout parameters from the parent, but does not attach it
 * to the parent.
 */
package com.`is`.android.views.home.bottomsheet.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.`is`.android.databinding.HomeBottomSheetItemJourneyBinding

object JourneyBindingFactory : (LayoutInflater, ViewGroup) -> HomeBottomSheetItemJourneyBinding {
    override fun invoke(inflater: LayoutInflater, parent: ViewGroup): HomeBottomSheetItemJourneyBinding {
        return HomeBottomSheetItemJourneyBinding.inflate(inflater, parent, false)
    }
}
