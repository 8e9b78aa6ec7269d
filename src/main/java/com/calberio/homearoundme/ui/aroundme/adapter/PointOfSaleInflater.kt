package com.calberio.homearoundme.ui.aroundme.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.calberio.homearoundme.databinding.AroundMeBottomSheetItemPointOfSaleBinding

/**
 * Function for inflating ViewDataBinding class into RecyclerView ViewHolder for the [PointOfSale] model's layout
 * */
internal object PointOfSaleInflater : (LayoutInflater, ViewGroup) -> AroundMeBottomSheetItemPointOfSaleBinding {

    override fun invoke(inflater: LayoutInflater, parent: ViewGroup): AroundMeBottomSheetItemPointOfSaleBinding {
        // attachToRoot stays false because RecyclerView attaches item views itself; parent is
        // passed only so the root layout params are resolved.
        return AroundMeBottomSheetItemPointOfSaleBinding.inflate(inflater, parent, false)
    }

}
