/*
 * Inflates two radio buttons into a horizontal radio group, one for current disruptions and one
 * for future ones. Callers check, read and enable either button with booleans instead of view ids.
 */
package com.`is`.android.views.disruptions

import android.content.Context
import android.util.AttributeSet
import android.widget.RadioButton
import android.widget.RadioGroup
import com.`is`.android.R

/**
 * The choice between the disruptions going on now and those to come.
 */
class DisruptionsTimeFilterLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    RadioGroup(context, attrs) {

    private val currentButton: RadioButton
    private val futureButton: RadioButton

    init {
        orientation = HORIZONTAL
        inflate(context, R.layout.disruptions_time_filter_layout, this)
        currentButton = findViewById(R.id.time_filter_current_radio_button)!!
        futureButton = findViewById(R.id.time_filter_future_radio_button)!!
    }

    /**
     * Checking one button's id unchecks the other, because the group allows only one choice.
     */
    fun checkItem(current: Boolean) = check(if (current) currentButton.id else futureButton.id)

    /**
     * False when neither button is checked, since the group then reports -1.
     */
    fun isCurrentChecked(): Boolean = checkedRadioButtonId == currentButton.id

    fun enableItems(enableCurrentItem: Boolean, enableFutureItem: Boolean) {
        currentButton.isEnabled = enableCurrentItem
        futureButton.isEnabled = enableFutureItem
    }
}
