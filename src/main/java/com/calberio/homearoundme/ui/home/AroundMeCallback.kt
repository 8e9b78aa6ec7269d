/*
 * Keeps the home screen in step with the around-me bottom sheet as it is dragged or changes state.
 * onStateChanged records whether the sheet is collapsed and returns the list to its first item
 * when the sheet anchors. onSlide finds the drag direction from successive offsets. Past set
 * offset thresholds it pads the list, updates the map padding, and switches the card corners,
 * indicator and search bar. The cardCornered and sheetCanBeExpanded flags latch each switch so it
 * fires once per crossing, and fragment.bottomSheetInitFromResume forces the open look once before
 * being cleared here.
 */
package com.calberio.homearoundme.ui.home

import android.view.View
import com.google.android.material.card.MaterialCardView
import com.calberio.core.util.behaviors.AnchorBottomSheetBehavior
import com.calberio.log.Timber
import com.`is`.android.sharedextensions.invisible
import com.`is`.android.sharedextensions.visible

class AroundMeCallback(val fragment: HomeFragment) : AnchorBottomSheetBehavior.BottomSheetCallback() {

    private val TOP = 1
    private val BOTTOM = -1

    private var scrollDirection: Int = 0
    var collapsed: Boolean = false
    private var sheetCanBeExpanded = false
    private var lastSlideOffset: Float? = null
    private var cardCornered = false
    /**
     * Read once, on first use, so the search root view must already be laid out when the sheet
     * first passes half; later height changes are not picked up.
     */
    private val topPadding: Int by lazy { fragment.binding.searchRootView.searchRootView.height }

    override fun onStateChanged(bottomSheet: View, newState: Int) {
        Timber.d("aroundMeCallback : newState : $newState")

        fragment.view?.apply {
            // state 4 marks the sheet as collapsed, states 3 and 6 as open
            when (newState) {
                AnchorBottomSheetBehavior.STATE_COLLAPSED -> collapsed = true
                AnchorBottomSheetBehavior.STATE_EXPANDED, AnchorBottomSheetBehavior.STATE_ANCHORED -> collapsed = false
                else -> {
                }
            }
            if (newState == AnchorBottomSheetBehavior.STATE_ANCHORED) {
                fragment.aroundMeRecyclerView?.scrollToPosition(0)
            }
        }
    }

    override fun onSlide(bottomSheet: View, slideOffset: Float) {

        fragment.view?.apply {
            // The first callback only seeds the offset, so direction and list padding start from
            // the second callback.
            if (lastSlideOffset == null) {
                lastSlideOffset = slideOffset
            } else {
                // A repeated offset returns from the whole apply block, so the map padding and all
                // toggles below are skipped too.
                if (lastSlideOffset == slideOffset) return
                scrollDirection =
                    if (slideOffset > (lastSlideOffset ?: 0f)) TOP
                    else if (slideOffset < (lastSlideOffset ?: 0f)) BOTTOM
                    else scrollDirection
                lastSlideOffset = slideOffset

                if (slideOffset > 0.5) {
                    fragment.aroundMeRecyclerView?.run {
                        // Maps offsets 0.5–1 onto 0–1: at 0.75 this gives 0.5, so the top padding
                        // is half the search root height, and at 1 it is the full height.
                        val slideOffsetHalfExceeded = (slideOffset - 0.5) * 2
                        setPadding(0, (topPadding * slideOffsetHalfExceeded).toInt(), 0, fragment.botPaddingHeight + fragment.recyclerPaddingDefault)
                    }
                    if (slideOffset < 1 && scrollDirection == TOP) {
                        fragment.aroundMeRecyclerView?.scrollToPosition(0)
                    }
                }
            }

            // Map padding follows the sheet only in the two around-me modes and only while the
            // sheet's top is below bottomSheetOffset; animation is turned off while a mode change
            // is in progress.
            if (bottomSheet.top > fragment.bottomSheetOffset &&
                (fragment.viewModel.currentMode == HomeViewModel.HomeMode.AROUND_ME || fragment.viewModel.currentMode == HomeViewModel.HomeMode.AROUND_ME_DETAIL)
            ) {
                fragment.setMapPadding(bottomSheet as MaterialCardView, animate = !fragment.bottomSheetModeChanging)
            }

            // Clearing the resume flag here means the checks below see it only when the sheet
            // starts at 0.85 or higher.
            if (slideOffset < 0.85) {
                fragment.bottomSheetInitFromResume = false
                fragment.anchorWarningCardViewToAroundMeSheet()
            }

            // && binds tighter than ||, so the resume flag alone forces square corners and hides
            // the indicator. Otherwise corners square once at 0.6 or above and round once below
            // it.
            if (slideOffset >= 0.6f && cardCornered || fragment.bottomSheetInitFromResume) {
                cardCornered = false
                fragment.setRadius(bottomSheet as MaterialCardView, cornered = false)
                fragment.binding.apply {
                    aroundMeIndicator.invisible(true)
                }
            } else if (slideOffset < 0.6f && !cardCornered) {
                cardCornered = true
                fragment.setRadius(bottomSheet as MaterialCardView, cornered = true)
                fragment.binding.apply {
                    aroundMeIndicator.visible(true)
                }
            }

            // Expands at 0.85 and retracts below 0.75, so offsets between the two change nothing
            // and the bar does not flicker near one threshold. The resume path expands without
            // setting the search bar background.
            if (slideOffset >= 0.85f && sheetCanBeExpanded || fragment.bottomSheetInitFromResume) {
                fragment.expand(fragment.searchBinding)
                fragment.setSearchBarStateBackgroundColors(true)
                if (!fragment.bottomSheetInitFromResume) {
                    fragment.setSearchBarBackgroundColor(true)
                }
                fragment.bottomSheetInitFromResume = false
                sheetCanBeExpanded = false
            } else if (slideOffset < 0.75f && !sheetCanBeExpanded) {
                sheetCanBeExpanded = true
                fragment.retractInAroundMeMode(fragment.searchBinding)
                fragment.setSearchBarStateBackgroundColors(false)
                fragment.setSearchBarBackgroundColor(false)
            }
        }
    }
}
