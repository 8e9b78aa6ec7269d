/*
 * Binds one menu item to its row and wires up the tap handler.
 */
package com.calberio.core.ui.bottomsheetmenu

import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.calberio.core.databinding.BottomSheetMenuItemBinding

class BottomSheetMenuViewHolder(private val viewModel: BottomSheetMenuViewModel, private val binding: BottomSheetMenuItemBinding) : RecyclerView.ViewHolder(binding.root) {

    fun bind(item: BottomSheetMenuItem) {
        // A non-null overrideLabel wins; otherwise the label string resource is resolved.
        binding.title = item.overrideLabel ?: binding.rootView.context.getString(item.label)
        binding.data = item
        binding.rootView.setOnClickListener {
            // The item's action runs first, and then the sheet is collapsed through the shared
            // view model.
            item.interaction()
            viewModel.setBottomSheetBehaviorState(BottomSheetBehavior.STATE_COLLAPSED)
        }
    }
}
