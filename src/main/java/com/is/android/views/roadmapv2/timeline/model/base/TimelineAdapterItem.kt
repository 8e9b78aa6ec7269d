package com.`is`.android.views.roadmapv2.timeline.model.base

/**
 * An item of the road map's timeline list: a journey step, a header or a footer.
 */
interface TimelineAdapterItem
