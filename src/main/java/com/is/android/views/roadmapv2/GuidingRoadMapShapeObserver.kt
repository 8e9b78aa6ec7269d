/*
 * Records each new trip shape in its holder, then emits a combined GuidingJourney only when a
 * journey is already held and the shape reports it was loaded from the journey.
 */
package com.`is`.android.views.roadmapv2

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer
import com.`is`.android.domain.trip.TripShapeV2
import com.`is`.android.domain.trip.results.Journey
import com.`is`.android.views.guiding.GuidingJourney
import kotlin.jvm.internal.Ref

/**
 * [Observer] of [TripShapeV2] live data, to notify when the shape of [TripShapeV2] was loaded.
 */
internal class GuidingRoadMapShapeObserver(
    private val liveData: MediatorLiveData<GuidingJourney>,
    private val tripShape: Ref.ObjectRef<TripShapeV2?>,
    private val journey: Ref.ObjectRef<Journey?>
) : Observer<TripShapeV2> {

    override fun onChanged(value: TripShapeV2) {
        // The shape is stored even when nothing is emitted.
        tripShape.element = value

        val mJourney = journey.element
        if (mJourney != null && value.shapeLoadedFromJourney()) {
            liveData.value = GuidingJourney(mJourney, value)
        }
    }
}
