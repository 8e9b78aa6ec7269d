package com.`is`.android.views.schedules.lines.v2

import androidx.annotation.StringRes
import com.`is`.android.domain.disruptions.DisruptionInfo
import com.`is`.android.domain.network.location.line.Line
import com.`is`.android.views.schedules.base.ScheduleAdapterItem

/**
 * A row of the lines list: 1 a line, 2 a recent line (with its menu), or one of the state and title
 * rows of ScheduleAdapterItem.
 */
class LinesAdapterItem(
    type: Int,
    val line: Line? = null,
    val disruptionGroup: DisruptionInfo? = null,
    @StringRes messageId: Int? = null
) : ScheduleAdapterItem(type, messageId = messageId)
