package com.`is`.android.views.schedules.stops

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import com.`is`.android.components.drawable.line.LineIconView
import com.`is`.android.domain.network.location.stop.StopArea
import org.apmem.tools.layouts.FlowLayout

/**
 * The other lines serving a stop, as line icons wrapping onto new rows.
 */
class ConnectedLinesFlowLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FlowLayout(context, attrs) {

    /** Adds the icon of each line of the stop other than lineId. */
    fun addConnectionsIcons(lineId: String?, stopArea: StopArea) {
        stopArea.linesObject.orEmpty().filter { it.id != lineId }.distinctBy { it.id }.forEach { line ->
            addView(LineIconView(context).apply { build(line) },
                ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        }
    }
}
