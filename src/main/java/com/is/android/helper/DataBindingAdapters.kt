/*
 * Styles menu rows from layouts through data binding, where each adapter runs when its attribute
 * is set on a view. Each one reads an ISMenuItem or its SectionType and sets the image, the text
 * size, the divider colour and margins, or the container padding. The adapters share no state, and
 * the layout chooses which ones run.
 */
package com.`is`.android.helper

import android.os.Build
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.databinding.BindingAdapter
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.calberio.sdk.models.menu.ISMenuItem
import com.`is`.android.R

/**
 * Data binding adapters used in the layout.xml
 */
object DataBindingAdapters {

    @JvmStatic
    @BindingAdapter("itemImgUrl")
    fun bindItemImgUrl(img: AppCompatImageView, item: ISMenuItem) {
        // The view is hidden only when there is neither a URL nor a resource id, so an item with
        // only a resource id stays visible.
        if (item.imageUrl.isNullOrEmpty() && item.imageResId == null) {
            img.visibility = View.GONE
        } else {
            img.visibility = View.VISIBLE
        }

        // Only a non-null URL starts a Glide load. A failed load shows ic_user_image, and the
        // result is cropped to a circle.
        if (item.imageUrl != null) {
            // imageTintList exists only from API 21, so older devices keep any tint.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                // Remote images are shown without tint
                img.imageTintList = null
            }

            Glide.with(img.context)
                .load(item.imageUrl)
                .error(R.drawable.ic_user_image)
                .apply(RequestOptions.circleCropTransform())
                .into(img)
        }
    }

    @JvmStatic
    @BindingAdapter("itemTextSize")
    fun bindItemTextSize(text: TextView, sectionType: ISMenuItem.SectionType) {
        // getDimensionPixelSize already converts to pixels, so COMPLEX_UNIT_PX stops the size
        // being scaled a second time. Any type other than PRIMARY gets the secondary size.
        if (sectionType == ISMenuItem.SectionType.PRIMARY) {
            text.setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                text.resources.getDimensionPixelSize(R.dimen.menu_item_primary_text_size)
                    .toFloat()
            )
        } else {
            text.setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                text.resources.getDimensionPixelSize(R.dimen.menu_item_secondary_text_size)
                    .toFloat()
            )
        }
    }

    @JvmStatic
    @BindingAdapter("itemDividerStyle")
    fun bindItemDividerStyle(view: View, sectionType: ISMenuItem.SectionType) {
        // Only PRIMARY and SECONDARY change the divider. Any other section type keeps the view's
        // existing colour and margins.
        if (sectionType == ISMenuItem.SectionType.PRIMARY) {
            view.setBackgroundColor(
                ContextCompat.getColor(
                    view.context,
                    R.color.divider_primary_menu_item
                )
            )
        } else if (sectionType == ISMenuItem.SectionType.SECONDARY) {
            view.setBackgroundColor(
                ContextCompat.getColor(
                    view.context,
                    R.color.divider_secondary_menu_item
                )
            )
            // This cast requires the divider's parent to give it margin layout params, or it
            // throws ClassCastException.
            val params = view.layoutParams as ViewGroup.MarginLayoutParams
            params.leftMargin = view.resources
                .getDimensionPixelSize(R.dimen.menu_padding_left_right_secondary_item)
            // Both sides get the same inset, taken from the secondary item's left/right padding
            // dimension.
            params.rightMargin = params.leftMargin
            // Assigning the params back requests a new layout, so the new margins take effect.
            view.layoutParams = params
        }
    }

    @JvmStatic
    @BindingAdapter("containerPadding")
    fun bindContainerPadding(view: View, item: ISMenuItem) {
        // Only secondary items get padding here. Other items keep whatever padding the view
        // already has, because nothing resets it.
        if (item.sectionType == ISMenuItem.SectionType.SECONDARY) {
            val topBottomPadding = view.resources
                .getDimensionPixelSize(R.dimen.menu_padding_top_bottom_secondary_item)
            val leftRightPadding = view.resources
                .getDimensionPixelSize(R.dimen.menu_padding_left_right_secondary_item)
            view.setPadding(leftRightPadding, topBottomPadding, leftRightPadding, topBottomPadding)
        }
    }
}
