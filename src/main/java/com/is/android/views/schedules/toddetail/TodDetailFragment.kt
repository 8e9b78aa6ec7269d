/*
 * Shows the on-demand transport zone of the line id argument. The map's ready callback is the view
 * model itself, and the screen adds a progress indicator and a bottom sheet for the zone's text.
 * The fetch starts in onViewCreated, after the observers are registered, and again from the
 * refresh button. A zone event fills the sheet and the toolbar title, and an error event swaps the
 * sheet for the offline container.
 */
package com.`is`.android.views.schedules.toddetail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.Observer
import com.calberio.core.util.SupportMapFragment
import com.calberio.sdk.result.EventObserver
import com.`is`.android.R
import com.`is`.android.databinding.TodDetailFragmentBinding
import com.ncapdevi.fragnav.NavigationFragment
import com.ncapdevi.fragnav.ToolbarOptions
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The zone of an on-demand transport line, drawn on the map, with its description and how long
 * before a trip it must be booked.
 */
class TodDetailFragment : NavigationFragment() {

    private val viewModel: TodDetailViewModel by viewModel()
    private var binding: TodDetailFragmentBinding? = null
    /**
     * Holds the loaded zone's name so that hasToolbar returns it instead of the default title.
     */
    private var title: String? = null

    private val lineId: String get() = requireArguments().getString(ARG_LINE_ID)!!

    override fun hasToolbar() = ToolbarOptions(title = title ?: getString(R.string.tod_zone_title))

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = TodDetailFragmentBinding.inflate(inflater, container, false)
        this.binding = binding
        binding.refreshButton.setOnClickListener { viewModel.fetchTodZoneFromLineId(lineId) }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // An existing map fragment in R.id.map is reused, and a new one is added only when none is
        // found; commitNow attaches it before getMapAsync is called.
        val mapFragment = childFragmentManager.findFragmentById(R.id.map) as? SupportMapFragment
            ?: SupportMapFragment().also { childFragmentManager.beginTransaction().replace(R.id.map, it).commitNow() }
        // The view model itself is the map's ready callback.
        mapFragment.getMapAsync(viewModel)

        viewModel.loadingProgress.observe(viewLifecycleOwner, Observer { binding?.progress?.visibility = if (it) View.VISIBLE else View.GONE })
        viewModel.todZone.observe(viewLifecycleOwner, EventObserver { zone ->
            val binding = binding ?: return@EventObserver
            title = zone.name
            updateNavComponent(ToolbarOptions(title = zone.name))
            binding.offlineContainer.visibility = View.GONE
            binding.detailBottomSheet.visibility = View.VISIBLE
            // The description and the booking delay each appear only when they are non-null, one
            // per line; with neither, the text is empty.
            binding.root.findViewById<TextView>(R.id.tod_zone_description)!!.text = listOfNotNull(
                zone.description,
                zone.durationBeforeBooking?.let { getString(R.string.tod_booking_delay, it) }
            ).joinToString("\n")
        })
        viewModel.onError.observe(viewLifecycleOwner, EventObserver {
            binding?.run {
                detailBottomSheet.visibility = View.GONE
                offlineContainer.visibility = View.VISIBLE
            }
        })
        // This runs on every view creation, so coming back to the screen loads the zone again.
        viewModel.fetchTodZoneFromLineId(lineId)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    companion object {
        private const val ARG_LINE_ID = "line_id"

        fun newInstance(lineId: String) = TodDetailFragment().apply {
            arguments = Bundle().apply { putString(ARG_LINE_ID, lineId) }
        }
    }
}
