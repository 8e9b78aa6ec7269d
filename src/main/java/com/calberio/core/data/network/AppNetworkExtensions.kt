package com.calberio.core.data.network

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.graphics.drawable.LayerDrawable
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.calberio.core.R
import com.calberio.log.Timber
import com.calberio.model.core.data.network.AppNetwork
import com.calberio.sdk.tools.date.ISDateTools
import com.`is`.android.sharedextensions.createScaledBitmap
import com.`is`.android.sharedextensions.getCompatDrawable
import com.`is`.android.sharedextensions.toBitmap
import java.util.Date

/**
 * Get maximum available date for planning query.
 * @return [Date] corresponding to today's date + nb of supported days ahead api.
 */
fun AppNetwork.getMaximumTripFutureDate() = options
    .firstOrNull { it.id == "TPJOURNEY_NBDAYFUTUR" }
    ?.let {
        // The option may arrive as text or as a number; text that does not parse as an integer
        // yields null and so no date.
        when (it) {
            is AppNetwork.Option.StringOption -> it.value.toIntOrNull()
            is AppNetwork.Option.IntOption -> it.value
        }
    }
    ?.takeIf { it > 0 }
    ?.let { maxDaysAvailable -> Date().let { ISDateTools.addDays(it, maxDaysAvailable) } }
    ?: also { Timber.d("Attempted to get TRIP_MAX_FUTURE_DAYS, but it was not specified by the network") }
        .let { null }

/**
 * Check if Banner notifications should be displayed
 * @return `true` if we should display the notification, otherwise `false`
 */
fun AppNetwork.Layouts.bannerNotificationsEnabled() = homePanel.contains(AppNetwork.Layouts.HomePanelItems.BANNERS)

/**
 * Allow to get the Bitmap for the given operator with an overlay background
 *
 * @param [context] the context to get logo
 * @param [iconSize] the size of the operator icon
 * @param [applyIconTo] callback receiving the scaled bitmap
 */
inline fun AppNetwork.Operator.getBitmap(
    context: Context,
    iconSize: Int,
    crossinline applyIconTo: (Bitmap) -> Unit,
) {
    // Glide loads the logo asynchronously, so the callback runs later, not before this function
    // returns.
    Glide.with(context)
        .`as`(Drawable::class.java)
        .load(logoUrl)
        .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.AUTOMATIC))
        .into(object : CustomTarget<Drawable>() {
            override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                // The operator logo replaces the operatorIcon layer of the shared background, then
                // the whole stack is flattened and scaled to a square of iconSize.
                val icon = (context.getCompatDrawable(R.drawable.operator_poi_layer) as LayerDrawable)
                    .also { it.setDrawableByLayerId(R.id.operatorIcon, resource) }
                    .toBitmap()
                    .createScaledBitmap(iconSize, iconSize)
                // Invoked only on a successful load; on failure the callback is never called.
                applyIconTo.invoke(icon)
            }

            // The bitmap handed to the callback is a separate copy, so nothing needs releasing
            // here.
            override fun onLoadCleared(placeholder: Drawable?) {
                // Nothing
            }
        })
}
