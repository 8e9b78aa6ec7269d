/*
 * Inflates the HomeBottomSheetItemTicketBinding layout and returns the generated binding for a
 * ticket card.
 */
package com.`is`.android.views.home.bottomsheet.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import com.`is`.android.databinding.HomeBottomSheetItemTicketBinding

internal object ETicketingInflater : (LayoutInflater, ViewGroup) -> HomeBottomSheetItemTicketBinding {
    override fun invoke(inflater: LayoutInflater, parent: ViewGroup): HomeBottomSheetItemTicketBinding {
        // Passing false keeps the view detached while using the parent's layout params.
        return HomeBottomSheetItemTicketBinding.inflate(inflater, parent, false)
    }

}
