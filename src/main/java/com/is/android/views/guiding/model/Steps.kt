/*
 * Builds guidance data from a Journey: each raw Step is wrapped as a GuidingStep by toGuidingStep,
 * and getGuidingSteps then expands public transport and TOD steps into several entries.
 * getGuidingPoints decodes the same steps' route projections into one ordered list of map points.
 * The has*Guiding checks decide whether guidance is offered by combining the journey type with
 * Parameters flags and, for bikes, the Route feature. The remaining helpers pick the bike type,
 * turn instructions, endpoints and stop lists that guidance screens read from a journey or step.
 */
package com.`is`.android.views.guiding.model

import android.content.Context

import com.google.android.gms.maps.model.LatLng
import com.calberio.core.util.Feature
import com.calberio.core.util.hasFeature
import com.calberio.model.core.data.transport.Modes
import com.`is`.android.Parameters
import com.`is`.android.domain.network.location.stop.Stop
import com.`is`.android.domain.trip.results.Indication
import com.`is`.android.domain.trip.results.Journey
import com.`is`.android.domain.trip.results.JourneyType
import com.`is`.android.domain.trip.results.step.BikeSharingStationStep
import com.`is`.android.domain.trip.results.step.BikeStep
import com.`is`.android.domain.trip.results.step.CarStep
import com.`is`.android.domain.trip.results.step.FreeFloatingVehicleInformationStep
import com.`is`.android.domain.trip.results.step.FreeFloatingVehicleStep
import com.`is`.android.domain.trip.results.step.PTStep
import com.`is`.android.domain.trip.results.step.ParkAndRideStep
import com.`is`.android.domain.trip.results.step.ParkStep
import com.`is`.android.domain.trip.results.step.PrivateBikeStep
import com.`is`.android.domain.trip.results.step.Step
import com.`is`.android.domain.trip.results.step.TODStep
import com.`is`.android.domain.trip.results.step.WaitingStep
import com.`is`.android.domain.trip.results.step.WalkStep
import com.`is`.android.nornetor.data.itinerary.model.ItineraryParams
import com.`is`.android.tools.MapTools

fun Journey.getGuidingSteps(): List<GuidingStep> {
  return steps.orEmpty()
    .filterNotNull()
    .map(Step::toGuidingStep)
    .flatMap { step ->
      when {
        // Each public transport departure becomes two entries in this order: a copy of the
        // Departure, then a Combined step built from the same ptStep. For example, two PT steps
        // yield four guiding steps.
        step is GuidingStep.PublicTransport.Departure -> listOf(step.copy(ptStep = step.ptStep), GuidingStep.PublicTransport.Combined(ptStep = step.ptStep))
        // A TOD step reaches here only as a BasicStep, because toGuidingStep has no TOD branch. It
        // is split into a Departure and an Arrival that share one TODStep.
        step is GuidingStep.BasicStep && step.mode == Modes.TOD && step.step is TODStep -> listOf(GuidingStep.TOD.Departure(step.step as TODStep), GuidingStep.TOD.Arrival(step.step as TODStep))
        else -> listOf(step)
      }
    }
}

/**
 * Steps without a route projection add no points. The others are decoded in step order and their
 * points are concatenated.
 */
fun Journey.getGuidingPoints(): List<LatLng> {
  return steps.orEmpty()
    .filterNotNull()
    .map(Step::toGuidingStep)
    .mapNotNull { it.routeProjection }
    .flatMap { projection ->
      // The encoded polyline is split into chunks; join them before decoding
      MapTools.decode(
        projection.foldRight("") { part, acc -> part + acc }
      )
    }
}

/**
 * True as soon as any mode check passes. Because of short-circuiting, the later checks are not
 * evaluated.
 */
fun Journey.hasGuiding(ctx: Context): Boolean = hasPTGuiding(ctx) || hasBikeGuiding(ctx) || hasCarGuiding(ctx) || hasWalkGuiding(ctx) || hasKickscooterGuiding(ctx) || hasScooterGuiding(ctx) || hasVtcGuiding(ctx) || hasCarsharingGuiding(ctx)

fun Journey.hasPTGuiding(ctx: Context): Boolean = journeyType == JourneyType.PUBLIC_TRANSPORT && Parameters.hasPTGuiding(ctx)

fun Journey.hasBikeGuiding(ctx: Context): Boolean {
  // When the Route feature is on, only plain BIKE journeys qualify. Otherwise any type in
  // JourneyType.BIKES does.
  return if (ctx.hasFeature(Feature.Route)) {
    journeyType == JourneyType.BIKE && Parameters.hasBikeGuiding(ctx)
  } else {
    JourneyType.BIKES.contains(this.journeyType) && Parameters.hasBikeGuiding(ctx)
  }
}

fun Journey.hasWalkGuiding(ctx: Context): Boolean = journeyType == JourneyType.WALK && Parameters.hasWalkGuiding(ctx)

fun Journey.hasCarGuiding(ctx: Context): Boolean = JourneyType.isCarJourney(journeyType) && Parameters.hasCarGuiding(ctx)

