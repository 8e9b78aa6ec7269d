/*
 * Shows the detail of an item reached from a place or a search form. The fragment reads an
 * ItemDetailContext, a call context and a date from its arguments and hands them to a Koin view
 * model. From then on it only renders that view model's LiveData: loading toggles a progress bar,
 * detail info fills the toolbar, description and info list, and one-shot events show a map, swap
 * in a child fragment or toast an error. The first load is requested only when there is no saved
 * state, so a recreated view shows what the retained view model already holds.
 */
package com.`is`.android.views.serveractionviews.commercialbranditemdetail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.calberio.core.util.SupportMapFragment
import com.calberio.sdk.result.EventObserver
import com.`is`.android.R
import com.`is`.android.views.serveractionviews.ItemDetailContext
import com.ncapdevi.fragnav.NavigationFragment
import com.ncapdevi.fragnav.ToolbarOptions
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

/**
 * The detail of a vehicle of a mobility operator (a car of a car-sharing station, a bike of a
 * bike-sharing station): where it is, what it offers, and the code screen when one is asked for.
 */
class CommercialBrandItemDetailFragment : NavigationFragment() {

    /**
     * The arguments are read lazily, on first use of the view model. Their order must match the
     * destructuring in serverActionViewsModule.
     */
    private val viewModel: CommercialBrandItemDetailViewModel by viewModel {
        val args = requireArguments()
        parametersOf(args.getParcelable<ItemDetailContext>(ARG_CONTEXT), args.getString(ARG_CALL_CONTEXT), args.getString(ARG_DATE))
    }

    /**
     * Lets hasToolbar return the item name if the toolbar is rebuilt after the detail has arrived.
     * Before that, the generic search result title is used.
     */
    private var title: String? = null

    override fun hasToolbar() = ToolbarOptions(title = title ?: getString(R.string.maas_search_result_title))

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.commercial_brand_item_detail_fragment, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val adapter = infoVehicleAdapter(layoutInflater)
        view.findViewById<RecyclerView>(R.id.commercial_brand_info_list)!!.apply {
            layoutManager = LinearLayoutManager(context)
            this.adapter = adapter
        }
        val map = view.findViewById<View>(R.id.commercial_brand_map)!!
        val progress = view.findViewById<ProgressBar>(R.id.commercial_brand_progress)!!

        viewModel.loading.observe(viewLifecycleOwner, Observer { progress.visibility = if (it) View.VISIBLE else View.GONE })
        // Uses peekContent rather than an EventObserver, so the detail is drawn again each time
        // the view is recreated, not only on the first delivery.
        viewModel.detailInfo.observe(viewLifecycleOwner, Observer { event ->
            val info = event.peekContent()
            title = info.name
            updateNavComponent(ToolbarOptions(title = info.name))
            view.findViewById<TextView>(R.id.commercial_brand_description)!!.text =
                listOfNotNull(info.description, info.detailedDescription).joinToString("\n")
            adapter.items = info.infoList
        })
        viewModel.showMapEvent.observe(viewLifecycleOwner, EventObserver {
            map.visibility = View.VISIBLE
            // Reuses a map fragment already in the container after recreation and creates one only
            // otherwise. commitNow attaches it before getMapAsync, and the view model receives the
            // map callback.
            val mapFragment = childFragmentManager.findFragmentById(R.id.commercial_brand_map) as? SupportMapFragment
                ?: SupportMapFragment().also { childFragmentManager.beginTransaction().replace(R.id.commercial_brand_map, it).commitNow() }
            mapFragment.getMapAsync(viewModel)
        })
        viewModel.childFragmentEvent.observe(viewLifecycleOwner, EventObserver { fragment ->
            fragment?.let {
                childFragmentManager.beginTransaction()
                    .replace(R.id.commercial_brand_child_container, it.java.newInstance())
                    .commit()
            }
        })
        viewModel.errorEvent.observe(viewLifecycleOwner, EventObserver {
            // Falls back to the generic error text when the event carries no message.
            Toast.makeText(requireContext(), it ?: getString(R.string.error_generic), Toast.LENGTH_SHORT).show()
        })
        if (savedInstanceState == null) viewModel.getItemDetailInfo(this)
    }

    companion object {
        private const val ARG_CONTEXT = "item_detail_context"
        private const val ARG_CALL_CONTEXT = "call_context"
        private const val ARG_DATE = "date"

        /**
         * Every public factory goes through here, so all three keys are always written; a null
         * call context or date is stored as null.
         */
        private fun newInstance(context: ItemDetailContext, callContext: String?, date: String?) =
            CommercialBrandItemDetailFragment().apply {
                arguments = Bundle().apply {
                    putParcelable(ARG_CONTEXT, context)
                    putString(ARG_CALL_CONTEXT, callContext)
                    putString(ARG_DATE, date)
                }
            }

        /** A vehicle found by a search form. */
        fun newInstance(id: String, callContext: String?, date: String?) =
            newInstance(ItemDetailContext.Form(id), callContext, date)

        /** A vehicle of a station, seen from the map. */
        fun newInstance(placeItemId: String, id: String, vehicle: ItemDetailContext.Place.Vehicle) =
            newInstance(ItemDetailContext.Place(placeItemId, id, vehicle), null, null)

        /** A vehicle of a station, looked for from a place, for a time. */
        fun newInstance(placeItemId: String, id: String, vehicle: ItemDetailContext.Place.Vehicle, callContext: String?, date: String?) =
            newInstance(ItemDetailContext.Place(placeItemId, id, vehicle), callContext, date)
    }
}
