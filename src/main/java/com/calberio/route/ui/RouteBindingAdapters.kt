package com.calberio.route.ui

import android.graphics.Color
import android.widget.ImageView
import androidx.annotation.DrawableRes
import androidx.databinding.BindingAdapter
import com.calberio.core.util.LineIconLoader
import com.`is`.android.sharedextensions.parseColor

/**
 * Binding adapters of the route results' line rows.
 */
object RouteBindingAdapters {

    /** The line's icon: its image from the server, else its number on the line's colours. */
    @JvmStatic
    @BindingAdapter(value = ["routeLineNumber", "routeLineColor", "routeLineTextColor", "routeLineId", "routeLineImageTimestamp", "routeLineOperatorId"], requireAll = false)
    fun routeLineIcon(view: ImageView, number: String?, color: String?, textColor: String?, lineId: String?, imageTimestamp: String?, operatorId: String?) {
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

    /** Shows the drawable resource [resId]; 0 clears the image. */
    @JvmStatic
    @BindingAdapter("imageResource")
    fun setImageViewResource(view: ImageView, @DrawableRes resId: Int) {
        view.setImageResource(resId)
    }
}
