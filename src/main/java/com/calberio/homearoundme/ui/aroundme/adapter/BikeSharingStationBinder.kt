/*
 * Fills a bike sharing station row by passing the item to the binding's setData.
 */
package com.calberio.homearoundme.ui.aroundme.adapter

import com.calberio.homearoundme.data.model.aroundme.list.proximity.BikeSharingStation
import com.calberio.homearoundme.databinding.AroundMeBottomSheetItemBikeSharingStationBinding

/**
 * The payload list is ignored, so every bind sets the whole item.
 */
internal val BikeSharingStationBinder: (BikeSharingStation, AroundMeBottomSheetItemBikeSharingStationBinding, List<Any>) -> Unit
    get() = { item, binding, _ -> binding.setData(item) }
