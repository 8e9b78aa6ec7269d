/*
 * Shows a list of car vehicles and opens a detail screen when one is tapped. Each factory stores a
 * CarVehicleContext variant, and for two of them a call context and date, in the arguments, and
 * the view model is built from that context. registerUI starts loading, sends each emitted list to
 * the adapter and places the emitted header view above the pager through the shared toolbar
 * options. The click handler records a tag, then picks the detail screen's factory by context
 * variant.
 */
package com.`is`.android.views.serveractionviews.carvehicledetail.list

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter
import com.calberio.core.util.CoreFragment
import com.calberio.model.core.data.place.Poi
import com.calberio.sdk.result.EventObserver
import com.calberio.sdk.tools.fragment.AutoClearedValue
import com.calberio.sdk.tools.fragment.argument
import com.calberio.tagmanager.TagManager
import com.calberio.tagmanager.tags.MixPanelTags
import com.`is`.android.R
import com.`is`.android.data.serveractionsviews.carstationdetail.CarVehicleItem
import com.`is`.android.databinding.CarStationListFragmentBinding
import com.`is`.android.sharedextensions.bundleOf
import com.`is`.android.views.serveractionviews.CarVehicleContext
import com.`is`.android.views.serveractionviews.ItemDetailContext
import com.`is`.android.views.serveractionviews.commercialbranditemdetail.CommercialBrandItemDetailFragment
import com.ncapdevi.fragnav.ToolbarOptions
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class CarVehicleListFragment : CoreFragment<CarStationListFragmentBinding, CarVehicleDetailViewModel>() {

    companion object {
        private const val INTENT_CONTEXT = "currentContext"

        /**
         * Form carries no place id, so callContext and date are the only extra data passed on to
         * the detail screen.
         */
        fun newInstance(callContext: String?, date: String?) = CarVehicleListFragment().apply {
            arguments = bundleOf(INTENT_CONTEXT to CarVehicleContext.Form, "callContext" to callContext, "date" to date)
        }

        /**
         * Only the context is stored here, so callContext and date stay unset for a Place list and
         * are not forwarded on click.
         */
        fun newInstance(placeId: String) = CarVehicleListFragment().apply {
            arguments = bundleOf(INTENT_CONTEXT to CarVehicleContext.Place(placeId))
        }

        fun newInstance(poi: Poi, placeItemId: String, callContext: String?, date: String) = CarVehicleListFragment().apply {
            arguments = bundleOf(INTENT_CONTEXT to CarVehicleContext.PlacePoi(poi, placeItemId), "callContext" to callContext, "date" to date)
        }
    }

    private val tagManager: TagManager by inject()
    private val currentContext: CarVehicleContext by argument()
    private val callContext: String? by argument()
    private val date: String? by argument()
    /**
     * Koin gets the context read from the arguments as a parameter, so the view model is tied to
     * the variant chosen by the factory.
     */
    override val viewModel by viewModel<CarVehicleDetailViewModel> { parametersOf(currentContext) }
    /**
     * One mutable instance is shared by hasToolbar and the header observer, so the title and
     * abovePagerView end up on the same object.
     */
    private var toolbarOptions = ToolbarOptions()
    private var carAdapterVehicle by AutoClearedValue<AsyncListDifferDelegationAdapter<CarVehicleItem>>()

    override fun hasToolbar() = toolbarOptions.apply {
        // Falls back to the generic result title while brandName is null.
        title = viewModel.brandName ?: getString(R.string.maas_search_result_title)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): ConstraintLayout {
        binding = CarStationListFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The click lambda passes this fragment's context, callContext and date along with the
        // tapped item.
        carAdapterVehicle = carVehicleAdapter { onCarVehicleAdapterClick(it, tagManager, currentContext, callContext, date) }
        binding.recyclerView.apply {
            adapter = carAdapterVehicle
        }
    }

    override fun CarVehicleDetailViewModel.registerUI() {
        // Starts loading; results come back through the list observed below, not as a return
        // value.
        getCarVehicles()
        // The header is inflated with this fragment's context and passed to updateNavComponent
        // inside the toolbar options.
        getHeaderView(LayoutInflater.from(requireContext()), callContext, date).observe(viewLifecycleOwner, EventObserver {
            updateNavComponent(toolbarOptions.apply {
                abovePagerView = it
            })
        })

        list.observe(viewLifecycleOwner, Observer {
            // Each emission replaces the whole list, and AsyncListDiffer works out the item
            // changes against the previous list.
            carAdapterVehicle.setItems(it)
        })
    }

    private fun onCarVehicleAdapterClick(carVehicleItem: CarVehicleItem, tagManager: TagManager, currentContext: CarVehicleContext, callContext: String?, date: String?) {
        tagManager.track(MixPanelTags.CARSHARING_CARS.tag)
        // The when covers all three variants. For example, Place("p1") opens the detail with
        // placeItemId p1, the vehicle id and CAR, with no callContext or date.
        findNavController().navigate(when (currentContext) {
            is CarVehicleContext.Form -> CommercialBrandItemDetailFragment.newInstance(carVehicleItem.id, callContext, date)
            is CarVehicleContext.Place -> CommercialBrandItemDetailFragment.newInstance(currentContext.placeItemId, carVehicleItem.id, ItemDetailContext.Place.Vehicle.CAR)
            is CarVehicleContext.PlacePoi -> CommercialBrandItemDetailFragment.newInstance(currentContext.placeItemId, carVehicleItem.id, ItemDetailContext.Place.Vehicle.CAR, callContext, date)
        })
    }

}
