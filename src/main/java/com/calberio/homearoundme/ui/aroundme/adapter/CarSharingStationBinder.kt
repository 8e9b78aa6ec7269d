/*
 * Fills a car sharing station row by passing the item to the binding's setData.
 */
package com.calberio.homearoundme.ui.aroundme.adapter

import com.calberio.homearoundme.data.model.aroundme.list.proximity.CarSharingStation
import com.calberio.homearoundme.databinding.AroundMeBottomSheetItemCarSharingStationBinding

/**
 * The payload list is ignored, so every bind sets the whole item.
 */
internal val CarSharingStationBinder: (CarSharingStation, AroundMeBottomSheetItemCarSharingStationBinding, List<Any>) -> Unit
    get() = { item, binding, _ -> binding.setData(item) }
