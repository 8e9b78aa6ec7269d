package com.`is`.android.views.schedules.airports.flights

import androidx.recyclerview.widget.DiffUtil
import com.`is`.android.data.schedules.model.FlightSchedule

/** Two departures are the same flight when their flight ids match. */
object FlightDepartureDiff : DiffUtil.ItemCallback<FlightSchedule.Departure>() {
    override fun areItemsTheSame(oldItem: FlightSchedule.Departure, newItem: FlightSchedule.Departure) =
        oldItem.flight.id == newItem.flight.id

    override fun areContentsTheSame(oldItem: FlightSchedule.Departure, newItem: FlightSchedule.Departure) = oldItem == newItem
}

/** Two arrivals are the same flight when their flight ids match. */
object FlightArrivalDiff : DiffUtil.ItemCallback<FlightSchedule.Arrival>() {
    override fun areItemsTheSame(oldItem: FlightSchedule.Arrival, newItem: FlightSchedule.Arrival) =
        oldItem.flight.id == newItem.flight.id

    override fun areContentsTheSame(oldItem: FlightSchedule.Arrival, newItem: FlightSchedule.Arrival) = oldItem == newItem
}
