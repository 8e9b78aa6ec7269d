/*
 * Builds a tabbed line detail page whose tabs depend on the line. Stops and traffic info are
 * always present, real time only for bus lines, and the plan only when mapUrl is non-empty. The
 * line is read from the arguments once and cached in LineDetailViewModel together with the
 * disruption time filter, so later reads come from the view model. Callers pick a tab by its
 * constant, which onActivityCreated turns into a pager position by looking it up in tabs, and the
 * adapter maps each position back to a constant to choose the title and the child fragment.
 */
package com.`is`.android.views.schedules.stops

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.calberio.core.util.ViewPagerTabFragment
import com.calberio.model.core.data.transport.Modes
import com.`is`.android.R
import com.`is`.android.domain.network.location.line.Line
import com.`is`.android.domain.network.location.stop.StopArea
import com.`is`.android.views.disruptions.linedisruptionsv2.LineDisruptionsV2Fragment
import com.`is`.android.views.schedules.realtime.RealTimeFragment
import com.ncapdevi.fragnav.NavListener
import com.ncapdevi.fragnav.ToolbarOptions
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * A line: its stops (by direction for lines searched by stop point), a bus line's vehicles under way, the line's plan
 * when it has one, and its traffic information.
 */
class LineDetailTabFragment : ViewPagerTabFragment() {

    private val viewModel: LineDetailViewModel by viewModel()

    /**
     * The first read copies the line and the time filter from the arguments into the view model.
     * After that the cached line is returned, so the arguments are only read while viewModel.line
     * is null.
     */
    private val line: Line
        get() = viewModel.line ?: requireArguments().getParcelable<Line>(ARG_LINE)!!.also {
            viewModel.line = it
            viewModel.timeFilterCurrent = requireArguments().getBoolean(ARG_TIME_FILTER_CURRENT, true)
        }

    private val tabs by lazy {
        // This order is the pager order. A bus line without a map URL gives [0, 1, 2], so TAB_INFO
        // sits at position 2, while a non-bus line with a map gives [0, 3, 2].
        listOfNotNull(TAB_STOPS, TAB_REAL_TIME.takeIf { Modes.BUS.mode == line.mode }, TAB_PLAN.takeIf { line.mapUrl.isNotEmpty() }, TAB_INFO)
    }

    override fun hasToolbar(): ToolbarOptions =
        ToolbarOptions(title = line.lname ?: line.sname, subTitle = line.subnetworkname)

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        if (savedInstanceState == null) {
            // This runs only on first creation, so a restored pager keeps its own page. A
            // requested tab that this line lacks, such as TAB_REAL_TIME for a non-bus line, gives
            // indexOf -1, which coerceAtLeast turns into the first page.
            pager.currentItem = tabs.indexOf(requireArguments().getInt(ARG_TAB, TAB_STOPS)).coerceAtLeast(0)
        }
    }

    override fun buildAdapter(): NavigationAdapter = object : NavigationAdapter(childFragmentManager) {
        override fun getCount() = tabs.size

        // Titles are chosen by tab constant, not by position, so the same tab keeps its title
        // whatever set of tabs is present.
        override fun getPageTitle(position: Int): CharSequence = getString(when (tabs[position]) {
            TAB_INFO -> R.string.traffic_info
            TAB_REAL_TIME -> R.string.line_detail_real_time
            TAB_PLAN -> R.string.line_detail_plan
            else -> R.string.stops
        })

        // The stops tab shows stop points by direction when the line's schedule search mode calls
        // for it; otherwise it shows stop areas, passing the stop area argument, which may be
        // null.
        override fun getItem(position: Int): Fragment = when (tabs[position]) {
            TAB_INFO -> LineDisruptionsV2Fragment.newInstance(line.id, viewModel.timeFilterCurrent)
            TAB_REAL_TIME -> RealTimeFragment.newInstance(line.id)
            TAB_PLAN -> LinePlanFragment.newInstance(line.mapUrl)
            else -> if (Line.isDirectionStopPoint(line.schedulesearchmode)) LineStopPointsDirectionFragment.newInstance(line)
            else LineStopsFragment.newInstance(line, requireArguments().getParcelable(ARG_STOP_AREA))
        }
    }

    companion object {
        /** The tabs as callers name them: 0 the stops, 2 the traffic information (1 the vehicles, 3 the plan). */
        const val TAB_STOPS = 0
        const val TAB_REAL_TIME = 1
        const val TAB_INFO = 2
        const val TAB_PLAN = 3

        private const val ARG_LINE = "line"
        private const val ARG_STOP_AREA = "stop_area"
        private const val ARG_TAB = "tab"
        private const val ARG_TIME_FILTER_CURRENT = "time_filter_current"
        private const val ARG_DIRECTION = "direction"

        /**
         * Every value goes into the bundle so it survives re-creation; stopArea and direction may
         * be null.
         */
        fun newInstance(line: Line, stopArea: StopArea? = null, tab: Int = TAB_STOPS, timeFilterCurrent: Boolean = true,
                        direction: String? = null) = LineDetailTabFragment().apply {
            arguments = Bundle().apply {
                putParcelable(ARG_LINE, line)
                putParcelable(ARG_STOP_AREA, stopArea)
                putInt(ARG_TAB, tab)
                putBoolean(ARG_TIME_FILTER_CURRENT, timeFilterCurrent)
                putString(ARG_DIRECTION, direction)
            }
        }

        /** Opens the line on the given tab, through the hosting activity's navigation. */
        @JvmStatic
        @JvmOverloads
        fun showFragment(activity: FragmentActivity, line: Line, stopArea: StopArea? = null, tab: Int = TAB_STOPS,
                         timeFilterCurrent: Boolean = true, direction: String? = null) {
            (activity as NavListener).navController.navigate(newInstance(line, stopArea, tab, timeFilterCurrent, direction))
        }
    }
}