fun Journey.hasScooterGuiding(ctx: Context): Boolean = journeyType == JourneyType.SCOOTER && Parameters.hasScooterGuiding(ctx)

fun Journey.hasVtcGuiding(ctx: Context): Boolean = journeyType == JourneyType.VTC && Parameters.hasVtcGuiding(ctx)

fun Journey.hasCarsharingGuiding(ctx: Context): Boolean = journeyType == JourneyType.CARSHARING && Parameters.hasCarSharingGuiding(ctx)

fun Journey.hasKickscooterGuiding(ctx: Context): Boolean = journeyType == JourneyType.KICKSCOOTER && Parameters.hasKickScooterGuiding(ctx)

/**
 * Only BIKE_SHARING maps to SHARED. Every other journey type, including non-bike ones, gets
 * REGULAR.
 */
fun Journey.nornetorBikeType(): ItineraryParams.BikeType {
  return when (journeyType) {
    JourneyType.BIKE_SHARING -> ItineraryParams.BikeType.SHARED
    else -> ItineraryParams.BikeType.REGULAR
  }
}

/**
 * Each bike or kickscooter type reads the indications of its matching path. All other types get an
 * empty list.
 */
fun Journey.nornetorInstructions(): List<Indication> {
  return when (journeyType) {
    JourneyType.BIKE_SHARING -> pathSharedBike.indications
    JourneyType.BIKE -> pathPrivateBike.indications
    JourneyType.KICKSCOOTER -> pathKickscooter.indications
    else -> emptyList()
  }
}

fun Stop.toLocationPair(): Pair<Double, Double> = lat to lon

/**
 * The shared bike path's start and end take priority over the journey's from and to. When neither
 * is set, that end falls back to (0.0, 0.0).
 */
fun Journey.getFromToPairs(): Pair<Pair<Double, Double>, Pair<Double, Double>> {
  val fromStop = pathSharedBike?.start ?: from
  val from = fromStop?.toLocationPair() ?: (0.0 to 0.0)
  val toStop = pathSharedBike?.end ?: to
  val to = toStop?.toLocationPair() ?: (0.0 to 0.0)
  return from to to
}

/**
 * The first matching branch wins. Any step type not listed becomes a BasicStep, which
 * getGuidingSteps later inspects for TOD mode.
 */
fun Step.toGuidingStep(): GuidingStep {
  return when (this) {
    is PTStep -> GuidingStep.PublicTransport.Departure(this)
    is CarStep -> GuidingStep.ExtendedInfo.Car(this)
    is ParkAndRideStep -> GuidingStep.VehicleParking.Park.ParkAndRide(this)
    is ParkStep -> GuidingStep.VehicleParking.Park.Parking(this)
    is WalkStep -> GuidingStep.Walk(this)
    is WaitingStep -> GuidingStep.Waiting(this)
    is BikeStep -> GuidingStep.ExtendedInfo.Bike.SharedBike(this)
    is BikeSharingStationStep -> GuidingStep.VehicleParking.BikeSharingStation(this)
    is PrivateBikeStep -> GuidingStep.ExtendedInfo.Bike.PrivateBike(this)
    is FreeFloatingVehicleInformationStep -> GuidingStep.VehicleParking.FreeFloatingVehicleInfo(this)
    is FreeFloatingVehicleStep -> GuidingStep.FreeFloatingStep(this)
    else -> GuidingStep.BasicStep(this)
  }
}

/**
 * The list always ends with to. Simple gives from, then its intermediate steps, then to. Departure
 * gives from, to, and Combined gives its steps, then to. A bike sharing station is turned into a
 * Stop from its id, name and coordinates. Any other step gives only to.
 */
fun GuidingStep.getAllGuidingStops(): List<Stop> {
  val stops = mutableListOf<Stop>()
  if (this is GuidingStep.PublicTransport.Simple) {
    stops.add(from)
    stops.addAll(this.steps)
  } else if (this is GuidingStep.PublicTransport.Departure) {
    stops.add(from)
  } else if (this is GuidingStep.PublicTransport.Combined) {
    stops.addAll(this.steps)
  } else if (this is GuidingStep.VehicleParking.BikeSharingStation) {
    val bikeSharingStation = bikeSharingStationStep.bikeSharingStation
    stops.add(Stop(bikeSharingStation.id, bikeSharingStation.name, bikeSharingStation.lat, bikeSharingStation.lon))
  } else if (this is GuidingStep.VehicleParking.FreeFloatingVehicleInfo) {
    stops.add(this.from)
  }
  stops.add(to)
  return stops
}

/**
 * For Simple and Combined this equals the size of getAllGuidingStops. For example, Simple with 3
 * intermediate stops gives 5, and Combined with 3 gives 4.
 */
fun GuidingStep.PublicTransport.getAllStopsCounts(): Int {
  return if (this is GuidingStep.PublicTransport.Simple) {
    2 + this.steps.size
  } else {
    1 + this.steps.size
  }
}
