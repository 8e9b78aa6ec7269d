package com.`is`.android.views.roadmapv2.timeline.model.header

import com.`is`.android.views.roadmapv2.timeline.model.base.TimelineAdapterItem

/**
 * Timeline header item for avoiding disruptions
 */
class TimelineAvoidDisruptionAdapterItem : TimelineAdapterItem
