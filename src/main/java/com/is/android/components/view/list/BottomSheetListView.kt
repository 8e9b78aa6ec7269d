package com.`is`.android.components.view.list

import android.content.Context
import android.util.AttributeSet
import android.widget.ListView

/**
 * A list inside a bottom sheet: it scrolls its own rows and hands the scroll on to the sheet (nested scrolling).
 */
class BottomSheetListView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ListView(context, attrs) {

    init {
        isNestedScrollingEnabled = true
    }
}
