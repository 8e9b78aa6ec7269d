/*
 * Static binding adapters that data-binding layouts call by attribute name to turn around-me
 * values into text, visibility and images. Every count goes through one helper that shows a plural
 * string for zero and above and hides the view when the count is negative. Icons go to the core
 * adapter, which gets only the operator's logo url, or to the line icon loader, which gets empty
 * strings in place of nulls.
 */
package com.calberio.homearoundme.ui.aroundme.adapter

import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.databinding.BindingAdapter
import com.calberio.core.data.transport.getModeName
import com.calberio.core.util.LineIconLoader
import com.calberio.homearoundme.R
import com.calberio.model.core.data.network.AppNetwork
import com.calberio.model.core.data.transport.Modes
import com.`is`.android.sharedextensions.parseColor
import com.calberio.core.ui.AroundMeDataBindingAdapters as CoreAroundMeDataBindingAdapters

/**
 * The binding adapters of the around-me cards: distance, counts, names, and mode or line icons.
 */
object AroundMeDataBindingAdapters {

    /** "120 m" under a kilometre, "1.4 km" above. */
    @JvmStatic
    @BindingAdapter("distance")
    fun distance(view: TextView, distance: Int) {
        // For example 999 gives "999" through m_value, and 1400 gives "1.4" through km_value; the
        // format uses the default locale, so the decimal separator can be a comma.
        view.text = if (distance < 1000) view.context.getString(R.string.m_value, distance.toString())
        else view.context.getString(R.string.km_value, "%.1f".format(distance / 1000.0))
    }

    /**
     * Only the operator's logo url reaches the core adapter, and a null brand passes null.
     */
    @JvmStatic
    @BindingAdapter(value = ["dataIcon", "dataIconColor", "dataBrand"], requireAll = false)
    fun setIconFromIconColorAndOperator(view: ImageView, @DrawableRes iconRes: Int, @ColorRes colorRes: Int, brand: AppNetwork.Operator?) =
        CoreAroundMeDataBindingAdapters.setIconFromIconColorAndOperator(view, iconRes, colorRes, brand?.logoUrl)

    /** The operator's name when the place has one, else the place's own name. */
    @JvmStatic
    @BindingAdapter(value = ["brand", "name"], requireAll = false)
    fun setBrandNameOrOperatorNameOrDataName(view: TextView, brand: AppNetwork.Operator?, name: String?) {
        // A brand whose name is null also falls back to name.
        view.text = brand?.name ?: name
    }

    @JvmStatic
    @BindingAdapter("modeName")
    fun modeName(view: TextView, mode: Modes) {
        val res = mode.getModeName()
        // A null result clears the text instead of leaving the previous one.
        if (res != null) view.setText(res) else view.text = null
    }

    @JvmStatic
    @BindingAdapter("stopName")
    fun stopName(view: TextView, name: String?) {
        view.text = name
    }

    @JvmStatic
    @BindingAdapter("capacity")
    fun capacity(view: TextView, capacity: Int) = quantity(view, R.plurals.around_me_capacity, capacity)

    @JvmStatic
    @BindingAdapter("bikes")
    fun bikes(view: TextView, bikes: Int) = quantity(view, R.plurals.around_me_capacity_bike, bikes)

    @JvmStatic
    @BindingAdapter("stands")
    fun stands(view: TextView, stands: Int) = quantity(view, R.plurals.around_me_capacity_stand, stands)

    /**
     * Uses the same plural strings as stands.
     */
    @JvmStatic
    @BindingAdapter("secureStand")
    fun secureStand(view: TextView, stands: Int) = quantity(view, R.plurals.around_me_capacity_stand, stands)

    /** The free places of a park known in real time; hidden otherwise. */
    @JvmStatic
    @BindingAdapter(value = ["available", "availableParks"])
    fun availableParks(view: TextView, available: Boolean, availableParks: Int) {
        view.visibility = if (available) View.VISIBLE else View.GONE
        // Text is only written while the view is shown, so a hidden view keeps its old text.
        if (available) view.text = view.resources.getQuantityString(R.plurals.around_me_capacity, availableParks, availableParks)
    }

    @JvmStatic
    @BindingAdapter(value = ["lineNumber", "lineColor", "lineTextColor", "lineId", "lineOperatorId", "lineImageTimestamp"], requireAll = false)
    fun lineIcon(view: ImageView, number: String?, color: String?, textColor: String?, lineId: String?, operatorId: String?, imageTimestamp: String?) {
        // Null strings become empty, and the colours are parsed with white as the background
        // default and black as the text default.
        LineIconLoader.instance.loadLineDrawable(
            view.context,
            lineId = lineId.orEmpty(),
            operatorId = operatorId.orEmpty(),
            imageTimestamp = imageTimestamp.orEmpty(),
            backgroundColor = color.parseColor(Color.WHITE),
            textColor = textColor.parseColor(Color.BLACK),
            name = number.orEmpty(),
            imageView = view,
        )
    }

    /** A count shown when there is something to count, hidden otherwise. */
    private fun quantity(view: TextView, plurals: Int, count: Int) {
        // 0 is still shown, and only negative counts, such as -1, hide the view and leave its text
        // untouched.
        view.visibility = if (count >= 0) View.VISIBLE else View.GONE
        if (count >= 0) view.text = view.resources.getQuantityString(plurals, count, count)
    }
}
