/*
 * Fills a bike park row by passing the item to the binding's setData.
 */
package com.calberio.homearoundme.ui.aroundme.adapter

import com.calberio.homearoundme.data.model.aroundme.list.proximity.BikePark
import com.calberio.homearoundme.databinding.AroundMeBottomSheetItemBikeParkBinding

/**
 * The payload list is ignored, so every bind sets the whole item.
 */
internal val BikeParkBinder: (BikePark, AroundMeBottomSheetItemBikeParkBinding, List<Any>) -> Unit
    get() = { item, binding, _ ->
        binding.setData(item)
    }
