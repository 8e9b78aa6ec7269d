/*
 * Holds a section title row's view and adds no binding of its own.
 */
package com.`is`.android.views.schedules.base

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class TitleSectionViewHolder(v: View) : RecyclerView.ViewHolder(v) {
}
