/*
 * Marks journeyTimeUpdateWaitDelayResolved on the fragment, then reports the view pager's current
 * page to the view model as the selected tab.
 */
package com.calberio.route.ui

import android.view.View
import com.calberio.route.databinding.RouteFragmentBinding

@Suppress("unused")
internal class ViewCreatedApplyLambda(
    private val binding: RouteFragmentBinding, private val fragment: RouteFragment, private val view: View
) : (View) -> Unit {
    override fun invoke(viewPager: View) {
        fragment.journeyTimeUpdateWaitDelayResolved = true
        fragment.viewModel.onTabSelected(binding.viewPager.currentItem)
    }
}
