/*
 * Edits the trip's via stop in a bottom sheet that RouteFragment shows on its child fragment
 * manager. Its own ViaViewModel holds the edit, which is seeded on first creation from the route's
 * first via, the via text and the via duration. The place row opens the place search, and the seek
 * bar sets the length of the stay. Remove clears the via on the RouteViewModel and validate copies
 * the place and duration into it; both then dismiss the sheet.
 */
package com.calberio.route.ui.via

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar
import androidx.lifecycle.lifecycleScope
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.calberio.core.util.Feature
import com.calberio.route.databinding.ViaFragmentBinding
import com.calberio.route.ui.RouteViewModel
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.getStateViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Adds a via stop to the trip of the route screen that opens it (its parent): the place, picked
 * in the place search, and the time spent there, in steps of five minutes.
 */
class ViaFragment : BottomSheetDialogFragment() {

    private val viewModel: ViaViewModel by viewModel()

    private val routeViewModel: RouteViewModel
        get() = (requireParentFragment() as androidx.savedstate.SavedStateRegistryOwner).getStateViewModel<RouteViewModel>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = ViaFragmentBinding.inflate(inflater, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = viewModel
        // Seeds the edit only on first creation; after recreation, the retained ViaViewModel keeps
        // the user's edits.
        if (savedInstanceState == null) {
            val request = routeViewModel.journeyRequestLiveData.value
            // Only the first via of the request is edited.
            val via = request?.via?.firstOrNull()
            viewModel.init(via?.poi, routeViewModel.viaText.value, via?.duration)
        }
        binding.viaPlace.setOnClickListener {
            lifecycleScope.launch {
                // Suspends until the search returns a place.
                viewModel.setPlace(Feature.Search.getPoi(requireActivity(), Feature.Search.SearchMode.VIA))
            }
        }
        binding.viaDurationSeekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                // Progress counts five-minute steps, so progress 4 gives 20 minutes. Only moves
                // made by the user count, since the binding also sets the progress from the
                // duration.
                if (fromUser) viewModel.setDuration(progress * 5)
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) = Unit
            override fun onStopTrackingTouch(seekBar: SeekBar) = Unit
        })
        binding.removeVia.setOnClickListener {
            routeViewModel.removeVia()
            dismiss()
        }
        binding.validateVia.setOnClickListener {
            // Without a place, nothing is sent to the route, but the sheet still closes.
            viewModel.place.value?.let { place ->
                routeViewModel.updateVia(place)
                // The stay is sent only when the network supports via durations; a missing value
                // counts as 0.
                if (routeViewModel.hasViaWithDurationOption) routeViewModel.setViaDuration(viewModel.duration.value ?: 0)
            }
            dismiss()
        }
        return binding.root
    }

    companion object {
        const val TAG = "ViaFragment"
    }
}
