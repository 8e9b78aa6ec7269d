/*
 * Builds the traffic-info screen as a tabbed pager with a fixed toolbar title. Its tab list comes
 * from the disruption entries in the network layout options. When none can be used, it falls back
 * to a single tab and logs a warning. The list, which may hold a null entry, is handed to
 * ModePagerAdapter.
 */
package com.`is`.android.views.disruptions

import androidx.fragment.app.Fragment
import com.calberio.core.util.ViewPagerTabFragment
import com.calberio.log.Timber
import com.`is`.android.Contents
import com.`is`.android.R
import com.`is`.android.domain.network.NetworkIds
import com.`is`.android.domain.network.NetworkLayoutOptions
import com.ncapdevi.fragnav.ToolbarOptions

class GeneralNetworkTrafficTabFragment : ViewPagerTabFragment() {
    companion object {
        fun newInstance(): Fragment {
            return GeneralNetworkTrafficTabFragment()
        }
    }

    override fun hasToolbar(): ToolbarOptions {
        return ToolbarOptions.Builder()
                .setTitle(getString(R.string.bottom_bar_item_info_traffic))
                .build()
    }

    override fun buildAdapter(): NavigationAdapter {
        val tabs = ArrayList<DisruptionTab?>()
        val layouts = Contents.get().network.layouts

        // ifEmpty turns an empty result into null, so "no valid names" takes the same fallback as
        // "no layouts".
        layouts?.createTabs()?.ifEmpty { null }?.let {
            tabs.addAll(it)
        } ?: run {
            // The fallback is one Board tab when NetworkIds.isStif() is true. Otherwise it is a
            // null entry, which the adapter shows as an error page.
            if (NetworkIds.isStif()) {
                tabs.add(DisruptionTab.Board)
            } else {
                tabs.add(null)
            }
            Timber.w(Exception("Disruption layout not found from Network Options"))
        }

        return ModePagerAdapter(childFragmentManager, tabs, context)
    }

    /**
     * Names that fromString rejects are logged and skipped, so one bad entry does not drop the
     * others.
     */
    private fun NetworkLayoutOptions.createTabs(): List<DisruptionTab> {
        val tabs = ArrayList<DisruptionTab>()

        disruption?.forEach {
            try {
                tabs.add(DisruptionTab.fromString(it))
            } catch (e: IllegalArgumentException) {
                Timber.w(e)
            }
        }
        return tabs.toList()
    }
}
