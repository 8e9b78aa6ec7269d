/*
 * Inflates the HomeBottomSheetItemDisruptionsBinding layout and returns the generated binding for
 * a disruption card.
 */
package com.`is`.android.views.home.bottomsheet.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import com.`is`.android.databinding.HomeBottomSheetItemDisruptionsBinding

internal object DisruptionInflater : (LayoutInflater, ViewGroup) -> HomeBottomSheetItemDisruptionsBinding {
    override fun invoke(inflater: LayoutInflater, parent: ViewGroup): HomeBottomSheetItemDisruptionsBinding {
        // Passing false keeps the view detached while still using the parent's layout params.
        return HomeBottomSheetItemDisruptionsBinding.inflate(inflater, parent, false)
    }
}
