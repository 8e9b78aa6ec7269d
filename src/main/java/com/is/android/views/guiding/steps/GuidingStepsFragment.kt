/*
 * Shows the journey's guiding steps as a paged list of cards, with a stepper indicator and
 * previous/next buttons, kept in step with a shared GuidingViewModel and a BikeGuidingViewModel.
 * In onActivityCreated the adapter is built from one delegate per step type and wired to the
 * recycler view and stepper, then LiveData observers push step lists and the current index into
 * the view. User scrolling flows back the other way: the recycler view's listener reports the
 * settled position and visible card height to the shared view model. Every list shown through
 * setAdapterItems has each step's guidingStatus rewritten first, and step action clicks either
 * open an external maps intent or start or stop bike navigation.
 */
package com.`is`.android.views.guiding.steps

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.interpolator.view.animation.FastOutSlowInInterpolator
import androidx.lifecycle.Observer
import com.hannesdorfmann.adapterdelegates4.AdapterDelegatesManager
import com.calberio.core.util.Feature
import com.calberio.core.util.hasFeature
import com.`is`.android.R
import com.`is`.android.domain.trip.results.step.Step
import com.`is`.android.views.guiding.BikeGuidingViewModel
import com.`is`.android.views.guiding.GuidingJourney
import com.`is`.android.views.guiding.GuidingViewModel
import com.`is`.android.views.guiding.model.GuidingStep
import com.`is`.android.views.guiding.model.NavigationStatus
import com.`is`.android.views.guiding.model.getGuidingSteps
import com.`is`.android.views.guiding.steps.view.adapterdelegates.GuidingBasicStepAdapterDelegate
import com.`is`.android.views.guiding.steps.view.adapterdelegates.GuidingBikeStepAdapterDelegate
import com.`is`.android.views.guiding.steps.view.adapterdelegates.GuidingCarStepAdapterDelegate
import com.`is`.android.views.guiding.steps.view.adapterdelegates.GuidingPublicTransportStepAdapterDelegate
import com.`is`.android.views.guiding.steps.view.adapterdelegates.GuidingTODArrivalStepAdapterDelegate
import com.`is`.android.views.guiding.steps.view.adapterdelegates.GuidingTODDepartureStepAdapterDelegate
import com.`is`.android.views.guiding.steps.view.adapterdelegates.GuidingVehicleParkingStepAdapterDelegate
import com.`is`.android.views.guiding.steps.view.adapterdelegates.GuidingWaitingStepAdapterDelegate
import com.`is`.android.views.guiding.steps.view.adapterdelegates.GuidingWalkStepAdapterDelegate
import com.`is`.android.views.guiding.steps.view.pager.GuidingStepsRecyclerView
import com.`is`.android.views.guiding.steps.view.pager.GuidingStepsRecyclerViewAdapter
import com.`is`.android.views.roadmapv2.timeline.TimelineStates
import com.ncapdevi.fragnav.NavigationFragment
import com.ncapdevi.fragnav.ToolbarOptions
import kotlinx.android.synthetic.main.guiding_steps_fragment.*
import kotlinx.android.synthetic.main.guiding_steps_fragment.view.*
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

/**
 * Implements both listener interfaces so the same instance can be handed to the recycler view and
 * to the adapter delegates as their callback target.
 */
