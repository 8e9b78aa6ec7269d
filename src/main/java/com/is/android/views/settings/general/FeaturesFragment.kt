/*
 * Shows the feature switches of FeaturesViewModel in a settings list. The adapter is built with
 * the view, and registerUI pushes each new list into it.
 */
package com.`is`.android.views.settings.general

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter
import com.calberio.core.util.CoreFragment
import com.calberio.sdk.tools.fragment.AutoClearedValue
import com.`is`.android.R
import com.`is`.android.data.settings.SettingsItem
import com.`is`.android.databinding.FeaturesSettingsFragmentBinding
import com.`is`.android.views.settings.settingsAdapter
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Developer screen opened from the settings: turns the app's optional features on or off.
 */
class FeaturesFragment : CoreFragment<FeaturesSettingsFragmentBinding, FeaturesViewModel>(titleRes = R.string.settings_features) {

    override val viewModel: FeaturesViewModel by viewModel()

    private var adapter: AsyncListDifferDelegationAdapter<SettingsItem> by AutoClearedValue()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FeaturesSettingsFragmentBinding.inflate(inflater, container, false).also { binding = it }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        adapter = settingsAdapter(view.context)
        binding.recyclerView.adapter = adapter
        // The adapter is assigned before super.onViewCreated, so it already exists when the base
        // class runs its own view setup.
        super.onViewCreated(view, savedInstanceState)
    }

    override fun FeaturesViewModel.registerUI() {
        // Each emission replaces the adapter's items. The async differ compares the new list with
        // the previous one, so only the toggled row is rebound.
        list.observe(viewLifecycleOwner, Observer { adapter.items = it })
    }
}
