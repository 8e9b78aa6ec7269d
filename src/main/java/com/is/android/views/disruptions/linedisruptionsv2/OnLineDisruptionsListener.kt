package com.`is`.android.views.disruptions.linedisruptionsv2

import com.`is`.android.domain.disruptions.LinesDisruption

/** Told of the current and future disruptions of a line each time they are loaded. */
interface OnLineDisruptionsListener {
    fun onLineDisruptionsCallback(initialCurrentDisruptionList: List<LinesDisruption>, initialFutureDisruptionList: List<LinesDisruption>)
}
