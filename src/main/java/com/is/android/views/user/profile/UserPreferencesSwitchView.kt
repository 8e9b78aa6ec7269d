package com.`is`.android.views.user.profile

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import com.`is`.android.R

/**
 * One ride-sharing preference: its icon and label (android:src, android:text) and a switch.
 */
class UserPreferencesSwitchView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {

    private val switch: SwitchCompat

    init {
        inflate(context, R.layout.user_preferences_switch_view, this)
        switch = findViewById(R.id.switch_preference)
        val a = context.obtainStyledAttributes(attrs, intArrayOf(android.R.attr.src, android.R.attr.text))
        findViewById<ImageView>(R.id.ic_preference).setImageDrawable(a.getDrawable(0))
        findViewById<TextView>(R.id.txt_preference).text = a.getText(1)
        a.recycle()
    }

    var isChecked: Boolean
        get() = switch.isChecked
        set(value) {
            switch.isChecked = value
        }

    fun setEditable(editable: Boolean) {
        switch.isEnabled = editable
    }
}
