/*
 * Shows ridesharing search results as a list. onViewCreated installs the adapter on the recycler
 * view. registerUI asks the view model to load ads, passes each list it publishes to the adapter,
 * and puts each one-shot header view into the toolbar. A tap on a row runs that ad's first primary
 * action, if it has one.
 */
package com.`is`.android.views.serveractionviews.ridesharingaddetail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.constraintlayout.widget.ConstraintLayout
import com.calberio.core.util.CoreFragment
import com.calberio.model.core.data.action.Action
import com.calberio.sdk.result.EventObserver
import com.calberio.sdk.tools.fragment.AutoClearedValue
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter
import com.`is`.android.R
import com.`is`.android.data.serveractionsviews.ridesharingaddetail.RidesharingAdItem
import com.`is`.android.databinding.MaasRidesharingAdsFragmentBinding
import com.`is`.android.domain.MixPanelViewContext
import com.`is`.android.domain.onClickEventFromType
import com.ncapdevi.fragnav.ToolbarOptions
import org.koin.androidx.viewmodel.ext.android.viewModel

class RidesharingAdDetailFragment : CoreFragment<MaasRidesharingAdsFragmentBinding, RidesharingAdDetailViewModel>() {
    override val viewModel: RidesharingAdDetailViewModel by viewModel()

    private var adapter: AsyncListDifferDelegationAdapter<RidesharingAdItem> by AutoClearedValue()

    /**
     * Kept as one instance so hasToolbar and the header observer change the same options, and the
     * title set in hasToolbar stays when the header is added.
     */
    private var toolbarOptions: ToolbarOptions = ToolbarOptions()

    override fun hasToolbar(): ToolbarOptions? {
        return toolbarOptions.apply {
            title = getString(R.string.maas_ridesharing_search_result_title)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): ConstraintLayout? {
        return MaasRidesharingAdsFragmentBinding.inflate(inflater, container, false).run {
            binding = this
            root
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // An ad with no action of type PRIMARY does nothing when tapped. If it has several, only
        // the first one runs.
        adapter = ridesharingAdsAdapter(view.context) { ridesharing ->
            ridesharing.actions.firstOrNull { it.type == Action.Type.PRIMARY }?.onClickEventFromType(this, MixPanelViewContext.FORM_DETAIL)
        }
        binding.recyclerView.adapter = adapter
    }

    override fun RidesharingAdDetailViewModel.registerUI() {
        val layoutInflater = LayoutInflater.from(requireContext())
        // The header view arrives wrapped in an Event and is passed to the navigation component
        // together with the current title.
        getHeaderView(layoutInflater).observe(viewLifecycleOwner, EventObserver {
            toolbarOptions.abovePagerView = it
            updateNavComponent(toolbarOptions)
        })
        // Sets list synchronously, so the observer registered next receives this value as soon as
        // it becomes active.
        getRidesharingAds()
        list.observe(viewLifecycleOwner, {
            adapter.setItems(it)
        })
    }
}
