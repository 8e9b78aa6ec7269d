package com.calberio.homearoundme.ui.aroundme.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.calberio.homearoundme.databinding.AroundMeBottomSheetItemRideSharingAdBinding

/**
 * Function for inflating ViewDataBinding class into RecyclerView ViewHolder for the [RideSharingAd] model's layout
 * */
internal object RideSharingAdInflater : (LayoutInflater, ViewGroup) -> AroundMeBottomSheetItemRideSharingAdBinding {

    override fun invoke(
        inflater: LayoutInflater,
        parent: ViewGroup,
    ): AroundMeBottomSheetItemRideSharingAdBinding {
        // Passing false leaves attaching to RecyclerView, which would throw if the view already
        // had a parent.
        return AroundMeBottomSheetItemRideSharingAdBinding.inflate(inflater, parent, false)
    }

}
