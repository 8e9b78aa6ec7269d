package com.`is`.android.views.schedules

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.calberio.core.util.ViewPagerTabFragment
import com.`is`.android.R
import com.`is`.android.views.base.NotImplementedFragment
import com.`is`.android.views.base.fragments.GenericErrorFragment
import com.`is`.android.views.schedules.airports.AirportsFragment
import com.`is`.android.views.schedules.favoritesv2.FavoriteNextDeparturesV2Fragment
import com.`is`.android.views.schedules.lines.v2.LinesFragment
import com.`is`.android.views.schedules.stops.v2.StopsFragment

/**
 * The pages of the schedules tab, one per configured ScheduleTab; a null tab (no usable layout)
 * shows an error page. The fragments made are kept by position.
 */
class ModePagerAdapter(
    fm: FragmentManager,
    private val tabs: List<ScheduleTab?>,
    private val context: Context?
) : ViewPagerTabFragment.NavigationAdapter(fm) {

    val fragments = HashMap<Int, Fragment>()

    fun getFragment(position: Int): Fragment? = fragments[position]

    override fun getCount() = tabs.size

    override fun getPageTitle(position: Int): CharSequence? =
        tabs.getOrNull(position)?.let { context?.getString(it.title) }.orEmpty()

    override fun getItem(position: Int): Fragment = when (val tab = tabs.getOrNull(position)) {
        ScheduleTab.Fav -> FavoriteNextDeparturesV2Fragment.newInstance()
        is ScheduleTab.Lines -> LinesFragment.newInstance(tab.mode)
        ScheduleTab.Flight -> AirportsFragment.newInstance()
        ScheduleTab.Stops -> StopsFragment.newInstance()
        // The train and multi-search pages have no screen in this app.
        ScheduleTab.Train, ScheduleTab.MultiSearchStopAreaLineCity -> NotImplementedFragment()
        null -> GenericErrorFragment.newInstance(context?.getString(R.string.no_schedules_fragments_found))
    }.also { fragments[position] = it }

    // A page made again by the pager after a restore is the one kept.
    override fun instantiateItem(container: android.view.ViewGroup, position: Int): Any =
        super.instantiateItem(container, position).also { if (it is Fragment) fragments[position] = it }
}
