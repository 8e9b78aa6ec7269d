/*
 * Inflates the bike rental agency row binding for a parent view group.
 */
package com.calberio.homearoundme.ui.aroundme.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.calberio.homearoundme.databinding.AroundMeBottomSheetItemBikeRentalAgencyBinding

/**
 * Passing false leaves the view unattached; the parent only supplies layout parameters.
 */
internal val BikeRentalAgencyBindingInflater: (LayoutInflater, ViewGroup) -> AroundMeBottomSheetItemBikeRentalAgencyBinding = { inflater, parent ->
    AroundMeBottomSheetItemBikeRentalAgencyBinding.inflate(inflater, parent, false)
}
