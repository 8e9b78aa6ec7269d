/*
 * Inflates the unset-favorite item layout into its generated binding, using the parent for layout
 * params without attaching the view to it.
 */
package com.`is`.android.views.home.bottomsheet.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import com.`is`.android.databinding.HomeBottomSheetItemUnsetFavoriteBinding

object UnsetFavoriteInflater : LayoutInflaterFun<HomeBottomSheetItemUnsetFavoriteBinding>
    by { inflater: LayoutInflater, parent: ViewGroup -> HomeBottomSheetItemUnsetFavoriteBinding.inflate(inflater, parent, false) }
