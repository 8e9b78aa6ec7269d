package com.calberio.homearoundme.ui.aroundme.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.calberio.homearoundme.databinding.AroundMeBottomSheetItemRideSharingParkBinding

/**
 * Function for inflating ViewDataBinding class into RecyclerView ViewHolder for the [RideSharingPark] model's layout
 * */
internal object RideSharingParkInflater :
    (LayoutInflater, ViewGroup) -> AroundMeBottomSheetItemRideSharingParkBinding {

    override fun invoke(
        inflater: LayoutInflater,
        parent: ViewGroup,
    ): AroundMeBottomSheetItemRideSharingParkBinding {
        // attachToRoot is false since RecyclerView adds the view; parent still supplies layout
        // params for the root.
        return AroundMeBottomSheetItemRideSharingParkBinding.inflate(inflater, parent, false)
    }

}
