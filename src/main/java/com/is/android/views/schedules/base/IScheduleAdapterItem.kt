package com.`is`.android.views.schedules.base

/**
 * A row of a schedules list (lines, stops, localities, titles, states); the delegates choose it by its
 * type code.
 */
interface IScheduleAdapterItem {
    val type: Int
}
