/*
 * Binds a SecureBikePark to its item binding, written as a function object so it can be handed to
 * code expecting a (model, binding, payloads) -> Unit function.
 */
package com.calberio.homearoundme.ui.aroundme.adapter

import com.calberio.homearoundme.data.model.aroundme.list.proximity.SecureBikePark
import com.calberio.homearoundme.databinding.AroundMeBottomSheetItemSecureBikeParkBinding

/**
 * Function binding a [SecureBikePark] model's instance's data to its
 * [AroundMeBottomSheetItemSecureBikeParkBinding] object
 * */
internal object SecureBikeParkBinder : (
    SecureBikePark,
    AroundMeBottomSheetItemSecureBikeParkBinding,
    MutableList<Any>
) -> Unit {

    override fun invoke(
        item: SecureBikePark,
        binding: AroundMeBottomSheetItemSecureBikeParkBinding,
        payloads: MutableList<Any>,
    ) {
        // The row's contents come from the layout's expressions over this data variable.
        binding.setData(item)
    }

}
