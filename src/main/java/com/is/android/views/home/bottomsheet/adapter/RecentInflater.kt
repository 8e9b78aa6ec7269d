/*
 * Inflates the Recent item layout into its generated binding for the given parent.
 */
package com.`is`.android.views.home.bottomsheet.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import com.`is`.android.databinding.HomeBottomSheetItemRecentBinding

object RecentInflater : LayoutInflaterFun<HomeBottomSheetItemRecentBinding> by {
    /**
     * The view is not attached here; the parent only supplies layout params.
     */
    inflater: LayoutInflater, parent: ViewGroup -> HomeBottomSheetItemRecentBinding.inflate(inflater, parent, false)
}
