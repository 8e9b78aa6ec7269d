/*
 * On a tap, records a tracking tag, then runs destination search in a coroutine and passes its
 * result to the view model's updateTo.
 */
package com.calberio.route.ui

import android.view.View
import androidx.lifecycle.lifecycleScope
import com.calberio.core.util.Feature
import com.calberio.tagmanager.tags.MixPanelTags
import kotlinx.coroutines.launch

internal class DestinationClickListener(private val fragment: RouteFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.tagManager.track(MixPanelTags.RI_TO.tag)
        // Tied to the fragment's lifecycle, so a pending search is cancelled when that lifecycle
        // is destroyed.
        fragment.lifecycleScope.launch {
            fragment.viewModel.updateTo(
                Feature.Search.getPoi(
                    fragment.requireActivity(), Feature.Search.SearchMode.DESTINATION, fragment.viewModel.getCurrentOriginPoi()
                )
            )
        }
    }
}
