/*
 * Inflates the HomeBottomSheetItemBookingBinding layout and returns the generated binding for a
 * booking card.
 */
package com.`is`.android.views.home.bottomsheet.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import com.`is`.android.databinding.HomeBottomSheetItemBookingBinding

internal object BookingInflater : (LayoutInflater, ViewGroup) -> HomeBottomSheetItemBookingBinding {
    override fun invoke(inflater: LayoutInflater, parent: ViewGroup): HomeBottomSheetItemBookingBinding {
        // Passing false keeps the new view detached while using the parent's layout params.
        return HomeBottomSheetItemBookingBinding.inflate(inflater, parent, false)
    }
}
