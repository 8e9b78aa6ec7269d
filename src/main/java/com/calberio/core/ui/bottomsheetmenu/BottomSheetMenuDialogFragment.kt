/*
 * Shows a list bound to a view model scoped to the activity: rows come from its items, and its
 * sheet state drives the sheet. Writing a collapsed or hidden state into the view model, from a
 * tap or from the activity, closes the dialog, while an expanded state opens the sheet.
 */
package com.calberio.core.ui.bottomsheetmenu

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.calberio.core.databinding.BottomSheetMenuFragmentBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior

/**
 * The menu sheet that BottomSheetMenu shows: the activity's menu items in a card that slides up
 * from the bottom. Collapsing the sheet (a tap on an item or outside, a swipe down) closes it.
 */
class BottomSheetMenuDialogFragment : AppCompatDialogFragment() {

    /**
     * Null until onCreateView has run, and read-only from outside.
     */
    var bottomSheetBehavior: BottomSheetBehavior<View>? = null
        private set

    /**
     * The activity's ViewModelProvider gives the same instance as the activity and the adapter. It
     * is lazy, so requireActivity() is only called once the fragment is attached.
     */
    private val viewModel by lazy { ViewModelProvider(requireActivity()).get(BottomSheetMenuViewModel::class.java) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = BottomSheetMenuFragmentBinding.inflate(inflater, container, false)
        val adapter = BottomSheetMenuAdapter(viewModel)
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = adapter

        // With a peek height of 0, the collapsed state shows nothing. The sheet slides up only
        // when the state observer sets it to expanded.
        val behavior = BottomSheetBehavior.from<View>(binding.bottomSheetMenu).apply {
            peekHeight = 0
            state = BottomSheetBehavior.STATE_COLLAPSED
            // The callback is added after the initial collapsed state is set, so that setting does
            // not dismiss the dialog.
            addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
                override fun onStateChanged(bottomSheet: View, newState: Int) {
                    if (newState == BottomSheetBehavior.STATE_COLLAPSED || newState == BottomSheetBehavior.STATE_HIDDEN) {
                        // This variant does not throw when the activity's state has already been
                        // saved.
                        dismissAllowingStateLoss()
                    }
                }

                override fun onSlide(bottomSheet: View, slideOffset: Float) = Unit
            })
        }
        bottomSheetBehavior = behavior
        // The root fills the window (see onStart), so a tap beside the card collapses the sheet
        // through the view model, and the observer then dismisses the dialog.
        binding.root.setOnClickListener { viewModel.setBottomSheetBehaviorState(BottomSheetBehavior.STATE_COLLAPSED) }

        viewModel.items.observe(viewLifecycleOwner) { adapter.update(it.orEmpty()) }
        // a new sheet opens: the state left by the last one (collapsed) must not close it
        viewModel.setBottomSheetBehaviorState(BottomSheetBehavior.STATE_EXPANDED)
        // LiveData hands over its current value at once: here that is the expanded value set just
        // above, which opens the sheet.
        viewModel.bottomSheetBehaviorState.observe(viewLifecycleOwner) { state ->
            if (state == BottomSheetBehavior.STATE_COLLAPSED || state == BottomSheetBehavior.STATE_HIDDEN) {
                dismissAllowingStateLoss()
            } else {
                behavior.state = state
            }
        }
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.apply {
            // A full-screen, transparent window lets the root take taps across the whole screen
            // while only the card is drawn.
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
    }
}
