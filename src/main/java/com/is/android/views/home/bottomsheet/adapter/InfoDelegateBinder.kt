/*
 * Fills an info card from its item. The item goes onto the binding, and its HTML description is
 * rendered with images resolved through an image getter and with tappable links. The icon is
 * picked from the item's type, and the card options are applied last.
 */
package com.`is`.android.views.home.bottomsheet.adapter

import android.text.method.LinkMovementMethod
import androidx.core.text.HtmlCompat
import androidx.core.text.HtmlCompat.FROM_HTML_MODE_LEGACY
import com.`is`.android.R
import com.`is`.android.databinding.HomeBottomSheetItemInfoBinding
import com.`is`.android.helper.GlideImageGetterHelper
import com.`is`.android.tools.Tools

object InfoDelegateBinder : (HomeItem.Info, HomeBottomSheetItemInfoBinding, List<Any>) -> Unit {
    override fun invoke(
        item: HomeItem.Info,
        binding: HomeBottomSheetItemInfoBinding,
        payloads: List<Any>
    ) {
        binding.data = item
        val context = binding.root.context

        // While parsing, fromHtml passes each image tag in the description to this getter, which
        // is tied to the description view.
        val htmlImageGetter = GlideImageGetterHelper(context, binding.description)

        binding.description.setLinkTextColor(Tools.color(R.color.networkPrimaryColor))
        // Link spans from the HTML only respond to taps when this movement method is set.
        binding.description.movementMethod = LinkMovementMethod.getInstance()

        // A null description sets null text, so a reused view does not keep the previous item's
        // description.
        binding.description.text = item.description?.let {
            HtmlCompat.fromHtml(
                it,
                FROM_HTML_MODE_LEGACY,
                htmlImageGetter,
                null
            )
        }

        // The card is clickable only when the item has a link.
        binding.itemContainer.isClickable = item.link != null
        // A null type skips this step and leaves the icon's current image in place.
        item.type?.let {
            binding.icon.setImageResource(
                when (it) {
                    HomeItem.Info.Type.INFO -> R.drawable.ic_info_black_24dp
                    HomeItem.Info.Type.IMPORTANT -> R.drawable.ic_alert_orange_24dp
                    HomeItem.Info.Type.QUESTION -> R.drawable.ic_banner_circle_question_24dp
                    HomeItem.Info.Type.CHECK -> R.drawable.ic_banner_circle_check_24dp
                    HomeItem.Info.Type.CONE -> R.drawable.ic_banner_circle_cone_24dp
                }
            )
        }

        binding.itemContainer.setOptions(item.cardOptions)
    }
}
