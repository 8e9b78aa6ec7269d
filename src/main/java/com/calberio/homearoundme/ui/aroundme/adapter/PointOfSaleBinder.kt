/*
 * Binds a PointOfSale to its item layout, and as a function object it can be passed wherever a
 * (model, binding, payloads) -> Unit callback is expected.
 */
package com.calberio.homearoundme.ui.aroundme.adapter

import com.calberio.homearoundme.data.model.aroundme.list.proximity.PointOfSale
import com.calberio.homearoundme.databinding.AroundMeBottomSheetItemPointOfSaleBinding

/**
 * Function binding a [PointOfSale] model's instance's data to its [AroundMeBottomSheetItemPointOfSaleBinding] object
 * */
internal object PointOfSaleBinder : (
    PointOfSale,
    AroundMeBottomSheetItemPointOfSaleBinding,
    MutableList<Any>
) -> Unit {

    override fun invoke(
        item: PointOfSale,
        binding: AroundMeBottomSheetItemPointOfSaleBinding,
        payloads: MutableList<Any>,
    ) {
        // Hands the whole model to the layout's data variable, whose binding expressions fill the
        // row's views.
        binding.setData(item)
    }

}
