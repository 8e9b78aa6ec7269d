package com.`is`.android.views.schedules.base

import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate

/**
 * A delegate of a schedules list; getSection gives the fast-scroll section of its rows (-1: none).
 */
abstract class ScheduleAdapterDelegate<I : IScheduleAdapterItem, VH : RecyclerView.ViewHolder> :
    AbsListItemAdapterDelegate<I, IScheduleAdapterItem, VH>() {

    abstract fun getSection(item: IScheduleAdapterItem): Int
}
