/*
 * Inflates the UserJourneyTod item layout into its generated binding, using the parent for layout
 * params without attaching the view to it.
 */
package com.`is`.android.views.home.bottomsheet.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import com.`is`.android.databinding.HomeBottomSheetItemUserJourneyTodBinding

object UserJourneyTodInflater : LayoutInflaterFun<HomeBottomSheetItemUserJourneyTodBinding>
    by { inflater: LayoutInflater, parent: ViewGroup -> HomeBottomSheetItemUserJourneyTodBinding.inflate(inflater, parent, false) }
