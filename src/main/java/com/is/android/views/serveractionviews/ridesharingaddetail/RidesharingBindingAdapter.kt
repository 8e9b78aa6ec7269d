package com.`is`.android.views.serveractionviews.ridesharingaddetail

import android.graphics.Color
import android.widget.TextView
import androidx.databinding.BindingAdapter
import com.`is`.android.R
import java.text.DecimalFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Binding adapters of the ride-sharing ad rows (maas_ridesharing_ad_item).
 */
object RidesharingBindingAdapter {

    /** Shows the hour of the ad's departure or arrival, as the route results do (HH'h'mm). */
    @BindingAdapter("ridesharingDate")
    @JvmStatic
    fun date(view: TextView, date: Date?) {
        view.text = date?.let { SimpleDateFormat("HH'h'mm", Locale.getDefault()).format(it) }
    }

    /** Shows the price in euros, in the operator's colour when it has one. */
    @BindingAdapter(value = ["ridesharingPrice", "ridesharingPriceColor"])
    @JvmStatic
    fun ridesharingPrice(view: TextView, price: Double, primaryColor: String?) {
        view.text = view.resources.getString(R.string.euro_price_text, DecimalFormat("0.00").format(price))
        primaryColor?.let { view.setTextColor(Color.parseColor(it)) }
    }
}
