package com.calberio.homearoundme.ui.aroundme.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.calberio.homearoundme.databinding.AroundMeBottomSheetItemSecureBikeParkBinding

/**
 * Function for inflating ViewDataBinding class into RecyclerView ViewHolder for the [SecureBikePark] model's layout
 * */
internal object SecureBikeParkInflater :
    (LayoutInflater, ViewGroup) -> AroundMeBottomSheetItemSecureBikeParkBinding {

    override fun invoke(
        inflater: LayoutInflater,
        parent: ViewGroup,
    ): AroundMeBottomSheetItemSecureBikeParkBinding {
        // Passing false leaves attaching to RecyclerView; parent is given only so root layout
        // params apply.
        return AroundMeBottomSheetItemSecureBikeParkBinding.inflate(inflater, parent, false)
    }

}
