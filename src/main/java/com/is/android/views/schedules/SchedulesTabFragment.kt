/*
 * Hosts the schedules tabs in a ViewPager. buildAdapter reads the schedule tab names from the
 * network layout, turns them into ScheduleTab values through createTabs, and hands them to a
 * ModePagerAdapter. It also stores that adapter in a lateinit field that the page listener and
 * bottomHeightSet read, so it must run before either of them. onViewCreated then attaches the
 * listener, queues one listener call for analytics and chooses the start page from the saved
 * favorites. The no-favorite callback moves the pager to the second page.
 */
package com.`is`.android.views.schedules

import android.os.Bundle
import android.view.View

import androidx.viewpager.widget.ViewPager

import com.calberio.core.util.ViewPagerTabFragment
import com.calberio.log.Timber
import com.calberio.tagmanager.interfaces.Trackable
import com.`is`.android.Contents
import com.`is`.android.ISApp
import com.`is`.android.R
import com.`is`.android.domain.favorites.schedules.datasource.LegacyFavoriteSchedulesManager
import com.`is`.android.domain.network.NetworkLayoutOptions
import com.`is`.android.tools.Tools
import com.`is`.android.views.schedules.favoritesv2.FavoriteNextDeparturesV2Fragment
import com.`is`.android.views.schedules.lines.v2.LinesFragment
import com.ncapdevi.fragnav.NavigationFragment
import com.ncapdevi.fragnav.ToolbarOptions

class SchedulesTabFragment : ViewPagerTabFragment(), FavoriteNextDeparturesV2Fragment.NoFavoriteCallback {

    private lateinit var adapter: ModePagerAdapter

    /**
     * Makes the default page choice happen once per fragment instance, so a later setupPager on
     * the same instance keeps the page the user is on.
     */
    private var pagerSwitchedFavoriteTab = false

    public override val botPaddingViews: List<View>
        get() = emptyList()

    override fun hasToolbar(): ToolbarOptions? {
        return ToolbarOptions(title = getString(R.string.bottom_bar_item_schedules))
    }

    private val pageChangedListener = object : ViewPager.SimpleOnPageChangeListener() {
        // For the newly selected page, it reports Trackable fragments to the tag manager. For a
        // LinesFragment, it opens the search view when the line mode is search-only, and otherwise
        // hides the keyboard.
        override fun onPageSelected(position: Int) {
            val fragment = adapter.getFragment(position)

            if (fragment is Trackable) {
                ISApp.tagManager.track(fragment, "mes_horaires", "page")
            }

            if (fragment is LinesFragment) {
                if (fragment.isLineModeSearchableOnly) fragment.openSearchView()
                else Tools.hideKeyboard(activity)
            }
        }
    }

    //region Life Cycle

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupPager()
    }

    //endregion

    //region Configuration

    private fun setupPager() {
        pager.addOnPageChangeListener(pageChangedListener)

        //call listener fundamental for Analytics
        view?.post { pageChangedListener.onPageSelected(pager.currentItem) }
        // Starts on page 0 when at least one favorite exists, otherwise on page 1. The posted
        // listener call above runs after this synchronous change, so analytics sees the chosen
        // page.
        if (!pagerSwitchedFavoriteTab) {
            pagerSwitchedFavoriteTab = true
            val favorites = LegacyFavoriteSchedulesManager(activity).favorites

            pager.currentItem = if (favorites.isEmpty()) 1 else 0
        }
    }

    override fun bottomHeightSet(bottomHeight: Int) {
        super.bottomHeightSet(bottomHeight)

        // Only children whose view exists get the new height. The cast assumes every adapter
        // fragment is a NavigationFragment and would throw otherwise.
        for (fragment in adapter.fragments.entries) {

            if ((fragment.value as NavigationFragment).view != null) {

                (fragment.value as NavigationFragment).bottomHeightSet(bottomHeight)
            }
        }
    }

    override fun buildAdapter(): NavigationAdapter {
        val schedulesTabs = arrayListOf<ScheduleTab?>()

        val network = Contents.get().network
        val navigationAdapter: NavigationAdapter

        // If layouts are missing, or none of their names parse, a single null entry is passed, and
        // the adapter decides what null shows. For example, ["FAV","FOO","METRO"] yields [Fav,
        // Lines.Metro], and FOO is logged.
        if (network.layouts != null) {
            val createdTabs = createTabs(network.layouts!!)

            if (createdTabs.isEmpty()) schedulesTabs.add(null)
            else schedulesTabs.addAll(createdTabs)

        } else {
            schedulesTabs.add(null)
        }

        adapter = ModePagerAdapter(childFragmentManager, schedulesTabs, context)
        navigationAdapter = adapter

        return navigationAdapter
    }

    override fun setUpTabIcons() {

    }

    /**
     * A null schedule list gives an empty result. Unknown names are logged and skipped instead of
     * failing the whole list. Order and duplicates are kept as configured.
     */
    private fun createTabs(networkLayoutOptions: NetworkLayoutOptions): List<ScheduleTab> {

        val tabs = mutableListOf<ScheduleTab>()

        networkLayoutOptions.schedule?.forEach { name ->

            try {
                tabs.add(ScheduleTab.fromString(name))
            } catch (ex: java.lang.IllegalArgumentException) {
                Timber.w(ex)
            }
        }

        return tabs.toList()
    }

    //endregion

    override fun onNoFavoriteButtonClickAction() {
        // Animates to index 1, the same page used as the start page when there are no favorites.
        pager.setCurrentItem(1, true)
    }

    companion object {

        const val TAB_CONTEXT = "tab_context"

        fun newInstance(): SchedulesTabFragment {
            return SchedulesTabFragment()
        }
    }
}
