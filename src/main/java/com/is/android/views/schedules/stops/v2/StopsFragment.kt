/*
 * Drives a stop search whose rows are either state items (types 14, 12, 15 and 13) or stop rows of
 * type 3, all rendered through one delegation adapter. Each query change cancels the pending
 * request. A blank query then goes back to the type 14 row; any other query shows the loading row
 * and starts a new stop-area search, whose callback replaces the whole list. The fragment passes
 * itself to SearchableFragmentBehaviour when the options menu is built. The adapter belongs to the
 * fragment rather than to the view, so its items survive view re-creation.
 */
package com.`is`.android.views.schedules.stops.v2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.recyclerview.widget.LinearLayoutManager
import com.hannesdorfmann.adapterdelegates4.AdapterDelegatesManager
import com.`is`.android.Contents
import com.`is`.android.Parameters
import com.`is`.android.R
import com.`is`.android.data.remote.response.StopAreasResponse
import com.`is`.android.databinding.SchedulesStopsFragmentBinding
import com.`is`.android.tools.Tools
import com.`is`.android.views.base.behaviour.SearchableFragmentBehaviour
import com.`is`.android.views.schedules.base.IScheduleAdapterItem
import com.`is`.android.views.schedules.base.ScheduleAdapterDelegate
import com.`is`.android.views.schedules.base.ScheduleAdapterItem
import com.`is`.android.views.schedules.base.ScheduleDelegationAdapter
import com.`is`.android.views.schedules.base.ScheduleEmptySearchDelegate
import com.`is`.android.views.schedules.base.ScheduleErrorDelegate
import com.`is`.android.views.schedules.base.ScheduleLoadingDelegate
import com.`is`.android.views.schedules.base.ScheduleSearchDelegate
import com.`is`.android.views.schedules.base.StopAreaViewHolder
import com.`is`.android.views.schedules.nextdepartures.NextDeparturesNavigationHelper
import com.ncapdevi.fragnav.NavigationFragment
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * The Stops page of the schedules tab: the network's stop areas whose name holds what is typed in
 * the toolbar's search, from the back end (rows of type 3); a stop opens its next departures.
 */
class StopsFragment : NavigationFragment(navigationEventsEnabled = false), SearchView.OnQueryTextListener {

    /**
     * StopDelegate only accepts StopsAdapterItem rows that have a stop area, and every other row
     * is left to the remaining delegates.
     */
    private val adapter = ScheduleDelegationAdapter(
        AdapterDelegatesManager<List<IScheduleAdapterItem>>()
            .addDelegate(StopDelegate())
            .addDelegate(ScheduleLoadingDelegate())
            .addDelegate(ScheduleSearchDelegate(R.string.schedules_stop_search_text, R.drawable.ic_stop_point_schedule_around))
            .addDelegate(ScheduleEmptySearchDelegate(R.string.no_stops, R.drawable.ic_stop_point_schedule_around))
            .addDelegate(ScheduleErrorDelegate(null))
    )
    /**
     * The pending request is kept so the next query change can cancel it; a cancelled call reports
     * through onFailure, which then draws nothing, so an older response cannot overwrite a newer
     * list.
     */
    private var search: Call<StopAreasResponse>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
        // The initial row is set before any view exists, which works because the adapter is a
        // field.
        show(listOf(ScheduleAdapterItem(14)))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        SchedulesStopsFragmentBinding.inflate(inflater, container, false).apply {
            recycleStops.layoutManager = LinearLayoutManager(context)
            recycleStops.adapter = adapter
        }.root

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.lines_menu, menu)
        SearchableFragmentBehaviour(this, menu, R.string.schedules_search_stop_hint)
    }

    override fun onQueryTextSubmit(query: String) = false

    override fun onQueryTextChange(newText: String): Boolean {
        search?.cancel()
        // An empty or whitespace-only query never reaches the back end and restores the type 14
        // row.
        if (newText.isBlank()) {
            show(listOf(ScheduleAdapterItem(14)))
            return false
        }
        show(listOf(ScheduleAdapterItem(12)))
        // The search uses the network from Parameters and the sub-network list from Contents. The
        // call is assigned to search before it is enqueued, so the next change can cancel it.
        search = Contents.get().instantServicev3.getStopAreas(Parameters.getNetwork(requireContext()), Contents.get().subNetworkListForWS,
            null, Tools.scholar(requireContext()), 50, newText, null, null).apply {
            enqueue(object : Callback<StopAreasResponse> {
                override fun onResponse(call: Call<StopAreasResponse>, response: Response<StopAreasResponse>) {
                    // The body is mapped before isSuccessful is checked. A failed response is
                    // passed to onFailure with its message, and a successful one with no body or
                    // no stop areas shows the type 15 row.
                    val stops = response.body()?.stopareas.orEmpty().map { StopsAdapterItem(3, it) }
                    if (!response.isSuccessful) onFailure(call, IllegalStateException(response.message()))
                    else show(stops.ifEmpty { listOf(ScheduleAdapterItem(15)) })
                }

                override fun onFailure(call: Call<StopAreasResponse>, t: Throwable) {
                    // A cancelled call means a newer query or a blank text has already replaced
                    // the list, so nothing is shown; any other failure shows the error row with
                    // the generic message.
                    if (!call.isCanceled) show(listOf(ScheduleAdapterItem(13, R.drawable.ic_no_result, R.string.error_generic)))
                }
            })
        }
        return false
    }

    private fun show(items: List<IScheduleAdapterItem>) {
        adapter.setItems(items)
        // The whole list is replaced each time, so a full data-set notification is used.
        adapter.notifyDataSetChanged()
    }

    /** A stop's row, its name above the city and modes, which opens the stop's next departures. */
    private inner class StopDelegate : ScheduleAdapterDelegate<StopsAdapterItem, StopAreaViewHolder>() {
        override fun isForViewType(item: IScheduleAdapterItem, items: MutableList<IScheduleAdapterItem>, position: Int) =
            item is StopsAdapterItem && item.stopArea != null

        override fun onCreateViewHolder(parent: ViewGroup) =
            StopAreaViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.schedules_stops_item_v2, parent, false))

        override fun onBindViewHolder(item: StopsAdapterItem, viewHolder: StopAreaViewHolder, payloads: List<Any>) {
            val stop = item.stopArea!!
            viewHolder.bindView(item)
            // The name is set after bindView, so this value is the one the row ends up showing.
            viewHolder.itemView.findViewById<TextView>(R.id.name).text = stop.name
            viewHolder.itemView.setOnClickListener {
                // The stop's next departures are opened by its id, name and coordinates, with the
                // first argument passed as null.
                NextDeparturesNavigationHelper.launchFragment(requireActivity(), null, stop.id, stop.name, stop.lat, stop.lon)
            }
        }

        override fun getSection(item: IScheduleAdapterItem) = -1
    }

    companion object {
        fun newInstance() = StopsFragment()
    }
}
