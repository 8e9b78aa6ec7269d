/*
 * Fragment for the accessible around-me screen. onCreateView inflates the binding, and
 * onViewCreated builds the row adapter and attaches it to nextDeparturesList. registerUI observes
 * three view-model streams: stopAreas feeds the adapter, loading switches between the spinner and
 * the list, and the emptyArea event hides both and shows the noAreas view. These observers use
 * both adapter and binding, so neither may be read before onViewCreated has set them.
 */
package com.calberio.homearoundme.ui.accessibility

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter
import com.calberio.core.util.CoreFragment
import com.calberio.homearoundme.R
import com.calberio.sdk.result.EventObserver
import com.calberio.sdk.tools.fragment.AutoClearedValue
import com.`is`.android.databinding.AroundMeAccessibleFragmentBinding
import com.`is`.android.sharedextensions.gone
import com.`is`.android.sharedextensions.visible
import com.`is`.android.sharedextensions.visibleOrGone
import com.ncapdevi.fragnav.ToolbarOptions
import org.koin.androidx.viewmodel.ext.android.viewModel

class AroundMeAccessibleFragment :
    CoreFragment<AroundMeAccessibleFragmentBinding, AroundMeAccessibleViewModel>() {
    /**
     * Koin supplies the view model, scoped to this fragment.
     */
    override val viewModel: AroundMeAccessibleViewModel by viewModel()

    override fun AroundMeAccessibleViewModel.registerUI() {
        // Bound to viewLifecycleOwner, so updates stop when the view is destroyed; setItems passes
        // the list to the async differ, which compares items with AroundMeAccessibleItemDiff.
        stopAreas.observe(viewLifecycleOwner, Observer {
            adapter.setItems(it)
        })
        // When loading is true the spinner shows and the list hides; when it is false, the
        // reverse.
        loading.observe(viewLifecycleOwner, Observer {
            binding.progress.visibleOrGone(it)
            binding.nextDeparturesList.visibleOrGone(!it)
        })
        // An empty result hides both the spinner and the list, then shows the noAreas message.
        emptyArea.observe(viewLifecycleOwner, EventObserver {
            binding.progress.gone()
            binding.nextDeparturesList.gone()
            binding.noAreas.visible()
        })
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = AroundMeAccessibleFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A new adapter is built each time the view is created, using that view's context.
        adapter = homeAccessibilityAdapter(view.context)
        binding.nextDeparturesList.adapter = adapter
    }

    private var adapter by AutoClearedValue<AsyncListDifferDelegationAdapter<AroundMeAccessibleItem>>()

    override fun hasToolbar(): ToolbarOptions {
        return ToolbarOptions(title = getString(R.string.nav_aroundme))
    }
}
