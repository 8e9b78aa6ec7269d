/*
 * Records a tracking tag when tapped, then in a coroutine opens origin search and hands the chosen
 * point to the view model's updateFrom.
 */
package com.calberio.route.ui

import android.view.View
import androidx.lifecycle.lifecycleScope
import com.calberio.core.util.Feature
import com.calberio.tagmanager.tags.MixPanelTags
import kotlinx.coroutines.launch

internal class OriginClickListener(private val fragment: RouteFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.tagManager.track(MixPanelTags.RI_FROM.tag)
        // Scoped to the fragment's lifecycle, so the suspended search is cancelled once that
        // lifecycle is destroyed.
        fragment.lifecycleScope.launch {
            fragment.viewModel.updateFrom(
                Feature.Search.getPoi(
                    fragment.requireActivity(), Feature.Search.SearchMode.ORIGIN, fragment.viewModel.getCurrentDestinationPoi()
                )
            )
        }
    }
}
