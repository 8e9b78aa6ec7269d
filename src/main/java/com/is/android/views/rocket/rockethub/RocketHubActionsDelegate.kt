package com.`is`.android.views.rocket.rockethub

import androidx.fragment.app.FragmentManager
import androidx.viewbinding.ViewBinding
import com.calberio.core.util.adapters.AdapterDelegateBuilder
import com.calberio.model.core.data.rockethub.RocketHubItem

/**
 * What the rocket hub offers: its rows, and the row kinds a brand adds to the built-in ones.
 */
interface RocketHubActionsDelegate {
    fun getCustomDelegates(fragmentManager: FragmentManager, tag: String): List<AdapterDelegateBuilder<out RocketHubItem, RocketHubItem, out ViewBinding>>
    fun getAdapterItems(): List<RocketHubItem>
}
