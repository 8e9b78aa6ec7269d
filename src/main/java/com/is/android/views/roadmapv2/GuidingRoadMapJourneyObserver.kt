package com.`is`.android.views.roadmapv2

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer
import com.`is`.android.domain.trip.TripShapeV2
import com.`is`.android.domain.trip.results.Journey
import com.`is`.android.views.guiding.GuidingJourney
import kotlin.jvm.internal.Ref

/**
 * [Observer] of [Journey] live data, to notify when the shape of the [Journey] was loaded.
 * The possibility to notify comes from the fact that [tripShape] keep a flag to inform whenever
 * the shape was loaded from the journey or not.
 */
internal class GuidingRoadMapJourneyObserver(
    private val liveData: MediatorLiveData<GuidingJourney>,
    private val journey: Ref.ObjectRef<Journey?>,
    private val tripShape: Ref.ObjectRef<TripShapeV2?>
) : Observer<Journey> {

    override fun onChanged(value: Journey) {
        // The journey is stored before the check so that the shape observer can pair with it when
        // the shape arrives later.
        journey.element = value

        val mTripShape = tripShape.element
        // This emits only once both values are known and the shape came from the journey, so a
        // late journey still emits with a shape that arrived earlier.
        if (mTripShape != null && mTripShape.shapeLoadedFromJourney()) {
            liveData.value = GuidingJourney(value, mTripShape)
        }
    }
}
