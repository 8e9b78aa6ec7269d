/*
 * Holds the guided journey, its steps and the index of the step shown. The journey is read once
 * from GetGuidingUseCase when the view model is created. Creation also starts the GuidingManager's
 * guidance, unless geofences are already registered, and follows the manager's reached stops for
 * as long as the view model lives. A reached stop moves the shown step forward to the first step
 * that passes by it and has it read aloud. Every step change goes through selectCurrentStepIndex,
 * which ignores indexes out of range or equal to the current one.
 */
package com.`is`.android.views.guiding

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.calberio.core.data.network.AppNetworkManager
import com.`is`.android.R
import com.`is`.android.domain.network.location.stop.Stop
import com.`is`.android.helper.TTSHelper
import com.`is`.android.views.guiding.geofencing.GuidingManager
import com.`is`.android.views.guiding.model.GuidingStep
import com.`is`.android.views.guiding.model.getAllGuidingStops
import com.`is`.android.views.guiding.model.getGuidingSteps
import com.`is`.android.views.guiding.usecase.GetGuidingUseCase

/**
 * The guidance screen's state, shared by its steps pager and its map: the guided journey, its
 * steps and the one shown. Opening it starts the geofenced guidance; reaching a stop shows (and
 * reads out) the step that stop belongs to.
 */
class GuidingViewModel(
    application: Application,
    val appNetworkManager: AppNetworkManager,
    private val guidingManager: GuidingManager,
    private val ttsHelper: TTSHelper,
    getGuidingUseCase: GetGuidingUseCase
) : AndroidViewModel(application) {

    /**
     * Read once at creation; a journey saved later is not seen by this view model.
     */
    val guidingRoadMapArgs: LiveData<GuidingJourney> = MutableLiveData(getGuidingUseCase.invoke())

    /**
     * Empty when there is no journey, so any step selection then does nothing.
     */
    val journeySteps: LiveData<List<GuidingStep>> = MutableLiveData(guidingRoadMapArgs.value?.journey?.getGuidingSteps().orEmpty())

    private val _currentStepIndex = MutableLiveData(0)
    val currentStepIndex: LiveData<Int> get() = _currentStepIndex

    val currentStep: LiveData<GuidingStep> = MediatorLiveData<GuidingStep>().apply {
        // An index with no step leaves currentStep unchanged rather than setting null.
        addSource(_currentStepIndex) { index -> journeySteps.value?.getOrNull(index)?.let { value = it } }
    }

    private val _currentCardHeightVisible = MutableLiveData<Int>()
    val currentCardHeightVisible: LiveData<Int> get() = _currentCardHeightVisible

    /** The journey whose steps must be redrawn (their statuses changed). */
    val updateStepsAdapter: LiveData<GuidingJourney?> = MutableLiveData()

    val geofencesStops: List<Stop> get() = guidingManager.geofencesStops

    val isCurrentShapeBuilt: Boolean
        get() = guidingRoadMapArgs.value?.tripShapes?.shapeLoadedFromJourney() == true

    private val reachedStopObserver = Observer<Stop> { stop -> onStopReached(stop) }

    init {
        guidingRoadMapArgs.value?.let { guiding ->
            if (!guidingManager.hasGeofences()) guidingManager.startGuiding(application, guiding)
        }
        // observeForever is tied to no lifecycle, so the observer has to be removed in onCleared,
        // or the manager would keep calling this view model after it is cleared.
        guidingManager.reachedStop.observeForever(reachedStopObserver)
    }

    fun selectCurrentStepIndex(index: Int) {
        val count = journeySteps.value?.size ?: 0
        // With 3 steps, index 3 or -1 is ignored, so incrementing on the last step and
        // decrementing on the first do nothing. An index equal to the current one is not set
        // again, so observers are not woken without a change.
        if (index in 0 until count && index != _currentStepIndex.value) _currentStepIndex.value = index
    }

    fun incrementStepIndex() = selectCurrentStepIndex((_currentStepIndex.value ?: 0) + 1)

    fun decrementStepIndex() = selectCurrentStepIndex((_currentStepIndex.value ?: 0) - 1)

    fun setCurrentCardHeightVisible(height: Int) {
        _currentCardHeightVisible.value = height
    }

    fun stopGuiding() = guidingManager.stopGuiding(getApplication())

    /**
     * Shows the first step, from the one shown on, that passes by the stop reached, and reads
     * its name out.
     */
    private fun onStopReached(stop: Stop) {
        val steps = journeySteps.value ?: return
        val from = _currentStepIndex.value ?: 0
        // Only steps from the shown one on are searched, so a reached stop never moves the shown
        // step back, and stops match only on identical coordinates. E.g. with step 1 shown and the
        // stop in steps 0 and 2, step 2 is shown.
        val index = (from until steps.size).firstOrNull { i -> steps[i].getAllGuidingStops().any { it.lat == stop.lat && it.lon == stop.lon } }
            ?: return
        selectCurrentStepIndex(index)
        // Read only when a step matched; a stop found in no remaining step is neither shown nor
        // read out.
        ttsHelper.readString(getApplication<Application>().getString(R.string.guiding_stop_reached, stop.name))
    }

    override fun onCleared() {
        guidingManager.reachedStop.removeObserver(reachedStopObserver)
        super.onCleared()
    }
}
