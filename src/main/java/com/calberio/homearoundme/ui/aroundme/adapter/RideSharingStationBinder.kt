/*
 * Binds a RideSharingStation to its item binding; used with RideSharingStationInflater, it turns a
 * station list entry into a filled row.
 */
package com.calberio.homearoundme.ui.aroundme.adapter

import com.calberio.homearoundme.data.model.aroundme.list.proximity.RideSharingStation
import com.calberio.homearoundme.databinding.AroundMeBottomSheetItemRideSharingStationBinding

/**
 * Function binding a [RideSharingStation] model's instance's data to its
 * [AroundMeBottomSheetItemRideSharingStationBinding] object
 * */
internal object RideSharingStationBinder : (
    RideSharingStation,
    AroundMeBottomSheetItemRideSharingStationBinding,
    MutableList<Any>
) -> Unit {

    override fun invoke(
        item: RideSharingStation,
        binding: AroundMeBottomSheetItemRideSharingStationBinding,
        payloads: MutableList<Any>,
    ) {
        // setData accepts a RideSharingStation here because the generated binding types the
        // layout's data variable as that model.
        binding.setData(item)
    }

}
