/*
 * Lists the elevators of the stop areas passed in the arguments. The ids are joined into one
 * string, and the view model loads rows through the elevators repository. An observer feeds each
 * result into a delegation adapter with header, elevator and footer delegates. Pull to refresh
 * reloads, and a tap on an elevator's report button goes to the view model.
 */
package com.`is`.android.views.elevator.crowdsourcing

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter
import com.`is`.android.databinding.CrowdsourcingElevatorFragmentBinding
import com.`is`.android.tools.InjectorUtils
import com.`is`.android.views.elevator.crowdsourcing.delegate.CrowdSourcingElevatorAdapterDelegate
import com.`is`.android.views.elevator.crowdsourcing.delegate.CrowdSourcingElevatorFooterAdapterDelegate
import com.`is`.android.views.elevator.crowdsourcing.delegate.CrowdSourcingElevatorHeaderAdapterDelegate
import com.`is`.android.views.elevator.crowdsourcing.model.CrowdSourcingElevatorAdapterItemInterface
import com.ncapdevi.fragnav.NavigationFragment

/**
 * Elevators of the given stop areas with their state; each one can be reported.
 */
class CrowdSourcingElevatorsFragment : NavigationFragment() {

    private lateinit var binding: CrowdsourcingElevatorFragmentBinding
    private lateinit var viewModel: CrowdSourcingElevatorsViewModel

    private val stopAreasIds: String
        get() = requireArguments().getStringArray(ARG_STOP_AREA_IDS).orEmpty().joinToString(separator = "|")

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = CrowdsourcingElevatorFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Scoped to the fragment, the view model outlives a re-created view and keeps its last
        // items.
        viewModel = ViewModelProvider(this, InjectorUtils.getElevatorsRepository(requireContext()))[CrowdSourcingElevatorsViewModel::class.java]
        val adapter = ListDelegationAdapter<List<CrowdSourcingElevatorAdapterItemInterface>>(
                CrowdSourcingElevatorHeaderAdapterDelegate(requireActivity()),
                CrowdSourcingElevatorAdapterDelegate(requireActivity()) { viewModel.reportElevator(it) },
                CrowdSourcingElevatorFooterAdapterDelegate(requireActivity())
        )
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = adapter
        binding.swipeRefreshLayout.setOnRefreshListener { viewModel.loadElevators(stopAreasIds) }
        // Bound to the view's lifecycle, so the observer goes away with the view and a new one is
        // added next time. Every result stops the refresh spinner, whatever its status.
        viewModel.items.observe(viewLifecycleOwner) { res ->
            binding.swipeRefreshLayout.isRefreshing = false
            adapter.items = res.data
            adapter.notifyDataSetChanged()
        }
        // Loads only when nothing is held yet, so a re-created view shows the retained rows
        // instead of fetching again.
        if (viewModel.items.value == null) viewModel.loadElevators(stopAreasIds)
    }

    companion object {
        private const val ARG_STOP_AREA_IDS = "stop_area_ids"

        @JvmStatic
        fun newInstance(stopAreaIds: Array<String>) = CrowdSourcingElevatorsFragment().apply {
            arguments = Bundle().apply { putStringArray(ARG_STOP_AREA_IDS, stopAreaIds) }
        }
    }
}
