/*
 * Shows the departures or the arrivals of one airport, whose id and name come from newInstance's
 * arguments. Two adapters are made per view, and the RecyclerView is switched between them when
 * FlightsDetailViewModel emits a mode. Both lists are filled as their data comes, while the empty
 * text follows only the mode shown. The load is asked for once, on first creation, and the refresh
 * gesture asks the view model again.
 */
package com.`is`.android.views.schedules.airports.flights

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.calberio.sdk.result.EventObserver
import com.google.android.material.button.MaterialButton
import com.`is`.android.R
import com.ncapdevi.fragnav.NavigationFragment
import com.ncapdevi.fragnav.ToolbarOptions
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The departures or the arrivals of an airport.
 */
class FlightsDetailFragment : NavigationFragment() {

    private val viewModel: FlightsDetailViewModel by viewModel()

    /**
     * Uses the airport name from the arguments, or the generic flights title when newInstance got
     * a null name.
     */
    override fun hasToolbar() = ToolbarOptions(title = arguments?.getString(ARG_AIRPORT_NAME) ?: getString(R.string.flights))

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.flights_detail_fragment, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val list = view.findViewById<RecyclerView>(R.id.flights_list)!!
        val refresh = view.findViewById<SwipeRefreshLayout>(R.id.flights_refresh_layout)!!
        val empty = view.findViewById<TextView>(R.id.flights_empty_text)!!
        val departures = flightDepartureAdapter(view.context)
        val arrivals = flightArrivalAdapter(view.context)
        list.layoutManager = LinearLayoutManager(view.context)
        // Picks the adapter from the view model's current mode, so a recreated view opens on the
        // mode chosen before.
        list.adapter = if (viewModel.getCurrentFlightMode() == FlightMode.DEPARTURE) departures else arrivals

        // The departures button passes 0 and the arrivals button 1, each with the tapped view.
        view.findViewById<MaterialButton>(R.id.flights_departures)!!.setOnClickListener { viewModel.changeFlightsMode(0, it) }
        view.findViewById<MaterialButton>(R.id.flights_arrivals)!!.setOnClickListener { viewModel.changeFlightsMode(1, it) }
        refresh.setOnRefreshListener { viewModel.refreshSchedules() }

        fun showEmpty(count: Int) {
            empty.setText(R.string.no_flight)
            empty.visibility = if (count == 0) View.VISIBLE else View.GONE
        }
        viewModel.selectedMode.observe(viewLifecycleOwner, EventObserver { mode ->
            list.adapter = if (mode == FlightMode.DEPARTURE) departures else arrivals
            // Counts from the adapter just attached, so switching to an empty mode shows the empty
            // text and switching back hides it.
            showEmpty(if (mode == FlightMode.DEPARTURE) departures.itemCount else arrivals.itemCount)
        })
        viewModel.departuresList.observe(viewLifecycleOwner, Observer {
            departures.items = it
            // A list for the mode not shown fills its adapter quietly; its empty state appears
            // once that mode is picked.
            if (viewModel.getCurrentFlightMode() == FlightMode.DEPARTURE) showEmpty(it.size)
        })
        viewModel.arrivalsList.observe(viewLifecycleOwner, Observer {
            arrivals.items = it
            if (viewModel.getCurrentFlightMode() == FlightMode.ARRIVAL) showEmpty(it.size)
        })
        viewModel.onLoading.observe(viewLifecycleOwner, EventObserver { refresh.isRefreshing = it })
        // The error text replaces the empty text, but the rows already shown stay.
        viewModel.onError.observe(viewLifecycleOwner, EventObserver {
            empty.setText(R.string.error_generic)
            empty.visibility = View.VISIBLE
        })
        // Skipped on recreation; newInstance always puts the id, which the !! relies on.
        if (savedInstanceState == null) viewModel.getSchedulesFor(requireArguments().getString(ARG_AIRPORT_ID)!!)
    }

    companion object {
        private const val ARG_AIRPORT_ID = "airport_id"
        private const val ARG_AIRPORT_NAME = "airport_name"

        fun newInstance(airportId: String, airportName: String?) = FlightsDetailFragment().apply {
            arguments = Bundle().apply {
                putString(ARG_AIRPORT_ID, airportId)
                putString(ARG_AIRPORT_NAME, airportName)
            }
        }
    }
}
