package com.calberio.route.ui

import com.google.android.material.tabs.TabLayout

internal class TabWidthAdjuster(private val tab: TabLayout.Tab) : (TabLayout) -> Unit {
    override fun invoke(tabs: TabLayout) {
        val width = tabs.width
        // Each tab takes a fifth of the tab layout's width
        val layoutSize = width / 5
        // Reassigning the same params object afterwards triggers a layout request so the new width
        // applies.
        val parameters = tab.customView?.layoutParams
        tab.customView?.layoutParams?.let {
            it.width = layoutSize
        }

        tab.customView?.layoutParams = parameters
    }
}
