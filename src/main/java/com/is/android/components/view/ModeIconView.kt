/*
 * Sets an image view's picture and screen-reader text from a transport mode, and leaves each one
 * empty when the mode gives none.
 */
package com.`is`.android.components.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import com.calberio.core.data.transport.getDrawable
import com.calberio.core.data.transport.getModeName
import com.calberio.model.core.data.transport.Modes

/**
 * The icon of a transport mode, named for screen readers.
 */
class ModeIconView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    AppCompatImageView(context, attrs, defStyleAttr) {

    fun build(mode: Modes?) {
        // A mode with no drawable, null included, clears the image, so an icon from an earlier
        // build does not stay on screen.
        mode.getDrawable()?.let { setImageResource(it) } ?: setImageDrawable(null)
        contentDescription = mode.getModeName()?.let { context.getString(it) }
    }
}
