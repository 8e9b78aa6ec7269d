/*
 * Hosts a Google map in a child fragment and mirrors the view model's stops and vehicles onto it
 * as markers. Each marker set is redrawn whenever its LiveData changes and again when the map
 * becomes ready. The map arrives asynchronously, so showStops and showVehicles return early until
 * onMapReady sets map, and onMapReady then draws whatever data has already arrived. Polling
 * follows the resumed state: onResume starts it for the line id argument and onPause stops it.
 */
package com.`is`.android.views.schedules.realtime

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.`is`.android.R
import com.`is`.android.databinding.RealTimeFragmentBinding
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The real-time tab of a bus line's detail: its stops and its vehicles under way on a map, as RealTimeViewModel asks
 * them; it says so when no vehicle runs.
 */
class RealTimeFragment : Fragment(), OnMapReadyCallback {

    private val viewModel: RealTimeViewModel by viewModel()
    private var binding: RealTimeFragmentBinding? = null
    private var map: GoogleMap? = null
    /**
     * The markers are kept so that each redraw can remove the previous ones first; otherwise every
     * refresh would stack new markers on top of the old ones.
     */
    private val vehicleMarkers = mutableListOf<Marker>()
    private val stopMarkers = mutableListOf<Marker>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        RealTimeFragmentBinding.inflate(inflater, container, false).also {
            binding = it
            it.viewModel = viewModel
            it.lifecycleOwner = viewLifecycleOwner
        }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val mapFragment = SupportMapFragment.newInstance()
        // A new map fragment is placed in R.id.map each time the view is created, and getMapAsync
        // calls onMapReady later.
        childFragmentManager.beginTransaction().replace(R.id.map, mapFragment).commit()
        mapFragment.getMapAsync(this)
        viewModel.stops.observe(viewLifecycleOwner, Observer { showStops() })
        // An empty set shows the no-vehicles layout, and the markers are redrawn in either case,
        // so an empty set also clears the old vehicle markers.
        viewModel.vehicles.observe(viewLifecycleOwner, Observer { vehicles ->
            binding?.noLiveVehiclesLayout?.visibility = if (vehicles.isEmpty()) View.VISIBLE else View.GONE
            showVehicles()
        })
    }

    override fun onResume() {
        super.onResume()
        // The line id is read back from the arguments; newInstance stores whatever it is given,
        // and a null id throws here.
        viewModel.start(requireArguments().getString(ARG_LINE_ID)!!)
    }

    override fun onPause() {
        super.onPause()
        viewModel.stop()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Once map is null, later showStops and showVehicles calls do nothing until a new map is
        // ready; the marker lists are only cleared here, not removed from the map.
        binding = null
        map = null
        vehicleMarkers.clear()
        stopMarkers.clear()
    }

    override fun onMapReady(googleMap: GoogleMap) {
        map = googleMap
        showStops()
        showVehicles()
    }

    private fun showStops() {
        val map = map ?: return
        stopMarkers.forEach { it.remove() }
        stopMarkers.clear()
        // Each LineStop's stops are flattened into one marker per stop, titled with its name; a
        // null from addMarker is simply left out of the list.
        viewModel.stops.value.orEmpty().flatMap { it.stops }.forEach { map.addMarker(MarkerOptions().position(it.position).title(it.name))?.let { m -> stopMarkers += m } }
    }

    private fun showVehicles() {
        val map = map ?: return
        vehicleMarkers.forEach { it.remove() }
        vehicleMarkers.clear()
        viewModel.vehicles.value.orEmpty().forEach { vehicle ->
            map.addMarker(MarkerOptions().position(vehicle.latLng).rotation(vehicle.bear.toFloat())
                .icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_marker)))?.let { vehicleMarkers += it }
        }
    }

    companion object {
        private const val ARG_LINE_ID = "line_id"

        fun newInstance(lineId: String?) = RealTimeFragment().apply { arguments = Bundle().apply { putString(ARG_LINE_ID, lineId) } }
    }
}
