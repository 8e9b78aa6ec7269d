package com.is.android.domain.trip.results.step;

import com.calberio.model.core.data.transport.Modes;
import com.is.android.domain.network.location.stop.Stop;
import com.is.android.domain.trip.results.ExitPoint;
import com.is.android.views.roadmapv2.timeline.TimelineStepInterface;
import com.is.android.views.roadmapv2.timeline.model.base.TimelineAdapterItem;
import com.is.android.views.roadmapv2.timeline.view.steps.stand.TimelineStandInterface;

import java.util.ArrayList;
import java.util.List;

/**
 * One displayed step of a journey, built from a path by JourneyStepFactory (or from a user
 * journey step). The subclasses add what their mode shows; a plain Step is a step with nothing
 * more than its mode, stops, times and shape.
 */
public class Step implements TimelineStepInterface, TimelineAdapterItem {

    private Modes mode;
    private Modes nextMode;
    private Modes previousMode;
    private int modeColor;

    /**
     * Stops given by a user journey step; journey steps only get fromStop and toStop.
     */
    private Stop from;
    private Stop to;
    private Stop fromStop;
    private Stop toStop;

    private String departure;
    private String arrival;
    private String departureHour;
    private String arrivalHour;
    private long arrivalAt;
    private int duration;
    private int distance;
    private String origin;

    private boolean editable = true;
    private boolean displayAccessibilies;
    private boolean firstStep;
    private boolean lastStep;
    private ExitPoint exitPoint;

    private String[] encodedshapes;
    private String[] routeProjection;

    public Step() {
    }

    public Modes getMode() {
        return mode;
    }

    public void setMode(Modes mode) {
        this.mode = mode;
    }

    public Modes getNextMode() {
        return nextMode;
    }

    public void setNextMode(Modes nextMode) {
        this.nextMode = nextMode;
    }

    public Modes getPreviousMode() {
        return previousMode;
    }

    public void setPreviousMode(Modes previousMode) {
        this.previousMode = previousMode;
    }

    public int getModeColor() {
        return modeColor;
    }

    public void setModeColor(int modeColor) {
        this.modeColor = modeColor;
    }

    /**
     * The stop the step starts from: the one a user journey step gave, else the path's start.
     */
    public Stop getFrom() {
        return from != null ? from : fromStop;
    }

    public void setFrom(Stop from) {
        this.from = from;
    }

    public Stop getTo() {
        return to != null ? to : toStop;
    }

    public void setTo(Stop to) {
        this.to = to;
    }

    public Stop getFromStop() {
        return fromStop;
    }

    public void setFromStop(Stop fromStop) {
        this.fromStop = fromStop;
    }

    public Stop getToStop() {
        return toStop;
    }

    public void setToStop(Stop toStop) {
        this.toStop = toStop;
    }

    public String getDeparture() {
        return departure;
    }

    public void setDeparture(String departure) {
        this.departure = departure;
    }

    public String getArrival() {
        return arrival;
    }

    public void setArrival(String arrival) {
        this.arrival = arrival;
    }

    public String getDepartureHour() {
        return departureHour;
    }

    public void setDepartureHour(String departureHour) {
        this.departureHour = departureHour;
    }

    public String getArrivalHour() {
        return arrivalHour;
    }

    public void setArrivalHour(String arrivalHour) {
        this.arrivalHour = arrivalHour;
    }

    /**
     * Arrival time in milliseconds since the epoch, 0 when unknown.
     */
    public long getArrivalAt() {
        return arrivalAt;
    }

    public void setArrivalAt(long arrivalAt) {
        this.arrivalAt = arrivalAt;
    }

    /**
     * In seconds.
     */
    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    /**
     * In metres.
     */
    public int getDistance() {
        return distance;
    }

    public void setDistance(int distance) {
        this.distance = distance;
    }

    public String getOrigin() {
        return origin;
    }

    public void setOrigin(String origin) {
        this.origin = origin;
    }

    public boolean isEditable() {
        return editable;
    }

    public void setEditable(boolean editable) {
        this.editable = editable;
    }

    public boolean shouldDisplayAccessibilies() {
        return displayAccessibilies;
    }

    public void setDisplayAccessibilies(boolean displayAccessibilies) {
        this.displayAccessibilies = displayAccessibilies;
    }

    public boolean isFirstStep() {
        return firstStep;
    }

    public void setFirstStep(boolean firstStep) {
        this.firstStep = firstStep;
    }

    public boolean isLastStep() {
        return lastStep;
    }

    public void setLastStep(boolean lastStep) {
        this.lastStep = lastStep;
    }

    public ExitPoint getExitPoint() {
        return exitPoint;
    }

    public void setExitPoint(ExitPoint exitPoint) {
        this.exitPoint = exitPoint;
    }

    public String[] getEncodedshapes() {
        return encodedshapes;
    }

    public void setEncodedshapes(String[] encodedshapes) {
        this.encodedshapes = encodedshapes;
    }

    /**
     * The encoded polylines to draw for the step; falls back to its encoded shapes.
     */
    public String[] getRouteProjection() {
        return routeProjection != null ? routeProjection : encodedshapes;
    }

    public void setRouteProjection(String[] routeProjection) {
        this.routeProjection = routeProjection;
    }

    /**
     * The place where the step picks up or leaves a vehicle, if it has one.
     */
    public TimelineStandInterface getStand() {
        return null;
    }

    /**
     * The stops the step passes, in order; empty for steps without intermediate stops.
     */
    public List<Stop> getStops() {
        return new ArrayList<>();
    }

    @Override
    public CharSequence getTimelineTitle() {
        Stop destination = getTo();
        return destination != null ? destination.getName() : null;
    }

    @Override
    public CharSequence getTimelineSubtitle() {
        return null;
    }

    @Override
    public CharSequence getTimelineMobilityFacilities() {
        return null;
    }

    @Override
    public int getTimelineDurationInSec() {
        return duration;
    }

    @Override
    public CharSequence getTimelineIntermediateStepsLabel() {
        return null;
    }

    @Override
    public boolean hasTimelineIntermediateSteps() {
        return false;
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "{mode=" + mode + ", from=" + getFrom() + ", to=" + getTo() + ", duration=" + duration + '}';
    }
}
