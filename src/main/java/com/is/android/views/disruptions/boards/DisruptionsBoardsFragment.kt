/*
 * Shows a traffic-disruptions board with two lists, current and future, each kept in its own
 * adapter, and swaps whichever one matches the view model's mode into a single RecyclerView.
 * onViewCreated builds both adapters and picks the starting one, onActivityCreated starts the
 * first load, and registerUI's observers feed lists, mode switches, loading, errors and navigation
 * events back into the views. Line-row clicks open the line detail screen and send a tracking
 * event, while sub-network clicks go through the view model, which answers with an event that
 * launches DisruptionsV2Activity. Empty messages and errors share the same image, text and
 * refresh-button widgets.
 */
package com.`is`.android.views.disruptions.boards

import android.os.Bundle
import android.view.View
import androidx.annotation.StringRes
import androidx.appcompat.content.res.AppCompatResources
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import com.google.android.material.button.MaterialButton
import com.`is`.android.ISApp
import com.`is`.android.R
import com.`is`.android.components.itemdecoration.VerticalSpaceItemDecoration
import com.`is`.android.databinding.DisruptionsBoardsFragmentBinding
import com.`is`.android.domain.network.location.line.Line
import com.`is`.android.sharedextensions.dp2px
import com.`is`.android.sharedextensions.gone
import com.`is`.android.sharedextensions.visible
import com.`is`.android.views.disruptions.linedisruptionsv2.DisruptionsV2Activity
import com.`is`.android.views.disruptions.states.DisruptionsStatesAdapter
import com.`is`.android.views.disruptions.states.adapterdelegates.DisruptionsStatesBusDisruptionAdapterDelegate
import com.`is`.android.views.disruptions.states.adapterdelegates.DisruptionsStatesFavLineDisruptionsAdapterDelegate
import com.`is`.android.views.disruptions.states.adapterdelegates.DisruptionsStatesLinesErrorAdapterDelegate
import com.`is`.android.views.disruptions.states.adapterdelegates.DisruptionsStatesLinesFlowAdapterDelegate
import com.`is`.android.views.disruptions.states.adapterdelegates.DisruptionsStatesSectionAdapterDelegate
import com.`is`.android.views.disruptions.states.adapterdelegates.DisruptionsStatesSubNetworkDisruptionAdapterDelegate
import com.`is`.android.views.disruptions.states.adapterdelegates.DisruptionsStatesSubNetworkSectionAdapterDelegate
import com.`is`.android.views.disruptions.states.model.DisruptionsStatesAdapterInterface
import com.`is`.android.views.schedules.stops.LineDetailTabFragment
import com.calberio.core.util.CoreDataFragment
import com.calberio.sdk.result.EventObserver
import com.calberio.tagmanager.tags.BaseTag
import com.calberio.tagmanager.tags.MixPanelTags
import com.hannesdorfmann.adapterdelegates4.AdapterDelegatesManager
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.parametersOf

