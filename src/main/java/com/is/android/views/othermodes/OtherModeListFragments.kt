/*
 * The four subclasses share OtherModeListFragment and each one only names its Modes value. The
 * fragment gets its OtherModeViewModel either from create or from the parent fragment's
 * ViewModelProvider. It then observes that mode's list and the shared error stream, and calls
 * load. Pull-to-refresh forces a new request, and each answer or error ends the refresh spinner.
 */
package com.`is`.android.views.othermodes

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.calberio.model.core.data.transport.Modes
import com.`is`.android.R
import com.`is`.android.domain.network.location.Place
import com.`is`.android.domain.network.location.bikesharingstation.BikeSharingStation
import com.`is`.android.domain.network.location.parks.Park
import com.`is`.android.views.base.adapter.UpdatableAdapter
import com.`is`.android.views.base.fragments.GenericListFragment

/**
 * The list of one other mode's places (a tab of the other modes screen), from the screen's
 * OtherModeViewModel; each row tells its name, where it is and what is available there.
 */
abstract class OtherModeListFragment : GenericListFragment<Place>() {

    /**
     * Keys both the LiveData read from observableData and the request that load sends.
     */
    abstract val mode: Modes

    /**
     * Set by create before the fragment is shown. When it is still null, it is taken from the
     * parent fragment's provider instead.
     */
    private var viewModel: OtherModeViewModel? = null

    init {
        navigationEventsEnabled = false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A provider scoped to the parent fragment returns the parent's instance, so every tab
        // under the same parent shares one view model.
        val model = viewModel ?: ViewModelProvider(requireParentFragment()).get(OtherModeViewModel::class.java).also { viewModel = it }
        val adapter = PlacesAdapter(requireContext())
        buildAdapter(adapter)
        swipeRefreshLayout.isEnabled = true
        // force = true skips load's check for already-loaded places, so a refresh always sends a
        // new request.
        swipeRefreshLayout.setOnRefreshListener { model.load(mode, force = true) }
        // The safe call leaves a mode that has no entry in observableData unobserved.
        model.observableData[mode]?.observe(viewLifecycleOwner, Observer {
            swipeRefreshLayout.isRefreshing = false
            adapter.update(it)
        })
        // errors is a single stream for every mode, so each tab reacts only to its own mode. It
        // stops the spinner and empties the list, which brings up the empty message.
        model.errors.observe(viewLifecycleOwner, Observer {
            if (it == mode) {
                swipeRefreshLayout.isRefreshing = false
                adapter.update(emptyList())
            }
        })
        // load does nothing when this mode's places are already held, so re-creating a tab does
        // not fetch them again.
        model.load(mode)
    }

    private class PlacesAdapter(context: Context) : UpdatableAdapter<Place>(context) {
        override fun getEmptyListMessage(): String = getContext().getString(R.string.other_modes_empty)

        override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
            val view = convertView ?: layoutInflater.inflate(R.layout.other_mode_item, parent, false)
            val place = getItem(position)
            view.findViewById<TextView>(R.id.other_mode_name)!!.text = place.name
            // Nulls and blanks are dropped before joining: address "3 Rue Haute" with city "Lyon"
            // gives "3 Rue Haute, Lyon"; a blank address with city "Lyon" gives "Lyon".
            view.findViewById<TextView>(R.id.other_mode_address)!!.text = listOfNotNull(place.address, place.city)
                .filter { it.isNotBlank() }.joinToString(", ")
            // Only bike-sharing stations (bikes and stands) and parks (free spaces and capacity)
            // have an availability line. Other places get an empty string, which also clears any
            // text left on a recycled row.
            view.findViewById<TextView>(R.id.other_mode_availability)!!.text = when (place) {
                is BikeSharingStation -> getContext().getString(R.string.other_modes_bikes, place.bikes, place.stands)
                is Park<*> -> getContext().getString(R.string.other_modes_parks, place.availableparks, place.capacity)
                else -> ""
            }
            return view
        }
    }

    companion object {
        /**
         * Builds the subclass through its no-argument constructor and sets viewModel directly, not
         * through the fragment arguments.
         */
        fun <F : OtherModeListFragment> create(clazz: Class<F>, viewModel: OtherModeViewModel): F =
            clazz.newInstance().also { it.viewModel = viewModel }
    }
}

class BikeSharingStationListFragment : OtherModeListFragment() {
    override val mode = Modes.BIKESHARINGSTATION

    companion object {
        /**
         * The context argument is unused; clazz picks which subclass is built.
         */
        @Suppress("UNUSED_PARAMETER")
        fun newInstance(context: Context?, clazz: Class<BikeSharingStationListFragment>, viewModel: OtherModeViewModel) = create(clazz, viewModel)
    }
}

class CarSharingStationListFragment : OtherModeListFragment() {
    override val mode = Modes.CARSHARINGSTATION

    companion object {
        @Suppress("UNUSED_PARAMETER")
        fun newInstance(context: Context?, clazz: Class<CarSharingStationListFragment>, viewModel: OtherModeViewModel) = create(clazz, viewModel)
    }
}

class ParkAndRideListFragment : OtherModeListFragment() {
    override val mode = Modes.PARKANDRIDE

    companion object {
        @Suppress("UNUSED_PARAMETER")
        fun newInstance(context: Context?, clazz: Class<ParkAndRideListFragment>, viewModel: OtherModeViewModel) = create(clazz, viewModel)
    }
}

class ParksListFragment : OtherModeListFragment() {
    override val mode = Modes.PARK

    companion object {
        @Suppress("UNUSED_PARAMETER")
        fun newInstance(context: Context?, clazz: Class<ParksListFragment>, viewModel: OtherModeViewModel) = create(clazz, viewModel)
    }
}
