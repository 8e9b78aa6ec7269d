/*
 * Hosts the thematic map screen by inflating a data-bound layout that holds two view models. It
 * hands the embedded map fragment's map to the map view model. It also forwards each layer change
 * from the screen view model to the map view model, so the overlay switches layer.
 */
package com.`is`.android.views.thematicmap.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.google.android.gms.maps.SupportMapFragment
import com.calberio.sdk.result.EventObserver
import com.`is`.android.R
import com.`is`.android.databinding.ThematicMapFragmentBinding
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Fragment showing a Google map whose tile overlay follows the selected thematic layer.
 */
class ThematicMapFragment : Fragment() {

    private var binding: ThematicMapFragmentBinding? = null
    private val viewModel: ThematicMapViewModel by viewModel()
    private val mapViewModel: ThematicGoogleMapViewModel by viewModel()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = ThematicMapFragmentBinding.inflate(inflater, container, false).apply {
            viewModel = this@ThematicMapFragment.viewModel
            mapViewModel = this@ThematicMapFragment.mapViewModel
            // Needed so LiveData used in binding expressions updates the views.
            lifecycleOwner = this@ThematicMapFragment
        }

        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (childFragmentManager.findFragmentById(R.id.map) as? SupportMapFragment)?.getMapAsync(mapViewModel)

        // Observed with the view lifecycle, so the observer is dropped when the view is destroyed
        // and added again with a new view.
        viewModel.layerChangedAction.observe(
            viewLifecycleOwner,
            EventObserver {
                this.mapViewModel.updateMapGroundOverlay(it)
            }
        )
    }

}
