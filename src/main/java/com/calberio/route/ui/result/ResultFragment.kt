/*
 * Shows the journey results for one itinerary type and sends taps on them to different screens.
 * The itinerary type comes from the arguments and is given to ResultViewModel. Journey requests
 * from the parent's RouteViewModel are passed on to it through setParams. Each new result list
 * refreshes the adapter, and for the transport type it also reports the earliest times back to the
 * parent. Road map and ad-detail screens open through events from the view model, while taxi and
 * dynamic-ad taps navigate directly.
 */
package com.calberio.route.ui.result

import android.os.Bundle
import android.view.View
import androidx.appcompat.content.res.AppCompatResources
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.savedstate.SavedStateRegistryOwner
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter
import com.calberio.core.BR
import com.calberio.core.util.CoreDataFragment
import com.calberio.core.util.Feature
import com.calberio.model.core.data.network.AppNetwork
import com.`is`.android.Contents.UserRole
import com.calberio.repository.journey.koin.journeyModule
import com.calberio.route.R
import com.calberio.route.data.journey.model.JourneyItem
import com.calberio.route.data.taxi.model.toTaxiTem
import com.calberio.route.databinding.ResultFragmentBinding
import com.calberio.route.koin.routeModule
import com.calberio.route.ui.RouteFragment
import com.calberio.route.ui.RouteViewModel
import com.calberio.route.ui.roadmap.AvailableTaxiFragment
import com.calberio.sdk.result.EventObserver
import com.calberio.sdk.tools.fragment.AutoClearedValue
import androidx.core.os.bundleOf
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.getStateViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.module.Module
import org.koin.core.parameter.parametersOf

class ResultFragment : CoreDataFragment<ResultFragmentBinding, ResultViewModel>(R.layout.result_fragment, true) {

    companion object {

        const val INTENT_ITINERARY_TYPE = "INTENT-ITINERARY-TYPE"

        /**
         * Stores the itinerary as a Serializable under INTENT_ITINERARY_TYPE, which is the only
         * place itineraryType reads it from.
         */
        fun newInstance(itinerary: AppNetwork.Layouts.Itinerary): ResultFragment {
            return ResultFragment().apply {
                arguments = bundleOf(
                    INTENT_ITINERARY_TYPE to itinerary
                )
            }
        }
    }

    /**
     * Assigned in onCreate, so anything reaching it before then, such as
     * sendRouteViewModelJourneyInfo, would throw.
     */
    private lateinit var viewModelParent: RouteViewModel
    /**
     * Passing itineraryType forces its lazy argument read the first time the view model is
     * requested.
     */
    override val viewModel: ResultViewModel by viewModel {
        parametersOf(itineraryType)
    }

    override fun useModules(): List<Module> {
        return journeyModule + routeModule
    }

    /**
     * Read once and cached; if the key is missing or holds another type, the cast throws.
     */
    private val itineraryType: AppNetwork.Layouts.Itinerary by lazy { requireArguments().getSerializable(INTENT_ITINERARY_TYPE) as AppNetwork.Layouts.Itinerary }

