/*
 * Resolves and caches the icon drawable for a transit line, used both in ordinary views and in
 * home-screen widgets. A line either maps to a bundled drawable resource derived from its id, gets
 * a rounded text badge drawn from its colours and name, or, when an image timestamp is present, is
 * downloaded as SVG through Glide from a server URL built from shared preferences. The single
 * shared instance holds one in-memory LRU cache. Locally built icons are stored under
 * "lineId:name" and downloaded ones under "lineId:name:timestamp", so a new timestamp always
 * misses the cache and downloads again.
 */
package com.calberio.core.util

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.PictureDrawable
import android.widget.ImageView
import android.widget.RemoteViews

import androidx.annotation.DrawableRes
import androidx.collection.LruCache
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.preference.PreferenceManager

import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.AppWidgetTarget
import com.bumptech.glide.request.target.ImageViewTarget
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.request.transition.Transition
import com.calberio.core.R
import com.calberio.core.util.drawables.ShapeTextDrawable
import com.calberio.core.util.glide.GlideApp
import com.calberio.log.Timber
import com.`is`.android.sharedextensions.getCompatColor
import com.`is`.android.sharedextensions.toBitmap

import java.util.Locale

/**
 * The private constructor and the lazy holder below make the companion's instance the only way to
 * get a loader, so all callers share one cache.
 */
class LineIconLoader private constructor() {

    /**
     * LruCache counts each entry as 1 by default, so it holds at most 40 drawables and evicts the
     * least recently used one beyond that.
     */
    private val cache: LruCache<String, Drawable> = LruCache(CACHE_MAX_CAPACITY)

    fun clearCache() {
        cache.evictAll()
    }

    fun getFromCache(key: String): Drawable? = cache[key]

    fun putToCache(key: String, value: Drawable) {
        cache.put(key, value)
    }

    /**
     * Construit le drawable pour une ligne en allant chercher le drawable depuis les ressources, ou bien découpé à la
     * volée
     */
    fun generateLineDrawable(
        context: Context,
        lineId: String?,
        backgroundColor: Int,
        textColor: Int,
        name: String
    ): Drawable? {
        if (lineId.isNullOrBlank()) {
            return null
        }
        // The cache returns the same Drawable object to every caller, so an alpha change made on
        // one view is seen wherever that instance is shown.
        getFromCache("$lineId:$name")?.let {
            // Restore full opacity on the cached drawable
            if (DrawableCompat.getAlpha(it) != 255) {
                it.alpha = 255
            }
            return it
        }

        val drawable: Drawable?
        val drawableRes = getResLineAssetDrawable(context, lineId)

        // A bundled resource takes priority, and the text badge is only built when no matching
        // resource id is found.
        if (drawableRes != 0) {
            drawable = getDrawableFromResId(context, drawableRes)
        } else {
            drawable = getLineCustomDrawable(context, backgroundColor, textColor, name)
        }

        if (drawable != null) {
            putToCache("$lineId:$name", drawable)
        } else {
            Timber.d("Couldn't load drawable for lineId: %s", lineId)
        }

        return drawable
    }

    /**
     * Charge un drawable dans une imageview,
     * - soit depuis la ressource qui est découpée en local
     * - soit celui depuis le cloud
     */
    fun loadLineDrawable(
        context: Context,
        lineId: String?,
        operatorId: String?,
        imageTimestamp: String?,
        backgroundColor: Int,
        textColor: Int,
        name: String,
        imageView: ImageView
    ) {
        if (lineId.isNullOrBlank()) {
            return
        }
        // Cancels any Glide request still pending on this view, so an earlier download cannot
        // finish later and overwrite the icon set here.
        GlideApp.with(context).clear(imageView)
        if (imageTimestamp.isNullOrBlank()) {
            // Local drawables drop the software layer that onResourceReady in loadWithGlide may
            // have left on a recycled view.
            imageView.setLayerType(ImageView.LAYER_TYPE_NONE, null)
            imageView.setImageDrawable(generateLineDrawable(context, lineId, backgroundColor, textColor, name))
            return
        }
        val drawable = getFromCache("$lineId:$name:$imageTimestamp")
        if (drawable != null) {
            imageView.setImageDrawable(drawable)
            return
        }
        // Without an operator id, the part of lineId before the first colon is used, for example
        // "abc:12" gives "abc".
        val operator = operatorId ?: lineId.split(":")[0]
        loadWithGlide(context, lineId, operator, imageTimestamp, name, imageView)
    }

