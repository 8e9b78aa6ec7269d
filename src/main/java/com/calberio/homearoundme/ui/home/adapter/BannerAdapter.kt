/*
 * Builds a list adapter that shows banners as cards, with `BannerItemDiffer` deciding how list
 * updates change the displayed items. The single delegate attaches click listeners once when each
 * card view is created, and each bind fills in the title, the HTML subtitle and an optional icon.
 */
package com.calberio.homearoundme.ui.home.adapter

import android.graphics.drawable.Drawable
import android.text.util.Linkify
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import com.calberio.core.util.views.setOnClickListenerDebounced
import com.calberio.homearoundme.R
import com.calberio.homearoundme.databinding.BannerCardItemBinding
import com.calberio.homearoundme.tools.tryGetResource
import com.calberio.model.core.data.transport.Banner
import com.`is`.android.helper.GlideImageGetterHelper
import com.`is`.android.sharedextensions.linkifyHtml

fun BannerAdapter(
    onCardClicked: (Banner) -> Unit,
    onCloseClicked: (Banner) -> Unit
): AsyncListDifferDelegationAdapter<Banner> = AsyncListDifferDelegationAdapter(
    BannerItemDiffer(),
    bannerAdapterDelegate(
        onCardClicked = onCardClicked,
        onCloseClicked = onCloseClicked
    )
)

fun bannerAdapterDelegate(
    onCardClicked: (Banner) -> Unit,
    onCloseClicked: (Banner) -> Unit
): AdapterDelegate<List<Banner>> = adapterDelegateViewBinding<Banner, Banner, BannerCardItemBinding>(
    { inflater, root -> BannerCardItemBinding.inflate(inflater, root, false) }
) {
    // Listeners are attached once per view holder, but `item` is read only at click time, so a
    // recycled card reports the banner it currently shows.
    binding.bannerCardDismiss.setOnClickListenerDebounced {
        onCloseClicked(item)
    }

    binding.root.setOnClickListenerDebounced {
        onCardClicked(item)
    }

    bind {
        // A new image getter is made on each bind and tied to this subtitle view, so images in the
        // HTML description load into that view.
        val imageGetter = GlideImageGetterHelper(context, binding.bannerCardSubtitle)

        binding.bannerCardTitle.text = item.title
        // A null description sets an empty string, so a recycled card never keeps the previous
        // banner's subtitle.
        binding.bannerCardSubtitle.text = item.description?.linkifyHtml(Linkify.ALL, imageGetter) ?: ""

        // Known picto names first, then fall back to drawables looked up by name
        val icon: Drawable? = item.picto
            ?.let { picto ->
                when (picto) {
                    "circle_check" -> R.drawable.ic_banner_circle_check_24dp
                    "circle_question" -> R.drawable.ic_banner_circle_question_24dp
                    "circle_warning" -> R.drawable.ic_banner_circle_warning
                    "circle_cone" -> R.drawable.ic_banner_circle_cone_24dp
                    "circle_info" -> R.drawable.ic_info_black_24dp
                    else -> null
                } ?: context.tryGetResource("ic_banner_${item.picto}")
                ?: context.tryGetResource("ic_${item.picto}")
                ?: context.tryGetResource(item.picto!!)
            }
            ?.let { resources -> runCatching { ContextCompat.getDrawable(context, resources) }.getOrNull() }
        // A null drawable is still set, which clears any old icon. It is null when no name matches
        // or `getDrawable` throws. For example, picto "foo" is null if `ic_banner_foo`, `ic_foo`
        // and `foo` all fail to resolve.
        binding.bannerCardIcon.setImageDrawable(icon)
        binding.bannerCardIcon.isVisible = icon != null
    }
}
