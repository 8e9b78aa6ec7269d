package com.`is`.android.views.roadmapv2.timeline.drawing

/**
 * A timeline row that tells the decoration where to draw its markers, in pixels from the top of
 * the RecyclerView; Integer.MIN_VALUE (or null for the arrays) means no such point.
 */
interface TimelineStepDecoratable {
    fun getDeparturePointY(): Int
    fun getEndStepPoint(): Int
    fun getIntermediatesPointsY(): IntArray?
    fun getIntermediatesPointsYVisibility(): FloatArray?
}
