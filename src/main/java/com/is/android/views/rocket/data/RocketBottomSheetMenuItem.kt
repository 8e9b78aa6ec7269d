/*
 * Sealed bottom-sheet menu entries, each with a string-resource title; the variant shown names a
 * fragment class and its Bundle.
 */
package com.`is`.android.views.rocket.data

import android.os.Bundle
import androidx.annotation.StringRes

sealed class RocketBottomSheetMenuItem(@StringRes open val titleId: Int) {
    data class NavigationFragment(@StringRes override val titleId: Int, val fragmentClass: Class<out com.ncapdevi.fragnav.NavigationFragment>, val bundle: Bundle) : RocketBottomSheetMenuItem(titleId)
}
