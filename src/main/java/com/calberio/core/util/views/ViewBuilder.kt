package com.calberio.core.util.views

import android.graphics.Rect
import androidx.constraintlayout.widget.ConstraintLayout

/**
 * Builds child views inside the builder block, then applies all collected constraints once at the
 * end.
 */
@ViewBuilderMarker
fun ConstraintLayout.compose(defaultSpacing: Rect = Rect(), builder: ViewBuilder.() -> Unit) {
    ViewBuilder(this, defaultSpacing).apply(builder).applyConstraints()
}
