package com.`is`.android.views.schedules.stops

import androidx.lifecycle.ViewModel
import com.`is`.android.domain.network.location.line.Line

/**
 * The line a line detail screen shows and the disruptions period chosen, kept while the screen is
 * rebuilt.
 */
class LineDetailViewModel : ViewModel() {
    var line: Line? = null
    var timeFilterCurrent: Boolean = true
}
