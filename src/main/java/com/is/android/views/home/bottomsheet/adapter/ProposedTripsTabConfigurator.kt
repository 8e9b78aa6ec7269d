/*
 * Gives the tab mediator a strategy that leaves every created tab as it is, so tabs only mark page
 * positions.
 */
package com.`is`.android.views.home.bottomsheet.adapter

import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

object ProposedTripsTabConfigurator: TabLayoutMediator.TabConfigurationStrategy {
    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        // Tabs need no configuration
    }
}
