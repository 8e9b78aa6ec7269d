package com.calberio.core.util.views

import android.content.Context
import android.graphics.Rect
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet

/**
 * Builds child views inside the builder block, then applies all collected constraints once at the
 * end.
 */
@ViewBuilderMarker
fun ConstraintLayout.compose(defaultSpacing: Rect = Rect(), builder: ViewBuilder.() -> Unit) {
    ViewBuilder(this, defaultSpacing).apply(builder).applyConstraints()
}

/**
 * Receiver of [compose]: builds its rows in [layout] and reports each value a row takes, with the
 * row's field id, to [eventBlock].
 */
@ViewBuilderMarker
class ViewBuilder(private val layout: ConstraintLayout, private val defaultSpacing: Rect) {

    val context: Context
        get() = layout.context

    /** Told of every value a row takes (field id, value); nothing is sent while it is null. */
    var eventBlock: ((String, Any?) -> Unit)? = null

    /** Applies the layout's constraints once, after the rows are built. */
    fun applyConstraints() {
        ConstraintSet().apply {
            clone(layout)
            applyTo(layout)
        }
    }
}