class GuidingStepsFragment : NavigationFragment(), GuidingStepsRecyclerView.OnGuidingStepChangedListener,
    GuidingBasicStepAdapterDelegate.ItineraryClickListener {

    companion object {
        fun newInstance(): GuidingStepsFragment = GuidingStepsFragment()
    }

    /**
     * Stays null until initAdapter runs in onActivityCreated; callers use ?. so an early call does
     * nothing.
     */
    private var adapter: GuidingStepsRecyclerViewAdapter? = null
    /**
     * One instance shared by several delegates, so they all read the same timeline state.
     */
    private val timelineStates = TimelineStates()
    /**
     * Both view models are activity-scoped through sharedViewModel, so this fragment shares their
     * state with other fragments of the same activity.
     */
    private val sharedViewModel: GuidingViewModel by sharedViewModel()
    private val bikeGuidingViewModel: BikeGuidingViewModel by sharedViewModel()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.guiding_steps_fragment, container, false)
    }

    /**
     * initAdapter must run before initStepperView, because the stepper registers its data observer
     * on the adapter and that step is skipped while the adapter is still null.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        initAdapter()
        initStepperView()
        // Inside run, this is the recycler view, so the fragment's adapter has to be named with a
        // qualified this.
        guidingStepsRecyclerView.run {
            this.adapter = this@GuidingStepsFragment.adapter
        }
        guidingStepsRecyclerView.guidingStepListener = this
        sharedViewModel.journeySteps.observe(
            viewLifecycleOwner,
            Observer { journeySteps ->
                journeySteps?.let { setAdapterItems(it) }
            }
        )
        // Each index change both scrolls the pager and re-enables or disables the previous and
        // next buttons.
        sharedViewModel.currentStepIndex.observe(
            viewLifecycleOwner,
            Observer {
                it?.let { index ->
                    automaticScrollToStepPosition(index)
                    updateStepperState(index)
                }
            }
        )

        // Passes no navigation status, so the steps get their status only from setAdapterItems.
        sharedViewModel.updateStepsAdapter.observe(
            viewLifecycleOwner,
            Observer {
                it?.let {
                    refreshAdapter(null, it)
                }
            }
        )
        // The emitted pair carries the navigation status first and the guiding journey second.
        bikeGuidingViewModel.guidingStatus.observe(
            viewLifecycleOwner,
            Observer {
                it?.let {
                    refreshAdapter(it.first, it.second)
                }
            }
        )

        // Runs the slide-in only on a fresh creation; when a saved state bundle is present the
        // list appears without animation.
        savedInstanceState ?: setInitialAppearAnimation()
    }

    /**
     * Does nothing if the journey, its journey or its step list is null; the status given here is
     * set on each step before setAdapterItems assigns statuses again.
     */
    private fun refreshAdapter(bikeNavigationStatus: NavigationStatus? = null, guiding: GuidingJourney?) {
        guiding?.journey?.getGuidingSteps()?.let { steps ->

            bikeNavigationStatus?.let { status ->
                steps.forEach { step ->
                    step.guidingStatus = status
                }
            }
            setAdapterItems(steps)
        }
    }

    private fun setInitialAppearAnimation() {
        guidingStepsRecyclerView.apply {
            alpha = 0f
            viewTreeObserver.apply {
                // A pre-draw listener is used because the view's width is only known once layout
                // has run.
                addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener {
                    override fun onPreDraw(): Boolean {
                        // The view starts one full width to the right: with width 1080 it starts
                        // at translationX 1080 and slides to 0 over 600 ms after a 500 ms delay,
                        // fading from 0 to 1.
                        translationX = width.toFloat()
                        animate()
                            .setInterpolator(FastOutSlowInInterpolator())
                            .translationX(0f)
                            .alpha(1f)
                            .setDuration(600)
                            .setStartDelay(500)
                            .start()
                        // The listener removes itself after the first frame so the animation
                        // starts only once; if this observer is no longer alive, the view's
                        // current observer is used instead.
                        if (isAlive) {
                            removeOnPreDrawListener(this)
                        } else {
                            viewTreeObserver.removeOnPreDrawListener(this)
                        }
                        // Returning true lets the current frame draw.
                        return true
                    }
                })
            }
        }
    }

    private fun automaticScrollToStepPosition(stepIndex: Int) {
        requireView().guidingStepsRecyclerView.automaticScrollToPosition(stepIndex)
    }

    private fun initStepperView() {
        // Uses the recycler view's own snap helper so the indicator follows the page that snapping
        // settles on.
        requireView().stepperIndicator.attachToRecyclerView(requireView().guidingStepsRecyclerView, requireView().guidingStepsRecyclerView.pagerSnapHelper)
        adapter?.let {
            // Lets the indicator react to the adapter's data changes, such as the
            // notifyDataSetChanged call in setAdapterItems.
            it.registerAdapterDataObserver(requireView().stepperIndicator.adapterDataObserver)
        }
        // The buttons only change the index in the view model; the currentStepIndex observer then
        // does the scrolling and the button update.
        requireView().previousStepButton.setOnClickListener { sharedViewModel.decrementStepIndex() }
        requireView().nextStepButton.setOnClickListener { sharedViewModel.incrementStepIndex() }
    }

    private fun updateStepperState(stepIndex: Int) {
        // The count comes from the view model's road map arguments, not from the adapter, and is 0
        // when any part is null.
        val journeySteps =
            sharedViewModel.guidingRoadMapArgs.value?.journey?.getGuidingSteps()?.size ?: 0
        with(requireView().previousStepButton) {
            isEnabled = stepIndex > 0
            alpha = if (isEnabled) 1f else 0.3f
        }
        with(requireView().nextStepButton) {
            // With 5 steps, index 4 disables next and index 0 disables previous; with 0 steps,
            // next is disabled at any index up to 0, since the bound is -1.
            isEnabled = stepIndex < journeySteps - 1
            alpha = if (isEnabled) 1f else 0.3f
        }
    }

    /**
     * A null step is ignored completely, including the card height.
     */
    override fun onGuidingStepChanged(currentPosition: Int, step: Step?, currentCardHeightVisible: Int) {
        step?.let {
            sharedViewModel.selectCurrentStepIndex(currentPosition)
            sharedViewModel.setCurrentCardHeightVisible(currentCardHeightVisible)
        }
    }

    /**
     * Intermediate scrolling only updates the visible card height and leaves the selected index
     * unchanged.
     */
    override fun onCurrentGuidingStepScrolled(currentPosition: Int, currentCardHeightVisible: Int) {
        sharedViewModel.setCurrentCardHeightVisible(currentCardHeightVisible)
    }

    override fun onStepActionClicked(step: GuidingStep) {
        when (step) {
            is GuidingStep.Walk -> {
                // trimMargin drops everything up to each leading | and the replace removes the
                // line breaks, which gives a one-line query such as
                // saddr=lat,lng&daddr=lat,lng&mode=walking&dirflg=w.
                val uri = Uri.parse(
                    """
                        |http://maps.google.com/maps?
                        |saddr=${step.from.location.latitude},${step.from.location.longitude}
                        |&daddr=${step.to.location.latitude},${step.to.location.longitude}
                        |&mode=walking
                        |&dirflg=w
                    """.trimMargin().replace("\n", "")
                )

                val mapIntent = Intent(Intent.ACTION_VIEW, uri)
                // The intent is started only if some installed app can handle it; otherwise the
                // click has no effect.
                activity?.let { activity ->
                    if (mapIntent.resolveActivity(activity.packageManager) != null) {
                        activity.startActivity(mapIntent)
                    }
                }
            }
            is GuidingStep.ExtendedInfo.Bike, is GuidingStep.VehicleParking.BikeSharingStation -> {
                // When bike navigation is unavailable the step falls back to external cycling
                // directions; otherwise the click toggles in-app navigation, stopping it while it
                // is started or in progress and starting it from any other listed state.
                when (step.guidingStatus) {
                    NavigationStatus.UNAVAILABLE -> {
                        val uri = Uri.parse(
                            """
                                |http://maps.google.com/maps?
                                |saddr=${step.from.location.latitude},${step.from.location.longitude}
                                |&daddr=${step.to.location.latitude},${step.to.location.longitude}
                                |&mode=bicycling
                                |&dirflg=b
                            """.trimMargin().replace("\n", "")
                        )
                        val mapIntent = Intent(Intent.ACTION_VIEW, uri)
                        activity?.let { activity ->
                            if (mapIntent.resolveActivity(activity.packageManager) != null) {
                                activity.startActivity(mapIntent)
                            }
                        }
                    }
                    NavigationStatus.STARTED, NavigationStatus.IN_PROGRESS -> {
                        bikeGuidingViewModel.stopNavigation()
                    }
                    NavigationStatus.READY, NavigationStatus.STOPPED, NavigationStatus.FINISHED, NavigationStatus.PAUSED -> {
                        bikeGuidingViewModel.startNavigation()
                    }
                    else -> Unit
                }
            }
            is GuidingStep.ExtendedInfo.Car -> {
                // Same external maps fallback as the walk and bike cases, but in driving mode.
                val uri = Uri.parse(
                    """
                        |http://maps.google.com/maps?
                        |saddr=${step.from.location.latitude},${step.from.location.longitude}
                        |&daddr=${step.to.location.latitude},${step.to.location.longitude}
                        |&mode=driving
                        |&dirflg=d
                    """.trimMargin().replace("\n", "")
                )

                val mapIntent = Intent(Intent.ACTION_VIEW, uri)
                activity?.let { activity ->
                    if (mapIntent.resolveActivity(activity.packageManager) != null) {
                        activity.startActivity(mapIntent)
                    }
                }
            }
            else -> Unit
        }
    }

    /**
     * Delegates are added in this order, and steps that no delegate claims are drawn by the basic
     * fallback delegate.
     */
    private fun initAdapter() {
        adapter = AdapterDelegatesManager<List<GuidingStep>>().apply {
            addDelegate(GuidingPublicTransportStepAdapterDelegate(this@GuidingStepsFragment, timelineStates, null))
            addDelegate(GuidingVehicleParkingStepAdapterDelegate(this@GuidingStepsFragment, sharedViewModel.appNetworkManager))
            addDelegate(GuidingBikeStepAdapterDelegate(timelineStates, this@GuidingStepsFragment, sharedViewModel.appNetworkManager))
            addDelegate(GuidingCarStepAdapterDelegate(timelineStates, this@GuidingStepsFragment, sharedViewModel.appNetworkManager))
            addDelegate(GuidingWalkStepAdapterDelegate(timelineStates, this@GuidingStepsFragment, sharedViewModel.appNetworkManager))
            addDelegate(GuidingWaitingStepAdapterDelegate())
            // FEATURE TOD
            if (requireContext().hasFeature(Feature.Route)) {
                addDelegate(GuidingTODDepartureStepAdapterDelegate(sharedViewModel.appNetworkManager, this@GuidingStepsFragment))
                addDelegate(GuidingTODArrivalStepAdapterDelegate())
            }
            setFallbackDelegate(GuidingBasicStepAdapterDelegate(timelineStates))
        }.run {
            // The delegates manager is wrapped into the pager adapter that the recycler view and
            // stepper use.
            GuidingStepsRecyclerViewAdapter(this)
        }
    }

    /**
     * Bike and bike-sharing steps take the bike view model's current status, or UNAVAILABLE when
     * it has none; every other step is set to UNAVAILABLE.
     */
    private fun setAdapterItems(steps: List<GuidingStep>) {
        adapter?.apply {
            steps.forEach { step ->
                if (step is GuidingStep.ExtendedInfo.Bike || step is GuidingStep.VehicleParking.BikeSharingStation) {
                    step.guidingStatus =
                        bikeGuidingViewModel.guidingStatus.value?.first ?: NavigationStatus.UNAVAILABLE
                } else {
                    step.guidingStatus = NavigationStatus.UNAVAILABLE
                }
            }
            setItems(steps)
        }
        // Performs a full refresh after setItems, which also reaches the stepper's registered data
        // observer.
        adapter?.notifyDataSetChanged()
    }

    /**
     * Returning null means this fragment shows no toolbar.
     */
    override fun hasToolbar(): ToolbarOptions? = null

}
