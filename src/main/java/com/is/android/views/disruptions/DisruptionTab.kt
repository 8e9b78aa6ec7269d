/*
 * Sealed set of disruption tabs, each carrying a title string resource and a drawable icon
 * resource. fromString turns a Disruption layout value into the matching tab object. Five of the
 * six tabs share the same title and every icon is 0, so only the object itself tells these tabs
 * apart.
 */
package com.`is`.android.views.disruptions

import androidx.annotation.DrawableRes
import com.calberio.model.core.data.network.AppNetwork.Layouts.Disruption
import com.`is`.android.R

sealed class DisruptionTab(open val title: Int, @DrawableRes open val icon: Int) {
    object General : DisruptionTab(
            R.string.general_network_traffic_tab_fragment_general_title,
            0
    )

    object Board : DisruptionTab(
            R.string.general_network_traffic_tab_fragment_lines_title,
            0
    )

    object BoardsSubnetworks : DisruptionTab(
            R.string.general_network_traffic_tab_fragment_lines_title,
            0
    )

    object Line : DisruptionTab(
            R.string.general_network_traffic_tab_fragment_lines_title,
            0
    )

    object BoardsLines : DisruptionTab(
            R.string.general_network_traffic_tab_fragment_lines_title,
            0
    )

    object BoardsLinesDisruptionsOnly : DisruptionTab(
            R.string.general_network_traffic_tab_fragment_lines_title,
            0
    )

    companion object {
        /**
         * Any Disruption value not listed below throws IllegalArgumentException naming that value
         * instead of falling back to a default tab.
         */
        fun fromString(name: Disruption): DisruptionTab {
            return when (name) {
                Disruption.DISRUPTIONS -> DisruptionTab.General
                Disruption.DISRUPTIONS_LINES -> DisruptionTab.Line
                // Each FAV_WITH_DISRUPTIONS variant maps to its own distinct object.
                Disruption.FAV_WITH_DISRUPTIONS_BOARD -> DisruptionTab.Board
                Disruption.FAV_WITH_DISRUPTIONS_BOARDS_SUBNETWORKS -> DisruptionTab.BoardsSubnetworks
                Disruption.FAV_WITH_DISRUPTIONS_BOARDS_LINES -> DisruptionTab.BoardsLines
                Disruption.FAV_WITH_DISRUPTIONS_BOARDS_LINES_WITHDISRUPTIONSONLY -> DisruptionTab.BoardsLinesDisruptionsOnly
                else -> throw IllegalArgumentException("Disruption tab Fragment type [$name] unknown")
            }
        }
    }
}
