/*
 * Inflates the HomeBottomSheetItemActiveTripsBinding layout for a card in the home bottom sheet
 * list and returns the generated binding.
 */
package com.`is`.android.views.home.bottomsheet.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import com.`is`.android.databinding.HomeBottomSheetItemActiveTripsBinding

internal object ActiveTripsInflater : (LayoutInflater, ViewGroup) -> HomeBottomSheetItemActiveTripsBinding {
    override fun invoke(inflater: LayoutInflater, parent: ViewGroup): HomeBottomSheetItemActiveTripsBinding {
        // With attachToParent false, the parent only supplies layout params and the view is not
        // added to it here.
        return HomeBottomSheetItemActiveTripsBinding.inflate(inflater, parent, false)
    }
}
