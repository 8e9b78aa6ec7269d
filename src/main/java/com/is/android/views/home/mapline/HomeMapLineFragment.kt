package com.`is`.android.views.home.mapline

import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.lifecycle.Observer
import com.calberio.sdk.result.EventObserver
import com.google.android.gms.maps.GoogleMap
import com.`is`.android.R
import com.`is`.android.tools.PolylineTools
import com.`is`.android.views.base.fragments.GenericMapFragment
import com.ncapdevi.fragnav.ToolbarOptions
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The home tab of the networks that open on their map (NetworkIds.MAPVIEWAPP): the network's map with
 * every line's destinations drawn in the line's colour, and the lines with a vehicle under way named
 * under the title, as HomeMapLineViewModel loads them.
 */
class HomeMapLineFragment : GenericMapFragment<Any>() {

    val viewModel: HomeMapLineViewModel by viewModel()

    override fun hasToolbar(): ToolbarOptions? = ToolbarOptions(title = getString(R.string.bottom_bar_item_home),
        subTitle = viewModel.journeyDestination.value?.takeIf { it.isNotEmpty() }
            ?.let { lines -> getString(R.string.map_line_running, lines.joinToString { it.sname }) })

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val failure = EventObserver<Pair<Int?, String?>> { (res, message) ->
            Toast.makeText(requireContext(), res?.let { getString(it) } ?: message, Toast.LENGTH_SHORT).show()
        }
        viewModel.destination.observe(viewLifecycleOwner, Observer { drawDestinations() })
        viewModel.failureDestination.observe(viewLifecycleOwner, failure)
        viewModel.journeyDestination.observe(viewLifecycleOwner, Observer { updateNavComponents() })
        viewModel.failureJourneyDestination.observe(viewLifecycleOwner, failure)
        viewModel.getRealTimeVehiculeJourneys()
    }

    override fun onMapReady(googleMap: GoogleMap) {
        super.onMapReady(googleMap)
        drawDestinations()
    }

    /** Draws the destinations once both they and the map are there. */
    private fun drawDestinations() {
        val map = mapView ?: return
        viewModel.destination.value.orEmpty().forEach {
            val polylines = PolylineTools.drawPolyLineDestination(requireContext(), it)
            // The white outline is added first, so the colored line is drawn above it.
            polylines.second?.let { outline -> map.addPolyline(outline) }
            map.addPolyline(polylines.first)
        }
    }
}
