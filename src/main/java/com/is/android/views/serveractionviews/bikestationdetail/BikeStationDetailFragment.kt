/*
 * Shows the bike items of one station as a list, with the station id taken from the fragment
 * arguments. The view model is built from that id, and the fragment observes its list and hands
 * each new value to the adapter. A click on an available bike records a tracking tag and then
 * opens the commercial brand item detail screen for that bike. The toolbar title uses the view
 * model's brand name.
 */
package com.`is`.android.views.serveractionviews.bikestationdetail

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter
import com.calberio.core.util.CoreDataFragment
import com.calberio.sdk.tools.fragment.AutoClearedValue
import com.calberio.tagmanager.TagManager
import com.calberio.tagmanager.tags.MixPanelTags
import com.`is`.android.R
import com.`is`.android.data.serveractionsviews.bikestationdetail.BikeStationItem
import com.`is`.android.databinding.BikeStationDetailFragmentBinding
import com.`is`.android.views.serveractionviews.ItemDetailContext
import com.`is`.android.views.serveractionviews.commercialbranditemdetail.CommercialBrandItemDetailFragment
import com.ncapdevi.fragnav.ToolbarOptions
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class BikeStationDetailFragment : CoreDataFragment<BikeStationDetailFragmentBinding, BikeStationDetailViewModel>(
        R.layout.bike_station_detail_fragment
) {
    private val tagManager: TagManager by inject()
    /**
     * The arguments bundle must exist, or requireArguments throws, and the id string passed to the
     * view model is null if the key is absent.
     */
    override val viewModel: BikeStationDetailViewModel by viewModel {
        parametersOf(requireArguments().getString(INTENT_PROXIMITY_ITEM_ID))
    }

    /**
     * The adapter is stored through AutoClearedValue, so it is set in onViewCreated instead of
     * being created once with the fragment.
     */
    private var bikeAdapterStation by AutoClearedValue<AsyncListDifferDelegationAdapter<BikeStationItem>>()

    /**
     * When brandName is null, the title falls back to the localized bike-sharing station string
     * with its first letter capitalized.
     */
    override fun hasToolbar(): ToolbarOptions {
        return ToolbarOptions(
                title = viewModel.brandName ?: getString(R.string.mode_bike_sharing_station).capitalize()
        )
    }

    override fun BikeStationDetailViewModel.registerUI() {
        // The observer is tied to the view lifecycle, so updates stop when the view is destroyed
        // and start again when a new view is created.
        list.observe(viewLifecycleOwner, Observer { list ->
            bikeAdapterStation.setItems(list)
        })
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bikeAdapterStation = bikeStationAdapter(view.context, {
            // The tag is tracked before navigation, so every click is counted.
            tagManager.track(MixPanelTags.BIKE_CARS.tag)
            // The destination gets the station id, the bike's id and the BIKE vehicle context.
            val directions = CommercialBrandItemDetailFragment.newInstance(it.stationId, it.id, ItemDetailContext.Place.Vehicle.BIKE)
            findNavController().navigate(directions)
        })
        binding.recyclerView.adapter = bikeAdapterStation
    }

    companion object {
        /**
         * This key is read in the viewModel factory above, so callers must put the station id
         * under it.
         */
        const val INTENT_PROXIMITY_ITEM_ID = "intent-proximity-item-id"
    }

}
