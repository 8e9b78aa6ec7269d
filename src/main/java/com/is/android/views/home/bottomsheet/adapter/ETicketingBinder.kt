/*
 * Binds a HomeItem.Ticket to the ticket card by setting the data variable, then applying the
 * item's card options to the container. Payloads are not read.
 */
package com.`is`.android.views.home.bottomsheet.adapter

import com.`is`.android.databinding.HomeBottomSheetItemTicketBinding

internal object ETicketingBinder : (HomeItem.Ticket, HomeBottomSheetItemTicketBinding, MutableList<Any>)->Unit{
    override fun invoke(item: HomeItem.Ticket, binding: HomeBottomSheetItemTicketBinding, payloads: MutableList<Any>) {
        binding.data = item
        binding.itemContainer.setOptions(item.cardOptions)
    }

}
