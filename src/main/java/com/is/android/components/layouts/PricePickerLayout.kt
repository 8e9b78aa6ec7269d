package com.`is`.android.components.layouts

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import com.`is`.android.domain.trip.results.pathinfo.RoadInfos
import com.`is`.android.tools.Tools
import kotlin.math.roundToInt

/**
 * The price of a ride-sharing seat, in hundredths: minus and plus buttons around the amount. The
 * route's suggested price sets it first; it stays at zero or more.
 */
class PricePickerLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    var currentValue: Int = NO_PRICE
    private val minus = Button(context).apply { text = "-" }
    private val plus = Button(context).apply { text = "+" }
    private val amount = TextView(context).apply { gravity = Gravity.CENTER }

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        addView(minus)
        addView(amount, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        addView(plus)
        minus.setOnClickListener { change(-STEP) }
        plus.setOnClickListener { change(STEP) }
        refreshText()
    }

    fun hasPrice(): Boolean = currentValue != NO_PRICE

    /** Takes the route's suggested price (in currency units) while no price has been set. */
    fun setRoadInfos(roadInfos: RoadInfos?) {
        if (roadInfos == null || hasPrice()) return
        currentValue = (roadInfos.suggestedPrice * 100).roundToInt().coerceAtLeast(0)
        refreshText()
    }

    fun refreshText() {
        amount.text = if (hasPrice()) Tools.getPrice(null, currentValue) else "-"
    }

    fun enablePicker() = setPickerEnabled(true)

    fun disablePicker() = setPickerEnabled(false)

    private fun setPickerEnabled(enabled: Boolean) {
        minus.isEnabled = enabled
        plus.isEnabled = enabled
        amount.isEnabled = enabled
    }

    private fun change(delta: Int) {
        currentValue = ((if (hasPrice()) currentValue else 0) + delta).coerceAtLeast(0)
        refreshText()
    }

    private companion object {
        const val NO_PRICE = -1
        const val STEP = 50
    }
}
