/*
 * Inflates the proposed trips binding with layout parameters taken from the parent, but does not
 * attach it; the caller decides when it is added.
 */
package com.`is`.android.views.home.bottomsheet.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.`is`.android.databinding.HomeBottomSheetItemProposedTripsBinding

object ProposedTripsBindingFactory : (LayoutInflater, ViewGroup) -> HomeBottomSheetItemProposedTripsBinding {
    override fun invoke(inflater: LayoutInflater, parent: ViewGroup): HomeBottomSheetItemProposedTripsBinding {
        return HomeBottomSheetItemProposedTripsBinding.inflate(inflater, parent, false)
    }
}
