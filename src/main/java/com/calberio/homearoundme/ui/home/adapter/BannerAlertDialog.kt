/*
 * Builds a dialog builder that shows one Banner in the banner item layout. The picto name is
 * resolved to a drawable first, then the title, HTML description and link button are bound onto
 * the inflated views. The inflated root becomes the dialog's custom view, alongside a close
 * button, and the builder is returned to the caller.
 */
package com.calberio.homearoundme.ui.home.adapter

import android.content.Context
import android.content.DialogInterface
import android.graphics.drawable.GradientDrawable
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import com.calberio.homearoundme.R
import com.calberio.homearoundme.databinding.BannersItemBannerBinding
import com.calberio.homearoundme.tools.tryGetResource
import com.calberio.model.core.data.transport.Banner
import com.`is`.android.helper.GlideImageGetterHelper
import com.`is`.android.sharedextensions.AlertBuilder
import com.`is`.android.sharedextensions.alert
import com.`is`.android.sharedextensions.linkifyHtml
import com.`is`.android.tools.Tools

fun bannerAlertDialog(context: Context, banner: Banner): AlertBuilder<DialogInterface> {
    val bannerInflater = LayoutInflater.from(context)
    // Inflated with no parent so the root can be handed to the dialog as its custom view.
    val binding = BannersItemBannerBinding.inflate(bannerInflater, null, false)
    // Known pictos map to bundled drawables; others are looked up by resource name.
    val pictogram = banner.picto?.let { pictoName ->
        when (pictoName) {
            "circle_cone" -> R.drawable.ic_banner_circle_cone_24dp
            "circle_check" -> R.drawable.ic_banner_circle_check_24dp
            "circle_warning" -> R.drawable.ic_banner_circle_warning
            "circle_question" -> R.drawable.ic_banner_circle_question_24dp
            "circle_info" -> R.drawable.ic_info_black_24dp
            else -> null
        } ?: context.tryGetResource("ic_banner_$pictoName")
            ?: context.tryGetResource("ic_$pictoName")
                ?: context.tryGetResource(pictoName)
    }?.let {
        // A resolved id that getDrawable cannot load throws, and runCatching turns that into null,
        // so the icon is hidden instead of crashing.
        runCatching {
            ContextCompat.getDrawable(context, it)
        }.getOrNull()
    }
    val padding = context.resources.getDimensionPixelSize(R.dimen.banner_padding)
    binding.bannerRootLayout.background = GradientDrawable().apply {
        cornerRadius = 0F
    }
    binding.bannerRootLayout.setPadding(padding, padding, padding, padding)
    binding.bannerIcon.isVisible = pictogram != null
    binding.bannerIcon.setImageDrawable(pictogram)
    binding.bannerTitle.text = banner.title
    // Screen readers hear the priority_message string, a space, then the title.
    binding.bannerTitle.contentDescription =
        context.resources.getString(R.string.priority_message) + " " + banner.title

    val imageGetter =
        GlideImageGetterHelper(
            context,
            binding.bannerDescription
        )
    // A null description gives empty text.
    binding.bannerDescription.text =
        banner.description?.linkifyHtml(15, imageGetter) ?: ""
    binding.bannerDescription.maxLines = 10
    binding.bannerDescription.isVerticalScrollBarEnabled = true
    // LinkMovementMethod makes links in the description clickable and scrollable within the
    // 10-line limit.
    binding.bannerDescription.movementMethod = LinkMovementMethod()
    // The button is hidden when the link is null or blank, and its label falls back to more_info.
    binding.bannerLinkButton.isVisible = !banner.link.isNullOrBlank()
    binding.bannerLinkButton.text = banner.buttonText ?: context.getString(R.string.more_info)
    binding.bannerLinkButton.setOnClickListener {
        // Only web and internal link types open the link; any other type makes the click do
        // nothing.
        when (banner.linkType) {
            Banner.BANNER_LINK_TYPE_WEB, Banner.BANNER_LINK_TYPE_INTERNAL -> Tools.openExternalViewInBrowser(
                context,
                banner.link
            )
            else -> {}
        }
    }
    // bannerLink is always hidden in this dialog.
    binding.bannerLink.isVisible = false
    val dialogBuilder = context.alert {
        customView = binding.root
        // The close button has no action of its own.
        negativeButton(R.string.close) {}
    }
    return dialogBuilder
}
