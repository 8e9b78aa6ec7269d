/*
 * Turns a route whose first step is a taxi into a parcelable summary. It formats the shortest and
 * longest trip times, works out departure and latest arrival hours, and maps each ride's driver to
 * a TaxiDriver.
 */
package com.calberio.route.data.taxi.model

import android.content.res.Resources
import android.os.Parcelable
import com.calberio.core.util.date.CoreFormatTools
import com.calberio.route.data.journey.model.JourneyItem
import java.util.Calendar
import kotlinx.android.parcel.Parcelize


@Parcelize
data class TaxiItem(
    val duration: DurationItem,
    val drivers: List<TaxiDriver>,
) : Parcelable




fun JourneyItem.Result.Route.toTaxiTem(resource: Resources): TaxiItem {
    // Throws IllegalStateException when steps is empty or the first step is not a Taxi.
    val taxi = steps.firstOrNull() as? JourneyItem.Result.Route.Step.Taxi
        ?: throw IllegalStateException("Not a taxi")

    val minDuration = CoreFormatTools.formatDurationToDisplay(taxi.minTime.toLong(), resource)
    val maxDuration = CoreFormatTools.formatDurationToDisplay(taxi.maxTime.toLong(), resource)

    // Equal formatted texts collapse to one approximate value, so if both format as "10 min" the
    // result is "~ 10 min".
    val durations = if (minDuration == maxDuration) {
        // same value
        "~ $maxDuration"
    } else {
        // min - max duration
        "$minDuration ~ $maxDuration"
    }

    val departureCalendar = Calendar.getInstance().apply {
        time = this@toTaxiTem.departureDatetime
    }
    // Arrival adds maxTime as seconds, so it is the latest estimate: departing at 10:00 with
    // maxTime 900 gives 10:15.
    departureCalendar.add(Calendar.SECOND, taxi.maxTime)

    val departure = CoreFormatTools.getHours(this@toTaxiTem.departureDatetime)
    val arrival = CoreFormatTools.getHours(departureCalendar.time)

    val durationItem = DurationItem(
        start = departure,
        end = arrival,
        duration = durations
    )

    // One driver per ride, with the driver's association shown as the company.
    val drivers = taxi.rides.map {
        TaxiDriver(
            name = it.driver.name,
            phone = it.driver.phoneNumber,
            city = it.driver.city,
            company = it.driver.association
        )
    }

    return TaxiItem(
        duration = durationItem,
        drivers = drivers
    )
}
