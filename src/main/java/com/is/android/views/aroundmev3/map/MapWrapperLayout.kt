package com.`is`.android.views.aroundmev3.map

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout

/**
 * The frame that holds a map. [getRelativeTop] gives how far down a view sits inside one of its
 * ancestors (a scroll view scrolls to it).
 */
class MapWrapperLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    FrameLayout(context, attrs, defStyleAttr) {

    companion object {
        /** The top of [view] in [ancestor]'s coordinates: the tops of the views between them added up. */
        @JvmStatic
        fun getRelativeTop(view: View, ancestor: View): Int {
            val parent = view.parent
            return if (parent == null || parent === ancestor || parent !is View) view.top
            else view.top + getRelativeTop(parent, ancestor)
        }
    }
}
