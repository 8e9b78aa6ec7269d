/*
 * Fills a bike rental agency row by passing the item to the binding's setData.
 */
package com.calberio.homearoundme.ui.aroundme.adapter

import com.calberio.homearoundme.data.model.aroundme.list.proximity.BikeRentalAgency
import com.calberio.homearoundme.databinding.AroundMeBottomSheetItemBikeRentalAgencyBinding

/**
 * The payload list is ignored, so every bind sets the whole item.
 */
internal val BikeRentalAgencyBinder: (BikeRentalAgency, AroundMeBottomSheetItemBikeRentalAgencyBinding, List<Any>) -> Unit
    get() = { item, binding, _ -> binding.setData(item) }
