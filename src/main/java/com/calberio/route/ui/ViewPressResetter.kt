package com.calberio.route.ui

import android.view.View
import com.google.android.material.button.MaterialButton
import com.ncapdevi.fragnav.NavigationFragment
import kotlinx.coroutines.delay

@Suppress("unused")
internal class ViewPressResetter(
    private val fragment: NavigationFragment,
    private val view: View,
    private val durationMilli: Long
) {
    /**
     * Clears the pressed state after the delay; throws ClassCastException if the view is not a
     * MaterialButton.
     */
    suspend operator fun invoke() {
        delay(durationMilli)
        // Only touch the button while the fragment still has a view
        fragment.view?.let {
            (view as MaterialButton).isPressed = false
        }
    }
}
