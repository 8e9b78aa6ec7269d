package com.calberio.route.ui.result

import android.content.res.Resources
import android.view.View
import android.widget.TextView
import androidx.databinding.BindingAdapter
import com.calberio.route.R
import com.calberio.route.data.journey.model.JourneyItem
import com.`is`.android.sharedextensions.toString
import java.math.BigDecimal
import java.math.RoundingMode
import java.text.DecimalFormat
import java.util.Date

/**
 * Binding adapters to use in data bindings associated.
 */
object ResultDatabindingAdapters {

    /**
     * Formats the given [date] to HH'h'mm and displays it into the [TextView]
     */
    @BindingAdapter("routeResult_startTime")
    @JvmStatic
    fun startDateTime(view: TextView, date: Date) {
        view.text = date.toString("HH'h'mm")
    }

    /**
     * Formats the given [date] to HH'h'mm and displays it into the [TextView]
     */
    @BindingAdapter("routeResult_endTime")
    @JvmStatic
    fun endDateTime(view: TextView, date: Date) {
        view.text = date.toString("HH'h'mm")
    }

    /**
     * Formats the given [JourneyItem.Result.Route.JourneyItemRoute.duration] and displays it as a duration
     * into the [TextView].
     *
     * @param view target [TextView]
     * @param duration Route duration in seconds
     */
    @BindingAdapter("routeResult_full_duration")
    @JvmStatic
    fun routeFullDurationTime(view: TextView, duration: Int?) {
        // Null and negative durations leave the previous text in place instead of clearing it.
        duration?.takeIf { it >= 0 }?.let {
            view.text = formatDurationToDisplay(view.resources, it)
        }
    }

    /**
     * Formats the given [JourneyItem.Result.Route.JourneyItemRoute.cost] to a String and displays it
     * into the [TextView].
     *
     * If cost is 0, R.string.free will be displayed, else the cost in R.string.euro_price_text is displayed
     */
    @BindingAdapter("routeResult_cost")
    @JvmStatic
    fun routeCost(view: TextView, cost: Int?) {
        cost?.let {
            if (it == 0) {
                view.text = view.resources.getString(R.string.free)
                view.visibility = View.VISIBLE
            } else {
                view.text = view.resources.getString(R.string.euro_price_text, formatPrice(it))
                view.visibility = View.VISIBLE
            }
        } ?: kotlin.run { view.visibility = View.GONE }
    }

    private fun formatPrice(cost: Int): String {
        val initPrice = BigDecimal(cost.toDouble().toString())
        // Cost is in cents: 1250 gives 12.500. Dividing an Int by 100 always ends within two
        // decimals, so the UNNECESSARY rounding never throws.
        val price = initPrice.divide(BigDecimal("100"), 3, RoundingMode.UNNECESSARY)
        // Remainder against 100 tells whole euro prices apart: 1200 leaves 0 and prints "12", 1250
        // prints "12.50".
        val cents = initPrice.remainder(BigDecimal("100"))
        val nf = if (cents.compareTo(BigDecimal.ZERO) == 0) DecimalFormat("0") else DecimalFormat("0.00")
        nf.isDecimalSeparatorAlwaysShown = false // Remove useless dot for whole prices
        return nf.format(price)
    }

    /**
     * Formats the given distance in meters to a String and displays it into the [TextView].
     *
     * The [TextView] is hidden when the distance is not positive.
     */
    @BindingAdapter("routeResult_distance")
    @JvmStatic
    fun routeDistance(view: TextView, distance: Double) {
        if (distance > 0) {
            view.visibility = View.VISIBLE
            view.text = formatDistance(view.resources, distance)
        } else {
            view.visibility = View.GONE
        }
    }

    @BindingAdapter("route_criterion")
    @JvmStatic
    fun criterion(view: TextView, criterion: JourneyItem.Result.Route.Criterion ) {
        val stringResId = when (criterion) {
            JourneyItem.Result.Route.Criterion.BIKE_FASTER -> R.string.faster_route
            JourneyItem.Result.Route.Criterion.BIKE_SAFER -> R.string.safest_route
            JourneyItem.Result.Route.Criterion.BIKE_RECOMMENDED -> R.string.recommended_route
            else -> null
        }
        // Criteria other than the three bike ones hide the label.
        if (stringResId == null) {
            view.visibility = View.GONE
        } else {
            view.text = view.context.getString(stringResId)
            view.visibility = View.VISIBLE
        }
    }

    @BindingAdapter("nbSeats")
    @JvmStatic
    fun nbSeats(view: TextView, nbSeats: Int) {
        view.text = view.resources.getString(R.string.vtc_nb_seats, nbSeats)
    }

    /**
     * Formats a duration in seconds: a generic text above one hour, the minutes below,
     * or a "lower than one minute" text for durations under a minute.
     */
    @JvmStatic
    fun formatDurationToDisplay(res: Resources, timeInSec: Int): String {
        val minuteUnit = res.getString(R.string.suffix_unit_minutes)
        val lowerDuration = res.getString(R.string.lower_time_duration)
        // Example: 3725 s gives hours 1, minutes 2, seconds 5; any duration of one hour or more
        // shows only the generic above hour text.
        val minutes = timeInSec / 60 % 60
        val hours = timeInSec / 3600
        val seconds = timeInSec % 60
        val sb = StringBuilder()
        if (hours > 0) {
            sb.append(res.getString(R.string.duration_above_hour))
        } else {
            if (minutes > 0) {
                // Here hours is always 0, so the zero padding and the unit check after it never
                // change the output.
                if (hours > 0 && minutes < 10) {
                    sb.append("0")
                }
                sb.append(minutes)
                if (hours <= 0) {
                    sb.append(" ")
                    sb.append(minuteUnit)
                }
            }
            // Under a minute shows the lower duration text with the minute unit; exactly 0 s
            // returns an empty string.
            if (hours <= 0 && minutes <= 0 && seconds > 0) {
                sb.append(lowerDuration)
                sb.append(" ")
                sb.append(minuteUnit)
            }
        }
        return sb.toString()
    }

    /**
     * Formats a distance in meters, in meters below one kilometer and in kilometers above.
     */
    private fun formatDistance(res: Resources, distanceInMeters: Double, spaceBefore: Boolean = false): String {
        var result = if (spaceBefore) " " else ""
        // Distances from 0 up to 1 m yield only the optional space; 999.9 m is shown truncated as
        // 999, and 1500 m passes 1.5 to the km string.
        if (distanceInMeters > 1 && distanceInMeters < 1000) {
            result += res.getString(R.string.m_value, distanceInMeters.toInt())
        } else if (distanceInMeters >= 1000) {
            result += res.getString(R.string.km_value, distanceInMeters / 1000f)
        }
        return result
    }

}
