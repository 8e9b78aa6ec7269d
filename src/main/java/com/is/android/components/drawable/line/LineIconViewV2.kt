/*
 * Displays a line icon in an image view padded on the left and right only. The build call passes
 * the line id, operator id, colors, name and image timestamp to a shared loader instance, with
 * this view as the target that receives the drawable.
 */
package com.`is`.android.components.drawable.line

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import com.calberio.core.util.LineIconLoader
import com.`is`.android.R

class LineIconViewV2 @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    AppCompatImageView(context, attrs, defStyleAttr) {

    private val lineIconLoader = LineIconLoader.instance

    init {
        val horizontalPadding = resources.getDimensionPixelSize(R.dimen.line_icon_view_padding)
        val verticalPadding = 0
        setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding)
    }

    fun build(lineId: String, operatorId: String?, color: Int, textColor: Int, name: String, imageTimestamp: String?) {
        // An empty line id returns early, so the loader is never called and the view keeps
        // whatever image it already shows.
        if (TextUtils.isEmpty(lineId)) {
            return
        }
        lineIconLoader.loadLineDrawable(context, lineId, operatorId, imageTimestamp, color, textColor, name, this)
    }
}