    /**
     * Assigned in onViewCreated; the list observer that uses it is tied to the view lifecycle, so
     * it only runs after that assignment.
     */
    private var adapter: AsyncListDifferDelegationAdapter<JourneyItem> by AutoClearedValue()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The RouteViewModel is resolved with the parent fragment as owner, so it belongs to the
        // parent rather than to this fragment. It is built from this fragment's saved state when
        // restoring, otherwise from the parent's arguments.
        with(requireParentFragment() as SavedStateRegistryOwner) {
            viewModelParent = getStateViewModel<RouteViewModel> {
                parametersOf(savedInstanceState ?: requireParentFragment().arguments)
            }
            // The owner is the fragment, not its view, so requests keep reaching ResultViewModel
            // while the view is destroyed.
            viewModelParent.journeyRequestLiveData.observe(this@ResultFragment, Observer { journeyRequest ->
                viewModel.setParams(journeyRequest)
            })
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Only the first step of the tapped route decides the target; a route with no steps gives
        // null and falls through to the road map.
        adapter = resultAdapter(view.context) { step ->
            val firstStep = step.steps.firstOrNull()
            when (firstStep) {
                is JourneyItem.Result.Route.Step.Taxi -> {
                    findNavController().navigate(
                        AvailableTaxiFragment.newInstance(
                            step.toTaxiTem(
                                view.resources
                            )
                        )
                    )
                }
                is JourneyItem.Result.Route.Step.RidesharingAd -> {
                    seeAdDetails(step)
                }
                is JourneyItem.Result.Route.Step.DynamicAd -> {
                    // Dynamic ads skip the view model and open the waiting room with the ad's own
                    // ids and date.
                    goToWaitingRoom(firstStep.id, firstStep.departureDate, firstStep.fromId, firstStep.toId)
                }

                else -> {
                    seeRoadMap(step)
                }
            }
        }
        // Pull-to-refresh is turned off, so a reload happens only through refreshButton.
        binding.swipeRefreshLayout.isEnabled = false

        binding.lifecycleOwner = viewLifecycleOwner
        binding.setVariable(BR.viewModel, binding.viewModel)
        binding.recyclerView.adapter = adapter
        binding.refreshButton.setOnClickListener {
            viewModel.refreshJourneys()
        }
    }

    override fun ResultViewModel.registerUI() {

        list.observe(viewLifecycleOwner, Observer { list ->
            adapter.setItems(list)
            // An empty list still reports, sending null for both times.
            sendRouteViewModelJourneyInfo(list)
        })

        // The pair's two values go to the parent's tab text; nothing happens if the parent is not
        // a RouteFragment.
        tabMinTime.observe(viewLifecycleOwner, Observer {
            (parentFragment as? RouteFragment)?.updateTabText(it.first, it.second)
        })

        // Navigates with the journeys, index and journey type carried in the event content.
        startRoadMap.observe(
            viewLifecycleOwner,
            EventObserver(
                onEventUnhandledContent = { roadmap ->
                    Feature.RoadMap.startRoadMap(findNavController(), roadmap.journeys, roadmap.journeyIndex, roadmap.journeyType)
                }
            )
        )

        startAdDetails.observe(
            viewLifecycleOwner,
            EventObserver(
                onEventUnhandledContent = { roadmap ->
                    Feature.Ridesharing.startRidesharingAdDetails(findNavController(), roadmap.journeys, roadmap.journeyIndex)
                }
            )
        )

        // The pair holds a drawable resource id first and a string resource id second.
        errorEvent.observe(viewLifecycleOwner, Observer<Pair<Int, Int>> {
            binding.errorImage.setImageDrawable(AppCompatResources.getDrawable(requireContext(), it.first))
            binding.errorTextView.text = getString(it.second)
        })
    }

    // Reports the earliest departure and earliest arrival of the listed routes to the parent view model
    private fun sendRouteViewModelJourneyInfo(list: List<JourneyItem>) {
        if (itineraryType == AppNetwork.Layouts.Itinerary.TRANSPORT) {
            // Runs the scan on the IO dispatcher within the fragment's lifecycleScope, so it is
            // cancelled when the fragment is destroyed.
            lifecycleScope.launch(Dispatchers.IO) {
                viewModelParent.onJourneyDataLoaded(
                    list.mapNotNull { (it as? JourneyItem.Result.Route)?.departureDatetime }.minOrNull(),
                    list.mapNotNull { (it as? JourneyItem.Result.Route)?.arrivalDatetime }.minOrNull()
                )
            }
        }
    }

    private fun seeRoadMap(journeyRoute: JourneyItem.Result.Route) {
        viewModel.seeRoadMap(journeyRoute.id)
    }

    private fun seeAdDetails(journeyRoute: JourneyItem.Result.Route) {
        viewModel.seeAdDetails(journeyRoute.id)
    }

    private fun goToWaitingRoom(adId: String, departureDate: String, fromId: String, toId: String) {
        // Always opens as a passenger, using the enum name, with isRIV2 and isDynamic fixed to
        // true.
        Feature.Ridesharing.startWaitingRoom(
            requireActivity(),
            adId,
            ridesharingType = UserRole.PASSENGER.name,
            fromId = fromId,
            toId = toId,
            departureDate = departureDate,
            isRIV2 = true,
            isDynamic = true
        )
    }
}