class DisruptionsBoardsFragment : CoreDataFragment<DisruptionsBoardsFragmentBinding, DisruptionsBoardsViewModel>(R.layout.disruptions_boards_fragment, true, R.string.bottom_bar_item_info_traffic),
        DisruptionsStatesLinesFlowAdapterDelegate.OnLineClickListener, DisruptionsStatesSubNetworkDisruptionAdapterDelegate.OnSubNetworkClickListener {

    companion object {
        /**
         * Key under which newInstance stores the type and from which viewModel reads it back, so
         * both sides must use this same constant.
         */
        const val INTENT_TYPE = "type"
        /**
         * The type goes in as its toString form, so the view model receives a String rather than
         * the enum.
         */
        fun newInstance(type: DisruptionsType): Fragment = DisruptionsBoardsFragment().also { fragment ->
            fragment.arguments = Bundle().also { bundle ->
                bundle.putString(INTENT_TYPE, type.toString())
            }
        }
    }

    /**
     * Both adapters are assigned in onViewCreated and read by the observers in registerUI, so they
     * must exist before any of those observers fires.
     */
    private lateinit var currentsAdapter: DisruptionsStatesAdapter
    private lateinit var futuresAdapter: DisruptionsStatesAdapter

    /**
     * Built on first access without locking; requireArguments throws if the fragment was created
     * without the bundle that newInstance sets.
     */
    override val viewModel by lazy(LazyThreadSafetyMode.NONE) { getViewModel<DisruptionsBoardsViewModel> { parametersOf(requireArguments().getString(INTENT_TYPE)) } }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        activity?.also {
            currentsAdapter = createBoardAdapter(it)
            futuresAdapter = createBoardAdapter(it)
        }

        // Restores the adapter and checked button for the mode the view model already holds,
        // passing index 0 with the current button or 1 with the future button.
        when (viewModel.currentDisruptionsMode) {
            DisruptionsMode.CURRENT -> {
                binding.recyclerView.adapter = currentsAdapter
                viewModel.changeDisruptionsMode(0, binding.currentFutureButtonGroup.findViewById<MaterialButton>(R.id.current))
            }
            DisruptionsMode.FUTURE -> {
                binding.recyclerView.adapter = futuresAdapter
                viewModel.changeDisruptionsMode(1, binding.currentFutureButtonGroup.findViewById<MaterialButton>(R.id.future))
            }
        }


        // 8 dp of vertical gap between rows, converted to pixels for the current screen density.
        binding.recyclerView.addItemDecoration(VerticalSpaceItemDecoration(view.context.dp2px(8)))

        // Pull-to-refresh and the refresh button below both reload through the same call, and the
        // onLoading observer drives the spinner.
        binding.refreshLayout.setOnRefreshListener {
            viewModel.getDisruptions()
        }

        binding.refreshButton.setOnClickListener { viewModel.getDisruptions() }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // First load; its results reach the screen only through the observers set up in
        // registerUI.
        viewModel.getDisruptions()
    }

    override fun DisruptionsBoardsViewModel.registerUI() {
        // Picks the adapter for the new mode, settles which of list, empty message or error views
        // is shown, and only then swaps the adapter in.
        selectedMode.observe(viewLifecycleOwner, EventObserver { disruptionsMode ->
            val adapter = when (disruptionsMode) {
                DisruptionsMode.CURRENT -> currentsAdapter
                DisruptionsMode.FUTURE -> futuresAdapter
            }
            // An empty board shows its empty message, unless the error views are on screen, which
            // then keep the image and text they last held.
            if (adapter.items.isNotEmpty()) {
                binding.recyclerView.visible(true)
                binding.errorImage.gone(true)
                binding.errorTextView.gone(true)
                binding.refreshButton.gone(true)
            } else if (binding.errorImage.visibility != View.VISIBLE) {
                displayEmptyView(if (disruptionsMode == DisruptionsMode.CURRENT) R.string.no_disruption_present else R.string.no_disruption_future)
            } else {
                binding.errorImage.visible(true)
                binding.errorTextView.visible(true)
                binding.refreshButton.visible(true)
            }
            binding.recyclerView.adapter = adapter
        })
        // The current adapter is refilled even while the future board is on screen, so a later
        // switch shows fresh data; visibility changes only while current mode is active, e.g. an
        // empty list arriving in future mode leaves the screen as it is.
        currentsList.observe(viewLifecycleOwner, Observer {
            currentsAdapter.setItems(it)
            currentsAdapter.notifyDataSetChanged()
            if (currentDisruptionsMode == DisruptionsMode.CURRENT) {
                if (it.isEmpty()) {
                    displayEmptyView(R.string.no_disruption_present)
                } else {
                    binding.recyclerView.visible(true)
                }
            }
        })

        // Same handling as the current list, applied to the future board and gated on future mode.
        futuresList.observe(viewLifecycleOwner, Observer {
            futuresAdapter.setItems(it)
            futuresAdapter.notifyDataSetChanged()
            if (currentDisruptionsMode == DisruptionsMode.FUTURE) {
                if (it.isEmpty()) {
                    displayEmptyView(R.string.no_disruption_future)
                } else {
                    binding.recyclerView.visible(true)
                }
            }
        })

        // The pair's first value is a drawable resource and its second a string resource. Emptying
        // both adapters makes a later mode switch see an empty board, and because the error image
        // is visible, that switch keeps the error views instead of showing the empty message.
        onError.observe(viewLifecycleOwner, EventObserver { it ->
            currentsAdapter.setItems(emptyList())
            futuresAdapter.setItems(emptyList())
            binding.errorImage.setImageDrawable(AppCompatResources.getDrawable(requireContext(), it.first))
            binding.errorTextView.text = getString(it.second)
            binding.recyclerView.gone(true)
            binding.errorImage.visible(true)
            binding.errorTextView.visible(true)
            binding.refreshButton.visible(true)
        })

        // Starting a load hides the error widgets, and they come back only through onError or
        // through the empty-list handling.
        onLoading.observe(viewLifecycleOwner, Observer {
            binding.refreshLayout.isRefreshing = it
            if (it) {
                binding.errorImage.gone(true)
                binding.errorTextView.gone(true)
                binding.refreshButton.gone(true)
            }
        })

        goToSubnetworkDisruptions.observe(viewLifecycleOwner, EventObserver {
            // Passes true when the current board is active, followed by the pair's second value
            // and then its first.
            context?.also { context ->
                DisruptionsV2Activity.launchActivity(context, viewModel.currentDisruptionsMode == DisruptionsMode.CURRENT, it.second, it.first)
            }
        })

    }

    /**
     * Called by the lines-flow delegate when a line row is tapped; it opens the line detail on its
     * info tab and then records the tap.
     */
    override fun onBoardLineClicked(line: Line) {
        // The flag tells the detail screen whether the current board is open.
        LineDetailTabFragment.showFragment(requireActivity(), line, null, LineDetailTabFragment.TAB_INFO, viewModel.currentDisruptionsMode == DisruptionsMode.CURRENT)
        tagLine(line)
    }

    private fun tagLine(line: Line) {
        // Sends the traffic event with the line's sname and mode attached as properties.
        ISApp.tagManager.track(
                MixPanelTags.TRAFIC.tag,
                listOf(
                        BaseTag(MixPanelTags.LINE.tag, line.sname),
                        BaseTag(MixPanelTags.LINE_CATEGORIE.tag, line.mode)
                )
        )
    }

    /**
     * Only forwards the id; navigation happens when the view model emits
     * goToSubnetworkDisruptions.
     */
    override fun onSubNetworkClicked(subNetworkId: String) {
        viewModel.onSubNetworkClicked(subNetworkId)
    }

    /**
     * Reuses the error text view for the empty message but hides the image and refresh button,
     * which is why selectedMode can tell an error state from an empty one by checking the image's
     * visibility.
     */
    private fun displayEmptyView(@StringRes stringRes: Int) {
        binding.recyclerView.gone(true)
        binding.errorImage.gone(true)
        binding.errorTextView.text = getString(stringRes)
        binding.errorTextView.visible(true)
        binding.refreshButton.gone(true)
    }

    /**
     * Each board gets its own manager and delegate instances, so the two adapters share no view
     * state; the manager asks the delegates in the order they were added which one handles an
     * item. The list starts empty and is filled by the list observers.
     */
    private fun createBoardAdapter(activity: FragmentActivity): DisruptionsStatesAdapter {
        val delegateManager = AdapterDelegatesManager<List<DisruptionsStatesAdapterInterface>>()
        delegateManager.addDelegate(DisruptionsStatesSubNetworkSectionAdapterDelegate(activity))
        delegateManager.addDelegate(DisruptionsStatesSubNetworkDisruptionAdapterDelegate(activity, this))
        delegateManager.addDelegate(DisruptionsStatesLinesErrorAdapterDelegate(layoutInflater))
        delegateManager.addDelegate(DisruptionsStatesBusDisruptionAdapterDelegate(activity))
        delegateManager.addDelegate(DisruptionsStatesSectionAdapterDelegate(layoutInflater))
        delegateManager.addDelegate(DisruptionsStatesLinesFlowAdapterDelegate(layoutInflater, this))
        delegateManager.addDelegate(DisruptionsStatesFavLineDisruptionsAdapterDelegate(activity))
        return DisruptionsStatesAdapter(delegateManager, ArrayList())
    }

}
