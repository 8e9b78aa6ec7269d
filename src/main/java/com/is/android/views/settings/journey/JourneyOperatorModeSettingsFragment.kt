/*
 * Shows the operator switches of one mode. The fragment reads the ModeOption from its arguments,
 * passes it to OperatorModeSettingsViewModel and renders that view model's list. The main switch
 * of the shared layout is hidden here.
 */
package com.`is`.android.views.settings.journey

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import com.calberio.core.data.transport.getCapitalizedModeName
import com.`is`.android.data.settings.SettingsJourneyModeOptions
import com.`is`.android.databinding.JourneyOperatorModeSettingsFragmentBinding
import com.`is`.android.views.settings.settingsAdapter
import com.ncapdevi.fragnav.NavigationFragment
import com.ncapdevi.fragnav.ToolbarOptions
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

/**
 * The operators of one mode of the journey preferences, each with its switch.
 */
class JourneyOperatorModeSettingsFragment : NavigationFragment() {

    /**
     * The ModeOption must be in the arguments under MODE_OPTION. JourneySettingsFragment puts it
     * there when it navigates here, and without it the view model gets null.
     */
    private val viewModel: OperatorModeSettingsViewModel by viewModel {
        parametersOf(requireArguments().getParcelable<SettingsJourneyModeOptions.ModeOption>(MODE_OPTION))
    }
    private lateinit var binding: JourneyOperatorModeSettingsFragmentBinding

    /**
     * The title comes from the view model's mode, so it matches the header text set in
     * onViewCreated.
     */
    override fun hasToolbar() = ToolbarOptions(title = viewModel.modeOption.mode.getCapitalizedModeName(resources))

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        JourneyOperatorModeSettingsFragmentBinding.inflate(inflater, container, false).also { binding = it }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.title.text = viewModel.modeOption.mode.getCapitalizedModeName(resources)
        binding.mainSwitch.visibility = View.GONE
        val adapter = settingsAdapter(view.context)
        binding.recyclerView.adapter = adapter
        // The list is rebuilt by the view model after each toggle, and each new list replaces the
        // adapter's items.
        viewModel.list.observe(viewLifecycleOwner, Observer { adapter.items = it })
    }

    companion object {
        const val MODE_OPTION = "mode_option"
    }
}
