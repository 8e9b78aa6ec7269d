package com.calberio.homearoundme.ui.aroundme.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.calberio.homearoundme.databinding.AroundMeBottomSheetItemLineStopAreaBinding

/**
 * Function for inflating ViewDataBinding class into RecyclerView ViewHolder for the [StopArea] model's layout
 * */
internal object StopAreaInflater :
    (LayoutInflater, ViewGroup) -> AroundMeBottomSheetItemLineStopAreaBinding {

    override fun invoke(
        inflater: LayoutInflater,
        parent: ViewGroup,
    ): AroundMeBottomSheetItemLineStopAreaBinding {
        // attachToRoot is false as RecyclerView attaches item views; parent only resolves the
        // root's layout params.
        return AroundMeBottomSheetItemLineStopAreaBinding.inflate(inflater, parent, false)
    }

}
