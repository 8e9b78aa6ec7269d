/*
 * Binds a RideSharingPark model to its generated layout binding whenever a list row needs showing,
 * and is invoked like a plain function.
 */
package com.calberio.homearoundme.ui.aroundme.adapter

import com.calberio.homearoundme.data.model.aroundme.list.proximity.RideSharingPark
import com.calberio.homearoundme.databinding.AroundMeBottomSheetItemRideSharingParkBinding

/**
 * Function binding a [RideSharingPark] model's instance's data to its
 * [AroundMeBottomSheetItemRideSharingParkBinding] object
 * */
internal object RideSharingParkBinder : (
    RideSharingPark,
    AroundMeBottomSheetItemRideSharingParkBinding,
    MutableList<Any>
) -> Unit {

    override fun invoke(
        item: RideSharingPark,
        binding: AroundMeBottomSheetItemRideSharingParkBinding,
        payloads: MutableList<Any>,
    ) {
        // Each call replaces the layout's data variable with this item, so a recycled row shows
        // this park instead of the model it held before.
        binding.setData(item)
    }

}
