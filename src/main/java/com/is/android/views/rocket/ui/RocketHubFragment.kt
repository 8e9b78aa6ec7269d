/*
 * Shows the hub list over a primary action view, which the injected RocketView adds on view
 * creation and removes on back. onCreateView builds the adapter from the view model's custom
 * delegates and a click listener. onViewCreated then fills the list and fades in the close button.
 * A click is tracked and turned into a view model call, and registerUI reacts to the resulting
 * open fragment and close events. The wentForward flag is shared by the click handler, onResume
 * and onPause, and decides whether the status bar colour is restored when the screen pauses.
 */
package com.`is`.android.views.rocket.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.coordinatorlayout.widget.CoordinatorLayout

import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter
import com.calberio.core.util.CoreFragment
import com.calberio.model.core.data.rockethub.RocketHubItem
import com.calberio.sdk.result.EventObserver
import com.calberio.sdk.tools.AndroidTools
import com.calberio.sdk.tools.fragment.AutoClearedValue
import com.calberio.tagmanager.TagManager
import com.calberio.tagmanager.tags.BaseTag
import com.calberio.tagmanager.tags.MixPanelTags
import com.`is`.android.databinding.RocketHubFragmentBinding
import com.`is`.android.views.rocket.data.Card
import com.`is`.android.views.rocket.data.Default
import com.`is`.android.views.rocket.data.GoToAroundMe
import com.`is`.android.views.rocket.data.GoToSearch
import com.`is`.android.views.rocket.data.OpenBottomMenu
import com.`is`.android.views.rocket.data.OpenFragment
import com.`is`.android.views.rocket.rockethub.RocketView

import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class RocketHubFragment : CoreFragment<RocketHubFragmentBinding, RocketHubViewModel>(false) {

    companion object {

        const val ROCKET_FRAGMENT_TAG = "RocketHubFragment"
    }

    override val viewModel by sharedViewModel<RocketHubViewModel>()
    /**
     * Set to true by clicks that leave this screen forward and cleared in onResume, so onPause
     * keeps the light status bar only for that kind of exit.
     */
    private var wentForward = false
    private val tagManager by inject<TagManager>()
    private val rocketHandler by inject<RocketView>()

    /**
     * Assigned in onCreateView, which must run before onViewCreated reads it.
     */
    private var adapter by AutoClearedValue<AsyncListDifferDelegationAdapter<RocketHubItem>>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): CoordinatorLayout {
        binding = RocketHubFragmentBinding.inflate(inflater, container, false)

        // The delegates are requested with ROCKET_FRAGMENT_TAG, and onDestroyView asks again with
        // the same tag to decide whether a child fragment must be removed.
        adapter = rocketHubAdapter(
            inflater = inflater,
            customDelegates =
            viewModel.getCustomDelegates(childFragmentManager, ROCKET_FRAGMENT_TAG),
            onClickListener = { item -> onAdapterItemClicked(item) }
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        rocketHandler.addPrimaryActionView(view.context, binding.rocketRoot)

        adapter.setItems(viewModel.getAdapterItems())

        // The button reaches full opacity after a 300 ms delay plus 200 ms, and its click listener
        // is attached only in the end action, so taps during the fade do nothing.
        binding.closeButton
            .animate()
            .alpha(1f)
            .setStartDelay(300)
            .setDuration(200)
            .withEndAction {
                binding.closeButton.setOnClickListener {
                    viewModel.closePrimaryActionView()
                }
            }.start()

        // Top padding equal to the status bar height keeps the app bar content below the status
        // bar.
        binding.appBarLayout.setPadding(0, AndroidTools.statusBarHeight, 0, 0)

        binding.recyclerView.adapter = adapter
    }

    override fun RocketHubViewModel.registerUI() {
        // The pair holds the target fragment class and its Bundle, passed to navigate as they are.
        viewModel.openFragmentEvent.observe(viewLifecycleOwner, EventObserver { pair ->
            findNavController().navigate(pair.first, pair.second)
        })
        // Closing goes through onBackPressed, so the close button and the around-me and search
        // actions pop navigation and remove the primary action view exactly as back does.
        viewModel.closePrimaryActionViewEvent.observe(viewLifecycleOwner, EventObserver {
            onBackPressed()
        })
    }

    override fun onResume() {
        super.onResume()
        // Resetting the flag here means a later pause restores the status bar colour unless a
        // forward click happens in between.
        requireActivity().setLightStatusBar()
        wentForward = false
    }

    override fun onPause() {
        super.onPause()

        if (!wentForward) {
            requireActivity().restoreStatusBarColor()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // When delegates exist, a fragment must be registered under ROCKET_FRAGMENT_TAG, because
        // the !! lookup throws otherwise. commitAllowingStateLoss lets the removal run even after
        // state has been saved.
        if (viewModel.getCustomDelegates(childFragmentManager, ROCKET_FRAGMENT_TAG).isNotEmpty()) {
            childFragmentManager.beginTransaction()
                .remove(childFragmentManager.findFragmentByTag(ROCKET_FRAGMENT_TAG)!!)
                .commitAllowingStateLoss()
        }
    }

    /**
     * Items that are not Clickable are ignored. Tracking happens before the action runs.
     * OpenBottomMenu leaves wentForward false, so pausing afterwards still restores the status bar
     * colour.
     */
    private fun onAdapterItemClicked(item: RocketHubItem) {
        if (item !is RocketHubItem.Clickable) return

        tagClickedItem(item)

        val action = item.action

        when (action) {
            is OpenFragment -> {
                viewModel.openFragment(Pair(action.fragment, action.bundle))
                wentForward = true
            }
            is OpenBottomMenu -> viewModel.openBottomMenu(action.items)
            is GoToAroundMe -> {
                viewModel.goToAroundMe(action.selectionType)
                wentForward = true
                viewModel.closePrimaryActionView()
            }
            is GoToSearch -> {
                viewModel.launchSearch()
                wentForward = true
                viewModel.closePrimaryActionView()
            }
        }
    }

    /**
     * Only Default and Card items carry a title. Any other clickable type returns here without
     * tracking, and the title is sent as the MODE property of a PLUS_MODE event.
     */
    private fun tagClickedItem(item: RocketHubItem.Clickable) {
        val title = when (item) {
            is Default -> item.title
            is Card -> item.title
            else -> return
        }

        tagManager.track(
            MixPanelTags.PLUS_MODE.tag,
            listOf(BaseTag(MixPanelTags.MODE.tag, title))
        )
    }

    override fun onBackPressed(): Boolean {
        // Pops navigation before removing the primary action view from the root. Returning false
        // leaves the default back handling free to run.
        // the context and view are taken first: once popped, the screen has neither
        val context = requireContext()
        val root = binding.rocketRoot
        findNavController().popBack()

        rocketHandler.removePrimaryActionView(context, root)

        return false
    }
}
