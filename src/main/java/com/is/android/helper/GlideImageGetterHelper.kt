package com.`is`.android.helper

import android.content.Context
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.text.Html
import android.widget.TextView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

/**
 * Loads the pictures of an HTML text with Glide: each one takes its place in the text view once
 * it is loaded, as wide as the view at most.
 */
class GlideImageGetterHelper(private val context: Context, private val textView: TextView) : Html.ImageGetter {

    override fun getDrawable(source: String?): Drawable {
        val holder = HolderDrawable()
        Glide.with(context).load(source).into(object : CustomTarget<Drawable>() {
            override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                val maxWidth = textView.width.takeIf { it > 0 } ?: resource.intrinsicWidth
                val scale = minOf(1f, maxWidth.toFloat() / resource.intrinsicWidth.coerceAtLeast(1))
                val width = (resource.intrinsicWidth * scale).toInt()
                val height = (resource.intrinsicHeight * scale).toInt()
                resource.setBounds(0, 0, width, height)
                holder.setBounds(0, 0, width, height)
                holder.drawable = resource
                textView.text = textView.text
            }

            override fun onLoadCleared(placeholder: Drawable?) {
                holder.drawable = null
            }
        })
        return holder
    }

    /** Stands in the text for a picture until it is loaded. */
    private class HolderDrawable : android.graphics.drawable.ColorDrawable(0) {
        var drawable: Drawable? = null

        override fun draw(canvas: Canvas) {
            drawable?.draw(canvas)
        }
    }
}
