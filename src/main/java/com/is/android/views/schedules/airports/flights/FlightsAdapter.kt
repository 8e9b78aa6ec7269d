/*
 * Builds two RecyclerView adapters, one for departures and one for arrivals, each an
 * AsyncListDifferDelegationAdapter that diffs submitted lists off the main thread. Each public
 * factory pairs a diff callback with one item delegate from its private builder. The delegate
 * inflates a data-binding item layout and hands the whole FlightSchedule item to the layout's data
 * variable, leaving any field formatting to the layout.
 */
package com.`is`.android.views.schedules.airports.flights

import android.content.Context
import android.view.LayoutInflater

import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter
import com.calberio.core.util.adapters.AdapterBuilder
import com.calberio.core.util.adapters.AdapterDelegateDataBuilder
import com.`is`.android.data.schedules.model.FlightSchedule
import com.`is`.android.databinding.FlightScheduleArrivalItemBinding
import com.`is`.android.databinding.FlightScheduleDepartureItemBinding

/**
 * The context is used only to obtain the LayoutInflater passed to build.
 */
fun flightDepartureAdapter(context: Context): AsyncListDifferDelegationAdapter<FlightSchedule.Departure> {
    return AdapterBuilder<FlightSchedule.Departure>().apply {
        // FlightDepartureDiff is what a newly submitted list is compared with to decide which rows
        // changed.
        diffCallback(FlightDepartureDiff)
        withDataView(flightDepartureDelegate())
    }.build(LayoutInflater.from(context))
}

private fun flightDepartureDelegate(): AdapterDelegateDataBuilder<FlightSchedule.Departure, FlightSchedule.Departure, FlightScheduleDepartureItemBinding> {
    return AdapterDelegateDataBuilder<FlightSchedule.Departure, FlightSchedule.Departure, FlightScheduleDepartureItemBinding>().apply {
        // attachToParent is false because the RecyclerView attaches item views itself, and
        // attaching here as well would give the view a second parent.
        bindBinding { inflater, parent ->
            FlightScheduleDepartureItemBinding.inflate(inflater, parent, false)
        }
        // The third lambda argument is unused, and each bind simply replaces the layout's data
        // variable with the row's item.
        bindLayout { item, binding, _ ->
            binding.data = item
        }
    }
}

fun flightArrivalAdapter(context: Context): AsyncListDifferDelegationAdapter<FlightSchedule.Arrival> {
    return AdapterBuilder<FlightSchedule.Arrival>().apply {
        // The arrival adapter has the same structure as the departure one, with FlightArrivalDiff
        // and the arrival item layout.
        diffCallback(FlightArrivalDiff)
        withDataView(flightArrivalDelegate())
    }.build(LayoutInflater.from(context))
}

private fun flightArrivalDelegate(): AdapterDelegateDataBuilder<FlightSchedule.Arrival, FlightSchedule.Arrival, FlightScheduleArrivalItemBinding> {
    return AdapterDelegateDataBuilder<FlightSchedule.Arrival, FlightSchedule.Arrival, FlightScheduleArrivalItemBinding>().apply {
        bindBinding { inflater, parent ->
            FlightScheduleArrivalItemBinding.inflate(inflater, parent, false)
        }
        bindLayout { item, binding, _ ->
            binding.data = item
        }
    }
}
