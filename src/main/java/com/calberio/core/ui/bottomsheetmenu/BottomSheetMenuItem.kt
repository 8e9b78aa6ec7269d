/*
 * Describes one menu row: icon, label resource, a color defaulting to black, an optional literal
 * label and the tap action.
 */
package com.calberio.core.ui.bottomsheetmenu

import androidx.annotation.ColorRes
import androidx.annotation.StringRes

import com.calberio.core.R

data class BottomSheetMenuItem(
    val icon: Int? = null,
    @StringRes
    val label: Int,
    @ColorRes
    val color: Int = R.color.black,
    val overrideLabel: String? = null,
    val interaction: () -> Unit
)