    fun loadWithGlide(context: Context, lineId: String, operatorId: String, imageTimestamp: String, name: String, imageView: ImageView) {
        val size = context.resources.getDimensionPixelSize(R.dimen.line_custom_drawable_size)
        GlideApp.with(context)
            .`as`(PictureDrawable::class.java)
            .listener(object : RequestListener<PictureDrawable?> {
                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<PictureDrawable?>?,
                    isFirstResource: Boolean
                ): Boolean {
                    Timber.d("Couldn't load drawable for lineId: %s", lineId)
                    // The cast assumes the request was made with into(ImageView), as in this
                    // method, which wraps the view in an ImageViewTarget.
                    val view = (target as ImageViewTarget<*>).view
                    view.setLayerType(ImageView.LAYER_TYPE_NONE, null)
                    // Returning false lets Glide go on with its normal failure handling on the
                    // target.
                    return false
                }

                override fun onResourceReady(
                    pictureDrawable: PictureDrawable?,
                    model: Any?,
                    target: Target<PictureDrawable?>?,
                    dataSource: DataSource?,
                    isFirstResource: Boolean
                ): Boolean {
                    pictureDrawable?.apply {
                        // Cached under the timestamped key, which loadLineDrawable checks before
                        // starting another download.
                        putToCache("$lineId:$name:$imageTimestamp", this)
                    }
                    val view = (target as ImageViewTarget<*>).view
                    // The SVG arrives as a PictureDrawable, and the view is switched to a software
                    // layer to draw it, then Glide is left to set the drawable by returning false.
                    view.setLayerType(ImageView.LAYER_TYPE_SOFTWARE, null)
                    return false
                }
            })
            .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
            .override(size, size)
            .load(getLineIconUrl(context, operatorId, name, imageTimestamp))
            .into(imageView)
    }

    fun loadLineIconToWidget(
        context: Context,
        lineId: String?,
        operatorId: String?,
        imageTimestamp: String?,
        backgroundColor: Int,
        textColor: Int,
        name: String,
        viewId: Int,
        remoteViews: RemoteViews,
        widgetIds: Int
    ) {
        if (lineId.isNullOrBlank()) {
            return
        }
        // Every path below ends in this target, which caches the bitmap before the parent class
        // pushes it into the RemoteViews for the given widget ids.
        val target: AppWidgetTarget = object : AppWidgetTarget(context, viewId, remoteViews, widgetIds) {
            override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                putToCache("$lineId:$name:$imageTimestamp", BitmapDrawable(context.resources, resource))
                super.onResourceReady(resource, transition)
            }
        }
        val drawable = getFromCache("$lineId:$name:$imageTimestamp")
        if (drawable != null) {
            // A cached drawable is turned into a bitmap and handed straight to the target, with no
            // Glide request.
            target.onResourceReady(drawable.toBitmap(), null)
            return
        }
        if (imageTimestamp.isNullOrBlank()) {
            generateLineDrawable(context, lineId, backgroundColor, textColor, name)?.let {
                target.onResourceReady(it.toBitmap(), null)
            }
            return
        }

        // Same size and URL as the ImageView path, but decoded as a Bitmap because RemoteViews
        // need a bitmap.
        val size = context.resources.getDimensionPixelSize(R.dimen.line_custom_drawable_size)
        val operator = operatorId ?: lineId.split(":")[0]
        GlideApp.with(context)
            .asBitmap()
            .override(size, size)
            .load(getLineIconUrl(context, operator, name, imageTimestamp))
            .into(target)
    }

    private fun getResLineAssetDrawable(
        context: Context,
        lineId: String
    ): Int {
        // The "line:0:" prefix is stripped first and any remaining "line:" second,
        // case-insensitively, for example "line:0:ABC:M-1" becomes "ABC:M-1", then "abc:m-1" with
        // the default locale.
        var assetName = lineId.replace("(?i)${Regex("line:0:")}".toRegex(), "")
            .replace("(?i)${Regex("line:")}".toRegex(), "")
            .lowercase(Locale.getDefault())

        // Colons and dashes become underscores so the result is a valid resource name, for example
        // "icon_line_abc_m_1".
        assetName = "icon_line_" + assetName.replace(':', '_').replace('-', '_')

        val networkSuffix = context.resources.getInteger(R.integer.KEY_NETWORK)
        val assetNameWithSuffix = "${assetName}_$networkSuffix"

        // getIdentifier returns 0 when no resource has that name, so the network-specific name
        // such as "icon_line_abc_m_1_3" is tried first and the plain name is the fallback.
        val assetDrawableId = context.resources.getIdentifier(assetNameWithSuffix, DRAWABLE_FOLDER, context.packageName)
        return if (assetDrawableId > 0) {
            assetDrawableId
        } else {
            return context.resources.getIdentifier(assetName, DRAWABLE_FOLDER, context.packageName)
        }
    }

    private fun getDrawableFromResId(context: Context, @DrawableRes drawableRes: Int): Drawable? {
        // Guards against id 0, the value getResLineAssetDrawable returns when nothing matched.
        return if (drawableRes != 0) ContextCompat.getDrawable(context, drawableRes) else null
    }

    fun getLineCustomDrawable(
        context: Context,
        backgroundColor: Int,
        textColor: Int,
        text: String
    ): Drawable {
        val resources = context.resources

        var bgColor = backgroundColor
        var txtColor = textColor
        // Pure white or black backgrounds are swapped for the dark grey colour with white text,
        // whatever text colour was passed in.
        if (bgColor == Color.WHITE || bgColor == Color.BLACK) {
            bgColor = context.getCompatColor(R.color.grey_dark)
            txtColor = context.getCompatColor(R.color.white)
        }

        val textSize = resources.getDimensionPixelSize(R.dimen.line_custom_drawable_text_size)
        val roundRect = resources.getDimensionPixelSize(R.dimen.line_custom_drawable_corner_radius)
        val paddingWidth = resources.getDimensionPixelSize(R.dimen.line_custom_drawable_text_padding_width)
        val size = resources.getDimensionPixelSize(R.dimen.line_custom_drawable_size)

        val builder = ShapeTextDrawable.builder().apply {
            bgColor(bgColor)
            textColor(txtColor)
            textSize(textSize)
            roundRect(roundRect)
            bold()
            height(size)
            width(size)
            // Together with the fixed square size and the width padding, this lets the badge widen
            // for longer line names.
            autoSetWidth(true)
            widthPadding(paddingWidth)
        }

        return builder.build(text)
    }

    // The production bucket is used only when the default server address is configured
    private fun getBucket(context: Context): String {
        val addressIP = PreferenceManager.getDefaultSharedPreferences(context).getString(
            KEY_ADDRESS_IP,
            context.getString(com.calberio.core.R.string.server_address_default)
        )
        // Compares the stored address, or the default if none is stored, with the default server
        // address string.
        val isDefaultUrl =
            addressIP == context.resources.getString(com.calberio.core.R.string.server_address_default)
        return if (isDefaultUrl) "example-assets-prod" else "example-assets-dev"
    }

    private fun getLineIconUrl(context: Context, operator: String, name: String, imageTimestamp: String): String {
        // Falls back to -1 when no network has been stored in preferences.
        val network = PreferenceManager.getDefaultSharedPreferences(context).getInt(
            KEY_NETWORK,
            -1
        )
        // The icons are served by the app's server, under its assets. The ts query parameter
        // changes with imageTimestamp, so each icon version gets its own URL and disk cache entry.
        val server = PreferenceManager.getDefaultSharedPreferences(context).getString(KEY_ADDRESS_IP, null)
            ?: context.getString(com.calberio.core.R.string.server_address_default)
        // Produces
        // "<server>assets/<bucket>/<network>/<operator>/android/<name>.svg?ts=<timestamp>", so the
        // server string is expected to end with a slash.
        return "${server}assets/${getBucket(context)}/$network/$operator/android/$name.svg?ts=$imageTimestamp"
    }

    companion object {
        private const val CACHE_MAX_CAPACITY = 40
        private const val KEY_NETWORK = "KEY_NETWORK"
        private const val KEY_ADDRESS_IP = "KEY_ADDRESS_IP_CUSTOM"
        const val DRAWABLE_FOLDER = "drawable"

        /**
         * Holder-object initialization happens on first access to instance, so the loader is
         * created lazily and only once, by the JVM's class-initialization rules.
         */
        @JvmStatic
        val instance: LineIconLoader
            get() = LineIconLazyloader.INSTANCE
    }

    private object LineIconLazyloader {
        val INSTANCE = LineIconLoader()
    }
}
