/*
 * Runs after a home mode change. It waits briefly on the fragment's lifecycle scope, then shows
 * the scope view in around-me mode. Outside the detail mode it restores the map camera and ends
 * the mode-change flag that AroundMeCallback reads. It also enables zoom gestures unless the new
 * mode is START.
 */
package com.calberio.homearoundme.ui.home

import androidx.lifecycle.lifecycleScope
import com.google.android.material.card.MaterialCardView
import com.`is`.android.sharedextensions.visible
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

internal class OnModeChangeAction(private val fragment: HomeFragment, val newMode: HomeViewModel.HomeMode) : (MaterialCardView) -> Unit {

    override fun invoke(card: MaterialCardView) {
        fragment.let { navigationFragment ->
            navigationFragment.lifecycleScope.launch(Dispatchers.Main) {
                // The fragment's view may be gone after the wait, so the view check below skips
                // all updates in that case.
                delay(400)
                navigationFragment.view?.let { view ->
                    if (fragment.viewModel.currentMode == HomeViewModel.HomeMode.AROUND_ME)
                        fragment.binding.scope.visible(true)

                    // In the detail mode bottomSheetModeChanging stays set, so AroundMeCallback
                    // keeps applying map padding without animation.
                    if (fragment.viewModel.currentMode != HomeViewModel.HomeMode.AROUND_ME_DETAIL) {
                        fragment.mapViewModel.setCameraMapToLastPosition()
                        fragment.bottomSheetModeChanging = false
                    }

                    fragment.mapViewModel.updateZoomGestures(newMode != HomeViewModel.HomeMode.START)
                }
            }
        }
    }
}
