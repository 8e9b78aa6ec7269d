/*
 * Binding adapters that let layouts set text colors, optional info images and circular icons on
 * views. Each adapter reads only its own bound attributes and writes straight to the passed view,
 * sharing no state. Colors can come either as a parsable color string or as a resource id, and
 * images either as a resource id or a remote URL loaded through Glide.
 */
package com.calberio.core.ui

import android.content.res.ColorStateList
import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.core.widget.ImageViewCompat
import androidx.databinding.BindingAdapter
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.calberio.core.data.transport.getDrawableCircle
import com.`is`.android.sharedextensions.getCompatColor
import com.`is`.android.sharedextensions.getCompatColorList

internal object AroundMeDataBindingAdapters {

	@JvmStatic
	@BindingAdapter(value = ["textColor", "primaryColor"])
	fun textColor(view: TextView, color: Int, primaryColor: String?) {
		// A non-null primaryColor string always wins over the resource id; Color.parseColor throws
		// IllegalArgumentException if the string cannot be parsed.
		primaryColor?.apply {
			view.setTextColor(ColorStateList.valueOf(Color.parseColor(this)))
		} ?: run {
			// Zero means no resource was bound, so with primaryColor also null the current text
			// color is kept.
			if (color != 0) {
				view.setTextColor(view.context.getCompatColorList(color))
			}
		}
	}

	@JvmStatic
	@BindingAdapter(value = ["imageInfo", "imageInfoTint"], requireAll = false)
	fun imageInfo(view: ImageView, image: Int?, imageTint: Int?) {
		// A null image hides the view with GONE rather than leaving an old image visible.
		image?.let {
			view.visibility = View.VISIBLE
			view.setImageResource(image)
		} ?: run {
			view.visibility = View.GONE
		}
		// The tint is applied on its own, even when the image is null and the view is hidden.
		imageTint?.let {
			ImageViewCompat.setImageTintList(view, ColorStateList.valueOf(ContextCompat.getColor(view.context, imageTint)))
		}
	}

	@JvmStatic
	@BindingAdapter(value = ["dataIcon", "dataIconColor", "dataIconUrl"], requireAll = false)
	fun setIconFromIconColorAndOperator(
			view: ImageView,
			@DrawableRes iconRes: Int,
			@ColorRes colorRes: Int,
			imageUrl: String? = null,
	) {
		if (imageUrl != null) {
			Glide.with(view.context)
					.load(imageUrl)
					.apply(RequestOptions.circleCropTransform())
					.apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.AUTOMATIC))
					.into(view)
			// The early return happens only if the view already holds a drawable, whose tint is
			// then cleared; otherwise execution falls through and the circle icon is set too.
			view.drawable?.let {
				DrawableCompat.setTintList(it, null)
				return
			}
		}

		// Reached when imageUrl is null or the view had no drawable after the Glide request.
		view.setImageDrawable(
				getDrawableCircle(
						view.context,
						iconRes,
						view.context.getCompatColor(colorRes),
						null
				)
		)
	}

}
