/*
 * Fills a RideSharingAd row from its model, and is shaped as a three-argument function object so
 * an adapter can call it like a lambda.
 */
package com.calberio.homearoundme.ui.aroundme.adapter

import com.calberio.homearoundme.data.model.aroundme.list.proximity.RideSharingAd
import com.calberio.homearoundme.databinding.AroundMeBottomSheetItemRideSharingAdBinding

/**
 * Function binding a [RideSharingAd] model's instance's data to its [AroundMeBottomSheetItemRideSharingAdBinding] object
 * */
internal object RideSharingAdBinder : (
    RideSharingAd,
    AroundMeBottomSheetItemRideSharingAdBinding,
    MutableList<Any>
) -> Unit {

    override fun invoke(
        item: RideSharingAd,
        binding: AroundMeBottomSheetItemRideSharingAdBinding,
        payloads: MutableList<Any>,
    ) {
        // Only setData is called here, so the layout's binding expressions decide what each view
        // shows.
        binding.setData(item)
    }

}
