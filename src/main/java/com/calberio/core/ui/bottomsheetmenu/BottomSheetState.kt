/*
 * Source-only IntDef that lets lint flag Int parameters or return values that are not among the
 * listed BottomSheetBehavior states; none of it is kept at runtime.
 */
package com.calberio.core.ui.bottomsheetmenu

import androidx.annotation.IntDef

import com.google.android.material.bottomsheet.BottomSheetBehavior

import kotlin.annotation.AnnotationRetention

@Retention(AnnotationRetention.SOURCE)
@IntDef(
    BottomSheetBehavior.STATE_COLLAPSED,
    BottomSheetBehavior.STATE_DRAGGING,
    BottomSheetBehavior.STATE_EXPANDED,
    BottomSheetBehavior.STATE_HIDDEN,
    BottomSheetBehavior.STATE_HALF_EXPANDED,
    BottomSheetBehavior.STATE_SETTLING
)
internal annotation class BottomSheetState
