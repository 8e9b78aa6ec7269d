/*
 * Each setItems call rebuilds the children from a list of ModeLineItem, and FlowLayout wraps them
 * onto rows.
 */
package com.`is`.android.components.layouts.modeline

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import com.`is`.android.R
import com.`is`.android.components.drawable.line.LineIconView
import com.`is`.android.components.view.ModeIconView
import org.apmem.tools.layouts.FlowLayout

/**
 * Modes, lines and texts side by side, wrapping onto new rows.
 */
class ModesLinesFlowLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FlowLayout(context, attrs) {

    fun setItems(items: List<ModeLineItem>?) {
        // Old views are removed first, so a call replaces the content, and a null or empty list
        // leaves it empty.
        clear()
        // Mode icons are square at this height, and line icons share the height with free width.
        val size = resources.getDimensionPixelSize(R.dimen.line_icon_large_height)
        // Within one item, the mode icon, line icon and text are added in that order, each only
        // when it is not null.
        items?.forEach { item ->
            item.mode?.let { mode ->
                addView(ModeIconView(context).apply { build(mode) }, ViewGroup.LayoutParams(size, size))
            }
            item.line?.let { line ->
                addView(LineIconView(context).apply { build(line) }, ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, size))
            }
            item.text?.let { text ->
                (LayoutInflater.from(context).inflate(R.layout.modes_lines_flow_layout_text_view, this, false) as TextView).also {
                    it.text = text
                    addView(it)
                }
            }
        }
    }

    fun clear() = removeAllViews()
}
