/*
 * Inflates the car sharing station row binding for a parent view group.
 */
package com.calberio.homearoundme.ui.aroundme.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.calberio.homearoundme.databinding.AroundMeBottomSheetItemCarSharingStationBinding

/**
 * Passing false leaves the view unattached; the parent only supplies layout parameters.
 */
internal val CarSharingStationBindingInflater: (LayoutInflater, ViewGroup) -> AroundMeBottomSheetItemCarSharingStationBinding = { inflater, parent ->
    AroundMeBottomSheetItemCarSharingStationBinding.inflate(inflater, parent, false)
}
