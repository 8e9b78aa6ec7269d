/*
 * Renders JourneySettingsViewModel's list and answers its two events. A click on an operators row
 * opens that mode's operator screen. A click on a profile row opens a single-choice dialog of the
 * profiles. The list is rebuilt on each resume, so it shows preferences written while another
 * screen was open.
 */
package com.`is`.android.views.settings.journey

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.Observer
import com.calberio.core.util.Feature
import com.calberio.sdk.result.EventObserver
import com.`is`.android.R
import com.`is`.android.databinding.JourneySettingsFragmentBinding
import com.`is`.android.sharedextensions.bundleOf
import com.`is`.android.views.settings.settingsAdapter
import com.ncapdevi.fragnav.NavigationFragment
import com.ncapdevi.fragnav.ToolbarOptions
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The journey preferences, opened from a search (Feature.Settings, by name); the search is told
 * once they are closed.
 */
class JourneySettingsFragment : NavigationFragment() {

    private val viewModel: JourneySettingsViewModel by viewModel()
    private lateinit var binding: JourneySettingsFragmentBinding

    override fun hasToolbar() = ToolbarOptions(title = getString(R.string.settings_journey_title))

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        JourneySettingsFragmentBinding.inflate(inflater, container, false).also { binding = it }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val adapter = settingsAdapter(view.context)
        binding.recyclerView.adapter = adapter
        viewModel.list.observe(viewLifecycleOwner, Observer { adapter.items = it })
        viewModel.operatorsClicked.observe(viewLifecycleOwner, EventObserver { option ->
            findNavController().navigate(
                JourneyOperatorModeSettingsFragment::class.java,
                bundleOf(JourneyOperatorModeSettingsFragment.MODE_OPTION to option)
            )
        })
        // The checked position is the stored profile value, so stored values map straight to
        // positions in settings_journey_profiles.
        viewModel.profileClicked.observe(viewLifecycleOwner, EventObserver { item ->
            AlertDialog.Builder(requireContext())
                .setTitle(item.title)
                .setSingleChoiceItems(R.array.settings_journey_profiles, item.value) { dialog, which ->
                    viewModel.setProfile(item, which)
                    // The choice is saved before the dialog closes, and cancel saves nothing.
                    dialog.dismiss()
                }
                .setNegativeButton(android.R.string.cancel, null)
                .show()
        })
    }

    override fun onResume() {
        super.onResume()
        viewModel.refresh()
    }

    override fun onDestroy() {
        super.onDestroy()
        // The listener is not told on a configuration change, only when the screen really goes
        // away. A missing listener is skipped.
        if (activity?.isChangingConfigurations != true) {
            Feature.Settings.settingsListener?.onSettingsChanged(Unit)
        }
    }
}
