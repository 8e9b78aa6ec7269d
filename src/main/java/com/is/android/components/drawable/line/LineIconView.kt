package com.`is`.android.components.drawable.line

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import com.calberio.core.util.LineIconLoader
import com.`is`.android.R
import com.`is`.android.domain.network.location.line.Line

/**
 * The icon of a line (its short name on its colours, or its picture); [build] with large = true
 * makes it as high as a toolbar title.
 */
class LineIconView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    AppCompatImageView(context, attrs, defStyleAttr) {

    init {
        adjustViewBounds = true
    }

    @JvmOverloads
    fun build(line: Line?, large: Boolean = false) {
        if (line == null) return
        if (large) {
            maxHeight = resources.getDimensionPixelSize(R.dimen.line_icon_large_height)
            minimumHeight = maxHeight
        }
        LineIconLoader.instance.loadLineDrawable(
            context, line.id, line.operatorid, line.imageTimestamp, line.lineColor, line.textLineColor, line.sname ?: "", this
        )
    }
}
