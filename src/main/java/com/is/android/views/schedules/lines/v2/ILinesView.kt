/*
 * Callbacks through which LinesPresenter shows lines or the loading, empty and error states, and
 * reads the selected transport mode.
 */
package com.`is`.android.views.schedules.lines.v2

import com.calberio.model.core.data.transport.Modes
import com.`is`.android.domain.network.location.line.Line
import com.`is`.android.views.schedules.base.SchedulesItemClickReceiver

/**
 * The lines list as LinesPresenter drives it.
 */
interface ILinesView : SchedulesItemClickReceiver {
    fun showLines(lines: List<Line>)
    fun showLoading()
    fun showEmptySearch()
    fun showEmptySearchResults()
    /**
     * Either resource may be null.
     */
    fun showError(errorImageRes: Int?, errorTextRes: Int?)
    fun getSelectedMode(): Modes?
}
