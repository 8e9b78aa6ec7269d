/*
 * Inflates the bike sharing station row binding for a parent view group.
 */
package com.calberio.homearoundme.ui.aroundme.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.calberio.homearoundme.databinding.AroundMeBottomSheetItemBikeSharingStationBinding

/**
 * Passing false leaves the view unattached; the parent only supplies layout parameters.
 */
internal val BikeSharingStationBindingInflater: (LayoutInflater, ViewGroup) -> AroundMeBottomSheetItemBikeSharingStationBinding = { inflater, parent ->
    AroundMeBottomSheetItemBikeSharingStationBinding.inflate(inflater, parent, false)
}
