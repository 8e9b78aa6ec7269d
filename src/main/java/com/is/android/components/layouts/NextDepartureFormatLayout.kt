package com.`is`.android.components.layouts

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.`is`.android.R
import com.`is`.android.databinding.NextDepartureFormatLayoutBinding

/**
 * The toolbar switch between the two ways of showing next departures: waiting minutes (the default
 * format) or clock times. The button names the format a click switches to.
 */
class NextDepartureFormatLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    interface NextDepartureFormatCallback {
        fun onChangeFormatClicked(isDefaultFormat: Boolean)
    }

    private val binding = NextDepartureFormatLayoutBinding.inflate(LayoutInflater.from(context), this, true)

    fun initView(callback: NextDepartureFormatCallback, isDefaultFormat: Boolean) {
        var minutes = isDefaultFormat
        showSwitchTo(minutes)
        binding.nextDepartureFormatButton.setOnClickListener {
            minutes = !minutes
            showSwitchTo(minutes)
            callback.onChangeFormatClicked(minutes)
        }
    }

    private fun showSwitchTo(minutesShown: Boolean) {
        binding.nextDepartureFormatButton.setText(if (minutesShown) R.string.next_departures_show_times else R.string.next_departures_show_minutes)
    }
}
