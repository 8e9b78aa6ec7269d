/*
 * Turns a list of disruption tabs into pager pages. Board variants open DisruptionsBoardsFragment
 * and General or Line open DisruptionsFragment with the matching type. A null entry or a missing
 * position gives an error page. Each created fragment is recorded under its position.
 */
package com.`is`.android.views.disruptions

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.calberio.core.util.ViewPagerTabFragment
import com.`is`.android.R
import com.`is`.android.sharedextensions.getSafeString
import com.`is`.android.views.base.fragments.GenericErrorFragment
import com.`is`.android.views.disruptions.boards.DisruptionsBoardsFragment
import com.`is`.android.views.disruptions.boards.DisruptionsType

/**
 * The tab list may contain nulls, and context may be null. Both cases are handled when titles and
 * pages are built.
 */
class ModePagerAdapter(fm: FragmentManager, private val tabs: List<DisruptionTab?>, private val context: Context?) :
    ViewPagerTabFragment.NavigationAdapter(fm) {

    private val fragments = HashMap<Int, Fragment>()

    /**
     * Only the visible page is moved to the resumed state, so the onResume refresh in
     * DisruptionsFragment runs just for the tab being shown.
     */
    override val mode: Int? = FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT

    override fun getCount() = tabs.size

    override fun getPageTitle(position: Int): CharSequence? {
        // A null context gives an empty title through orEmpty. A null tab passes a null title to
        // getSafeString.
        return context?.let {
            it.getSafeString(tabs.getOrNull(position)?.title)
        }.orEmpty()
    }

    override fun getItem(position: Int): Fragment {
        // getOrNull makes a position past the end behave like a null tab, so both cases produce
        // the error fragment instead of throwing.
        return when (tabs.getOrNull(position)) {
            DisruptionTab.Board -> {
                DisruptionsBoardsFragment.newInstance(DisruptionsType.BOARD)
            }
            DisruptionTab.BoardsSubnetworks -> {
                DisruptionsBoardsFragment.newInstance(DisruptionsType.BOARDS_SUBNETWORKS)
            }
            DisruptionTab.General -> {
                DisruptionsFragment.newInstance(DisruptionsFragment.DisruptionType.GENERAL)
            }
            DisruptionTab.Line -> {
                DisruptionsFragment.newInstance(DisruptionsFragment.DisruptionType.LINE)
            }
            DisruptionTab.BoardsLines -> {
                DisruptionsBoardsFragment.newInstance(DisruptionsType.BOARDS_LINES)
            }
            DisruptionTab.BoardsLinesDisruptionsOnly -> {
                DisruptionsBoardsFragment.newInstance(DisruptionsType.BOARDS_LINES_DISRUPTIONS_ONLY)
            }
            null -> {
                GenericErrorFragment.newInstance(context?.getSafeString(R.string.no_disruption_fragments_found))
            }
        }.also {
            // A later call for the same position replaces the earlier entry in the map.
            fragments[position] = it
        }
    }
}
