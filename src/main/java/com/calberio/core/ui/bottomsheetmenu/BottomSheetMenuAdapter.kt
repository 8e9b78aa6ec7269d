/*
 * RecyclerView adapter that holds the menu rows. It gives each view holder the shared view model
 * so that a tapped row can collapse the sheet.
 */
package com.calberio.core.ui.bottomsheetmenu

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.calberio.core.databinding.BottomSheetMenuItemBinding

internal class BottomSheetMenuAdapter(private val viewModel: BottomSheetMenuViewModel) :
    RecyclerView.Adapter<BottomSheetMenuViewHolder>() {

    var items = mutableListOf<BottomSheetMenuItem>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BottomSheetMenuViewHolder =
        BottomSheetMenuViewHolder(
            viewModel,
            BottomSheetMenuItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )

    override fun onBindViewHolder(holder: BottomSheetMenuViewHolder, position: Int) {
        // getOrNull leaves the row unbound, instead of throwing, when the position is outside the
        // current list.
        items.getOrNull(position)?.let { holder.bind(it) }
    }

    override fun getItemCount() = items.size

    fun update(newItems: List<BottomSheetMenuItem>) {
        items.clear()
        items.addAll(newItems)
        // The whole list is replaced, so every row is rebound rather than changed one item at a
        // time.
        notifyDataSetChanged()
    }
}
