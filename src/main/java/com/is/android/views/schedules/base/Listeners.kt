package com.`is`.android.views.schedules.base

import android.view.View

/** The menu of a recent row was tapped. */
interface MenuClickListener {
    fun onMenuClick(view: View, adapterPosition: Int)
}

/** The retry button of an error row was tapped. */
interface SchedulesErrorClickListener {
    fun onRefreshErrorClicked()
}

/** The user chose to remove a recent item from the history. */
interface RecentMenuInteractionListener {
    fun onRemoveRecentClick(view: View, adapterPosition: Int)
}
