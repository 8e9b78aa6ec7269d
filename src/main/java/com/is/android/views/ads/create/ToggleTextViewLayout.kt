package com.`is`.android.views.ads.create

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.`is`.android.R
import com.`is`.android.components.view.ridesharingads.CreateAdHourSelectionLayout

/**
 * A day of a regular ad that a click checks or unchecks; the views it toggles (the day's hours)
 * are shown only while it is checked, and setting one of them checks the day.
 */
class ToggleTextViewLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs), CreateAdHourSelectionLayout.HourSetListener {

    val textView: TextView = TextView(context).apply { gravity = Gravity.CENTER }
    private val toggables = ArrayList<View>()
    private var checked = false

    init {
        addView(textView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        setOnClickListener { setChecked(!checked) }
        refresh()
    }

    fun isChecked(): Boolean = checked

    fun setChecked(value: Boolean) {
        checked = value
        refresh()
    }

    fun addTooglable(view: View) {
        toggables.add(view)
        view.visibility = if (checked) View.VISIBLE else View.INVISIBLE
    }

    override fun onHourSet(layout: CreateAdHourSelectionLayout) {
        if (!checked) setChecked(true)
    }

    private fun refresh() {
        setBackgroundColor(ContextCompat.getColor(context, if (checked) R.color.ad_day_checked else R.color.ad_day_unchecked))
        textView.setTextColor(ContextCompat.getColor(context, if (checked) R.color.white else R.color.black))
        toggables.forEach { it.visibility = if (checked) View.VISIBLE else View.INVISIBLE }
    }
}
