/*
 * Inflates the charging station row binding for a parent view group.
 */
package com.calberio.homearoundme.ui.aroundme.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.calberio.homearoundme.databinding.AroundMeBottomSheetItemChargingStationBinding

/**
 * Passing false leaves the view unattached; the parent only supplies layout parameters.
 */
internal val ChargingStationBindingInflater: (LayoutInflater, ViewGroup) -> AroundMeBottomSheetItemChargingStationBinding = { inflater, parent ->
    AroundMeBottomSheetItemChargingStationBinding.inflate(inflater, parent, false)
}
