/*
 * Wraps trip result steps in a sealed hierarchy of guiding variants, so callers can branch on the
 * kind of step with exhaustive when expressions. Each variant keeps the underlying Step, and the
 * shared getters forward route projection, endpoints and mode to it on every read. Besides the
 * step, the base holds only a mutable guidingStatus. VehicleParking variants copy position, title
 * and stand from the step once, at construction. ExtendedInfo variants start STOPPED, while all
 * others start UNAVAILABLE.
 */
package com.`is`.android.views.guiding.model

import com.google.android.gms.maps.model.LatLng
import com.calberio.model.core.data.transport.Modes
import com.`is`.android.domain.network.location.freefloating.FreeFloatingVehicleInformation
import com.`is`.android.domain.network.location.line.Line
import com.`is`.android.domain.network.location.stop.Stop
import com.`is`.android.domain.trip.results.Schedule
import com.`is`.android.domain.trip.results.step.BikeSharingStationStep
import com.`is`.android.domain.trip.results.step.BikeStep
import com.`is`.android.domain.trip.results.step.CarStep
import com.`is`.android.domain.trip.results.step.ExtendedInfoStep
import com.`is`.android.domain.trip.results.step.FreeFloatingVehicleInformationStep
import com.`is`.android.domain.trip.results.step.PTStep
import com.`is`.android.domain.trip.results.step.ParkAndRideStep
import com.`is`.android.domain.trip.results.step.ParkStep
import com.`is`.android.domain.trip.results.step.PrivateBikeStep
import com.`is`.android.domain.trip.results.step.Step
import com.`is`.android.domain.trip.results.step.TODStep
import com.`is`.android.domain.trip.results.step.WaitingStep
import com.`is`.android.domain.trip.results.step.WalkStep
import com.`is`.android.views.roadmapv2.timeline.TimelineStepInterface
import com.`is`.android.views.roadmapv2.timeline.view.steps.stand.TimelineStandInterface

/**
 * guidingStatus is declared in the base constructor, so the data class variants leave it out of
 * equals, hashCode and copy. A copied variant starts again at its default status.
 */
sealed class GuidingStep(
        open val step: Step,
        var guidingStatus: NavigationStatus = NavigationStatus.UNAVAILABLE
) {

    /**
     * BasicStep and FreeFloatingStep hold the same data and differ only by their class.
     */
    data class BasicStep(override val step: Step) : GuidingStep(step)

    data class FreeFloatingStep(override val step: Step) : GuidingStep(step)

    sealed class PublicTransport(open val ptStep: PTStep) : GuidingStep(ptStep) {

        /**
         * Simple and Departure keep 1, while Combined overrides it to 0.
         */
        open val offset = 1

        data class Simple(override val ptStep: PTStep) : PublicTransport(ptStep)

        data class Combined(override val ptStep: PTStep) : PublicTransport(ptStep) {

            override val offset: Int
                get() = 0
        }

        data class Departure(override val ptStep: PTStep) : PublicTransport(ptStep) {
            /**
             * Read from the departure stop on each access, so it reflects the stop's current
             * schedules.
             */
            val schedules: List<Schedule>
                get() = ptStep.from.schedules

            val station: Stop
                get() = ptStep.from

        }

        val line: Line
            get() = ptStep.line

        val lastStop: Stop
            get() = ptStep.toStop

        val steps: List<Stop>
            get() = this.ptStep.steps
    }

    data class Walk(val walkStep: WalkStep) : GuidingStep(walkStep) {
        val fromStop: Stop
            get() = walkStep.fromStop

        val toStop: Stop
            get() = walkStep.toStop
    }

    data class Waiting(override val step: WaitingStep) : GuidingStep(step)

    /**
     * Bike, SharedBike, PrivateBike and Car never pass a status, so they always start STOPPED.
     */
    sealed class ExtendedInfo(val extendedInfoStep: ExtendedInfoStep, status: NavigationStatus = NavigationStatus.STOPPED) : GuidingStep(extendedInfoStep, status) {

        sealed class Bike(extendedInfoStep: ExtendedInfoStep, status: NavigationStatus = NavigationStatus.STOPPED) : ExtendedInfo(extendedInfoStep, status) {

            data class SharedBike(val sharedBikeStep: BikeStep) : Bike(sharedBikeStep)

            data class PrivateBike(val privateBikeStep: PrivateBikeStep) : Bike(privateBikeStep)

        }

        data class Car(val carStep: CarStep) : ExtendedInfo(carStep)


    }

    sealed class VehicleParking(parkStep: Step) : GuidingStep(parkStep) {

        // Falls back to (0, 0) when the step has no stand
        open val position: LatLng = parkStep.stand?.position ?: LatLng(0.0, 0.0)

        /**
         * These fields are captured once, when the object is built. A null timelineTitle stays
         * null instead of becoming the text "null".
         */
        val timelineStepdInterface : TimelineStepInterface = parkStep
        val timelineTitle = parkStep.timelineTitle?.toString()
        val stand: TimelineStandInterface? = parkStep.stand

        /**
         * The base fallback position is still computed during construction, but it is shadowed by
         * the override below.
         */
        sealed class Park(val park: ParkStep) : VehicleParking(park) {
            data class Parking(val parking: ParkStep) : Park(parking)

            data class ParkAndRide(val parkAndRide: ParkAndRideStep) : Park(parkAndRide)

            /**
             * Parking and ParkAndRide both take their position from the wrapped park, not from the
             * stand.
             */
            override val position: LatLng = park.park.position
        }

        data class BikeSharingStation(val bikeSharingStationStep: BikeSharingStationStep) : VehicleParking(bikeSharingStationStep) {
            override val position: LatLng = bikeSharingStationStep.bikeSharingStation.position

            val accessType = bikeSharingStationStep.bikeSharingStation.accessType

            /**
             * This is a copy taken at construction; assigning a new value here does not update the
             * station's own field.
             */
            var guidingRoadMapStatus = bikeSharingStationStep.bikeSharingStation.guidingRoadMapStatus

        }

        data class FreeFloatingVehicleInfo(val freeFloatingInfoStep: FreeFloatingVehicleInformationStep) : VehicleParking(freeFloatingInfoStep) {
            /**
             * Uses the step's departure stop position in place of the stand fallback.
             */
            override val position: LatLng = freeFloatingInfoStep.from.position

            /**
             * Null when the step carries no vehicle information.
             */
            val freeFloatingInfo: FreeFloatingVehicleInformation? = freeFloatingInfoStep.freeFloatingVehicleInformation

        }
    }

    /**
     * Departure and Arrival wrap the same TODStep type and are told apart only by their class.
     */
    sealed class TOD(override val step: TODStep) : GuidingStep(step) {

        data class Departure(override val step: TODStep) : TOD(step)

        data class Arrival(override val step: TODStep) : TOD(step)

    }

    val routeProjection: Array<String>?
        get() = step.routeProjection

    /**
     * For PublicTransport this reads from ptStep, because that same object is passed up as step.
     */
    val from: Stop
        get() = step.from

    val to: Stop
        get() = step.to

    val mode: Modes
        get() = step.mode

}
