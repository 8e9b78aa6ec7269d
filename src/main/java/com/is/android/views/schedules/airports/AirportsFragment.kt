/*
 * Lists the network's airports from AirportsViewModel in a RecyclerView with pull-to-refresh, and
 * opens FlightsDetailFragment for the airport tapped. The view model's airportList fills the
 * adapter and toggles an empty text, onLoading drives the refresh spinner, and onError empties the
 * list and shows an error text. The observers are tied to the view's lifecycle, so they stop with
 * the view.
 */
package com.`is`.android.views.schedules.airports

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.calberio.sdk.result.EventObserver
import com.`is`.android.R
import com.`is`.android.data.schedules.model.Airport
import com.`is`.android.databinding.AirportItemBinding
import com.`is`.android.databinding.AirportsFragmentBinding
import com.`is`.android.views.schedules.airports.flights.FlightsDetailFragment
import com.ncapdevi.fragnav.NavigationFragment
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The airports of the network (the schedules' flights tab); one opens its departures and arrivals.
 */
class AirportsFragment : NavigationFragment() {

    private val viewModel: AirportsViewModel by viewModel()
    private lateinit var binding: AirportsFragmentBinding
    /**
     * Built with the fragment, before any view exists, so one adapter serves every view the
     * fragment creates; a tap passes the airport's id and name to the flights page.
     */
    private val adapter = AirportAdapter { airport ->
        findNavController().navigate(FlightsDetailFragment.newInstance(airport.id, airport.name))
    }

    init {
        // A tab of the schedules pager: it tells the navigation nothing itself.
        navigationEventsEnabled = false
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = AirportsFragmentBinding.inflate(inflater, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.setViewModel(viewModel)
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.recyclerView.adapter = adapter
        binding.refreshLayout.setOnRefreshListener { viewModel.refreshAirports() }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.airportList.observe(viewLifecycleOwner, Observer {
            adapter.airports = it
            // The text is set again for each list, so an error text shown before is replaced once
            // a list comes; it is only visible when the list is empty.
            binding.emptyView.setText(R.string.no_airport)
            binding.emptyView.visibility = if (it.isEmpty()) View.VISIBLE else View.GONE
        })
        viewModel.onLoading.observe(viewLifecycleOwner, EventObserver { binding.refreshLayout.isRefreshing = it })
        viewModel.onError.observe(viewLifecycleOwner, EventObserver {
            // An error clears the rows, so the error text does not sit under airports from an
            // earlier load.
            adapter.airports = emptyList()
            binding.emptyView.setText(R.string.error_generic)
            binding.emptyView.visibility = View.VISIBLE
        })
    }

    private class AirportAdapter(private val onClick: (Airport) -> Unit) : RecyclerView.Adapter<AirportAdapter.Holder>() {
        class Holder(val binding: AirportItemBinding) : RecyclerView.ViewHolder(binding.root)

        /**
         * Each new list redraws every row, since no diff is computed.
         */
        var airports: List<Airport> = emptyList()
            set(value) {
                field = value
                notifyDataSetChanged()
            }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            Holder(AirportItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

        override fun getItemCount() = airports.size

        override fun onBindViewHolder(holder: Holder, position: Int) {
            val airport = airports[position]
            holder.binding.setData(airport)
            holder.binding.executePendingBindings()
            // The listener captures the airport bound here, so a recycled row opens the airport it
            // shows now.
            holder.itemView.setOnClickListener { onClick(airport) }
        }
    }

    companion object {
        fun newInstance() = AirportsFragment()
    }
}
