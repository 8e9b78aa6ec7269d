package com.`is`.android.components.layouts.modeline

import com.calberio.model.core.data.transport.Modes
import com.`is`.android.domain.network.location.line.Line

/**
 * One piece of a row of modes and lines: a mode icon, a line icon and/or a short text.
 */
data class ModeLineItem @JvmOverloads constructor(
    val mode: Modes?,
    val line: Line? = null,
    val text: String? = null
)
