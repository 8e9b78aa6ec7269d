package com.calberio.core.util

import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.widget.ImageViewCompat
import androidx.databinding.BindingAdapter
import com.calberio.core.R
import com.calberio.core.data.type.ColorResource
import com.calberio.core.data.type.StringResource
import com.calberio.sdk.models.menu.ISMenuItem
import com.google.android.material.card.MaterialCardView
import com.`is`.android.tools.FormatTools
import java.util.Locale

/**
 * The binding adapters of the core's layouts and of the features' layouts that show core types.
 */
object DataBindingAdapters {

    @JvmStatic
    @BindingAdapter("showHide")
    fun showHide(view: View, show: Boolean) {
        view.visibility = if (show) View.VISIBLE else View.GONE
    }

    @JvmStatic
    @BindingAdapter("imageDrawable")
    fun setImageDrawable(view: ImageView, drawable: Drawable?) {
        view.setImageDrawable(drawable)
    }

    /** A null resource clears the image. */
    @JvmStatic
    @BindingAdapter("src")
    fun bindSrc(view: ImageView, drawableRes: Int?) {
        if (drawableRes == null || drawableRes == 0) view.setImageDrawable(null) else view.setImageResource(drawableRes)
    }

    /** Corner radius of a card; other views keep their shape. */
    @JvmStatic
    @BindingAdapter("radius")
    fun radius(view: View, radius: Float) {
        if (view is MaterialCardView) view.radius = radius
    }

    @JvmStatic
    @BindingAdapter("textResource")
    fun bindText(view: TextView, text: StringResource?) {
        view.text = text?.getString(view.context)
    }

    /** The strings of the resources, joined by the separator; none gives no text. */
    @JvmStatic
    @BindingAdapter("textResources", "separator")
    fun bindText(view: TextView, textRes: Set<Int>?, separator: String) {
        view.text = textRes?.joinToString(separator) { view.context.getString(it) }
    }

    @JvmStatic
    @BindingAdapter("textColorResource")
    fun bindTextColor(view: TextView, color: ColorResource?) {
        color?.let { view.setTextColor(it.getColor(view.context)) }
    }

    /** The string resource with a capital first letter; 0 gives no text. */
    @JvmStatic
    @BindingAdapter("textCapitalized")
    fun bindTextCapitalized(view: TextView, textRes: Int) {
        view.text = if (textRes == 0) null else view.context.getString(textRes)
            .replaceFirstChar { if (it.isLowerCase()) it.titlecase(Locale.getDefault()) else it.toString() }
    }

    /** The string resource, hidden (GONE) when there is none. */
    @JvmStatic
    @BindingAdapter("itemTextRes")
    fun bindItemTextRes(view: TextView, textRes: Int?) {
        if (textRes == null || textRes == 0) {
            view.visibility = View.GONE
        } else {
            view.setText(textRes)
            view.visibility = View.VISIBLE
        }
    }

    /** A menu item's icon resource; the item's image URL, bound after it, may replace it. */
    @JvmStatic
    @BindingAdapter("itemImgSrc")
    fun bindItemImgSrc(view: AppCompatImageView, item: ISMenuItem) {
        item.imageResId?.let { view.setImageResource(it) }
    }

    @JvmStatic
    @BindingAdapter("itemTextColor")
    fun bindItemTextColor(view: TextView, @ColorRes color: Int?) {
        color?.let { view.setTextColor(ContextCompat.getColor(view.context, it)) }
    }

    /** A menu item's title as a string: it replaces the title resource and shows the title. */
    @JvmStatic
    @BindingAdapter("itemTextString")
    fun bindItemTextString(view: TextView, text: String?) {
        if (!text.isNullOrEmpty()) {
            view.text = text
            view.visibility = View.VISIBLE
        }
    }

    @JvmStatic
    @BindingAdapter("backgroundTint")
    fun bindBackgroundTint(view: View, color: ColorResource?) {
        ViewCompat.setBackgroundTintList(view, color?.getColorStateList(view.context))
    }

    /** A distance in metres ("350 m", "1.2 km"). */
    @JvmStatic
    @BindingAdapter("distance")
    fun distance(view: TextView, metres: Double) {
        view.text = FormatTools.formatDistance(metres, true)
    }

    /** Tint of a level icon (battery…): red up to 33 %, orange up to 67 %, green above. */
    @JvmStatic
    @BindingAdapter("percentRealTimeTintColor")
    fun percentRealTimeTintColor(view: ImageView, percent: Int) {
        ImageViewCompat.setImageTintList(view, ColorStateList.valueOf(ContextCompat.getColor(view.context, percentColor(percent))))
    }

    @JvmStatic
    @BindingAdapter("percentRealTimeTextColor")
    fun percentRealTimeTextColor(view: TextView, percent: Int) {
        view.setTextColor(ContextCompat.getColor(view.context, percentColor(percent)))
    }

    @ColorRes
    private fun percentColor(percent: Int): Int = when {
        percent <= 33 -> R.color.real_time_red
        percent <= 67 -> R.color.real_time_orange
        else -> R.color.real_time_green
    }
}
