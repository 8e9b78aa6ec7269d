/*
 * Creates the RideSharingStation row binding for a RecyclerView holder by inflating the layout
 * against its parent view group.
 */
package com.calberio.homearoundme.ui.aroundme.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.calberio.homearoundme.databinding.AroundMeBottomSheetItemRideSharingStationBinding

/**
 * Function for inflating ViewDataBinding class into RecyclerView ViewHolder for the [RideSharingStation] model's layout
 * */
internal object RideSharingStationInflater :
    (LayoutInflater, ViewGroup) -> AroundMeBottomSheetItemRideSharingStationBinding {

    override fun invoke(
        inflater: LayoutInflater,
        parent: ViewGroup,
    ): AroundMeBottomSheetItemRideSharingStationBinding {
        // Passing the parent lets the root view take layout params from it, while false leaves
        // attaching the view to RecyclerView itself.
        return AroundMeBottomSheetItemRideSharingStationBinding.inflate(inflater, parent, false)
    }

}
