package com.`is`.android.views.schedules.base

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** Holds the full-screen row (image, text, refresh button) of the error and search states. */
class ErrorViewHolder(v: View) : RecyclerView.ViewHolder(v)

/** Holds the loading row. */
class LoadingViewHolder(v: View) : RecyclerView.ViewHolder(v)

/** A row of a recent item, whose menu offers to remove it. */
interface RecentViewHolder {
    val menuClickListener: MenuClickListener?
}
