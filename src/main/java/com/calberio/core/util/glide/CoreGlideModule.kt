/*
 * Adds an SVG decoding path to Glide. A stream is decoded to an SVG, then transcoded to a
 * PictureDrawable.
 */
package com.calberio.core.util.glide

import android.content.Context
import android.graphics.drawable.PictureDrawable
import com.bumptech.glide.Glide
import com.bumptech.glide.GlideBuilder
import com.bumptech.glide.Registry
import com.bumptech.glide.module.GlideModule
import com.calberio.core.util.svg.SvgDecoder
import com.calberio.core.util.svg.SvgDrawTranscoder
import com.caverock.androidsvg.SVG
import java.io.InputStream

/**
 * Lets Glide load SVG pictures (the line icons) as PictureDrawables. Declared in the manifest.
 */
@Suppress("DEPRECATION")
class CoreGlideModule : GlideModule {
    override fun applyOptions(context: Context, builder: GlideBuilder) = Unit

    override fun registerComponents(context: Context, glide: Glide, registry: Registry) {
        // append puts the SVG decoder after the decoders already registered for streams, so those
        // are tried first.
        registry.register(SVG::class.java, PictureDrawable::class.java, SvgDrawTranscoder())
            .append(InputStream::class.java, SVG::class.java, SvgDecoder())
    }
}
