/*
 * Shows, collapses and reports on a single bottom sheet menu for an activity. The dialog fragment
 * is found by a fixed tag, so calling show while it is attached only replaces the items. Items and
 * collapse requests pass through the activity-scoped BottomSheetMenuViewModel rather than going to
 * the fragment directly.
 */
package com.calberio.core.ui.bottomsheetmenu

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.calberio.sdk.tools.KeyboardTools

object BottomSheetMenu {
    private const val BOTTOM_SHEET_MENU_FRAGMENT_TAG = "BottomSheetMenuDialogFragment"

    @JvmStatic
    fun show(activity: AppCompatActivity, list: List<BottomSheetMenuItem>) {
        if (activity.supportFragmentManager.findFragmentByTag(BOTTOM_SHEET_MENU_FRAGMENT_TAG) == null) {
            BottomSheetMenuDialogFragment().show(activity.supportFragmentManager, BOTTOM_SHEET_MENU_FRAGMENT_TAG)
        }
        ViewModelProvider(activity).get(BottomSheetMenuViewModel::class.java).setItems(list)
        KeyboardTools.hideKeyboard(activity)
    }

    @JvmStatic
    fun hide(activity: AppCompatActivity) {
        ViewModelProvider(activity).get(BottomSheetMenuViewModel::class.java)
            .setBottomSheetBehaviorState(BottomSheetBehavior.STATE_COLLAPSED)
    }

    @BottomSheetState
    @JvmStatic
    fun getState(activity: AppCompatActivity): Int {
        // Falls back to STATE_COLLAPSED when no fragment carries the tag or the fragment has no
        // behavior yet, so callers never get null.
        return (activity.supportFragmentManager.findFragmentByTag(BOTTOM_SHEET_MENU_FRAGMENT_TAG) as? BottomSheetMenuDialogFragment)
            ?.let {
                it.bottomSheetBehavior?.state ?: BottomSheetBehavior.STATE_COLLAPSED
            } ?: BottomSheetBehavior.STATE_COLLAPSED
    }
}
