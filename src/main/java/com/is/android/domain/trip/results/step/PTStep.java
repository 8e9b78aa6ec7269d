/*
 * Describes a public transport ride. It holds the line, the vehicle journey, the boarding and
 * alighting stop areas, the stops passed, the disruptions and the ticket actions, all set through
 * setters. The timeline reads it through overrides. The title is the destination display, then the
 * direction, then the destination stop. The subtitle is the line name, falling back to the step's
 * own name. The stop list, made null-safe by getStops, gives both the intermediate-stop label and
 * the flag, and counts the boarding and alighting stops at its two ends.
 */
package com.is.android.domain.trip.results.step;

import android.graphics.Color;
import com.calberio.webservice.core.data.ActionResponse;
import com.is.android.domain.disruptions.Disruption;
import com.is.android.domain.network.location.line.Line;
import com.is.android.domain.network.location.line.LineMobilityfacility;
import com.is.android.domain.network.location.stop.Stop;
import java.util.ArrayList;
import java.util.List;

/**
 * A ride on a public transport line: the line, its vehicle journey, the stop areas boarded at and
 * left at, the stops passed, the disruptions met and the actions (tickets ...) offered.
 */
public class PTStep extends Step {

    private String vehiclejourneyid;
    private LineMobilityfacility lineMobilityfacility;
    private String name;
    private String destinationDisplay;
    private String direction;
    private String departureStation;
    private String departureStopAreaId;
    /**
     * A boxed Double so a missing coordinate stays null instead of reading as 0.0.
     */
    private Double departureStopAreaLat;
    private Double departureStopAreaLon;
    private String arrivalStation;
    private String arrivalStopAreaId;
    private Line line;
    /**
     * Starts empty, and setSteps may later store null, which getStops hides.
     */
    private List<Stop> steps = new ArrayList<>();
    private boolean pmr;
    private List<Disruption> disruptions;
    private List<ActionResponse> actions;

    public PTStep() {
    }

    public String getVehiclejourneyid() {
        return vehiclejourneyid;
    }

    public void setVehiclejourneyid(String vehiclejourneyid) {
        this.vehiclejourneyid = vehiclejourneyid;
    }

    public LineMobilityfacility getLineMobilityfacility() {
        return lineMobilityfacility;
    }

    public void setLineMobilityfacility(LineMobilityfacility lineMobilityfacility) {
        this.lineMobilityfacility = lineMobilityfacility;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDestinationDisplay() {
        return destinationDisplay;
    }

    public void setDestinationDisplay(String destinationDisplay) {
        this.destinationDisplay = destinationDisplay;
    }

    public String getDirection() {
        return direction;
    }

    public void setDirection(String direction) {
        this.direction = direction;
    }

    public String getDepartureStation() {
        return departureStation;
    }

    public void setDepartureStation(String departureStation) {
        this.departureStation = departureStation;
    }

    public String getDepartureStopAreaId() {
        return departureStopAreaId;
    }

    public void setDepartureStopAreaId(String departureStopAreaId) {
        this.departureStopAreaId = departureStopAreaId;
    }

    public Double getDepartureStopAreaLat() {
        return departureStopAreaLat;
    }

    public void setDepartureStopAreaLat(Double departureStopAreaLat) {
        this.departureStopAreaLat = departureStopAreaLat;
    }

    public Double getDepartureStopAreaLon() {
        return departureStopAreaLon;
    }

    public void setDepartureStopAreaLon(Double departureStopAreaLon) {
        this.departureStopAreaLon = departureStopAreaLon;
    }

    public String getArrivalStation() {
        return arrivalStation;
    }

    public void setArrivalStation(String arrivalStation) {
        this.arrivalStation = arrivalStation;
    }

    public String getArrivalStopAreaId() {
        return arrivalStopAreaId;
    }

    public void setArrivalStopAreaId(String arrivalStopAreaId) {
        this.arrivalStopAreaId = arrivalStopAreaId;
    }

    public Line getLine() {
        return line;
    }

    public void setLine(Line line) {
        this.line = line;
    }

    public List<Stop> getSteps() {
        return steps;
    }

    public void setSteps(List<Stop> steps) {
        this.steps = steps;
    }

    public boolean isPmr() {
        return pmr;
    }

    public void setPmr(boolean pmr) {
        this.pmr = pmr;
    }

    public List<Disruption> getDisruptions() {
        return disruptions;
    }

    public void setDisruptions(List<Disruption> disruptions) {
        this.disruptions = disruptions;
    }

    public List<ActionResponse> getActions() {
        return actions;
    }

    public void setActions(List<ActionResponse> actions) {
        this.actions = actions;
    }

    /**
     * Null and empty lists both mean no disruption.
     */
    public boolean hasDisruptions() {
        return disruptions != null && !disruptions.isEmpty();
    }

    /**
     * The line's colour; grey when the step has no line.
     */
    public int getLineColorToDisplay() {
        // Color.GRAY is an ARGB int, the same kind of value as the line colour.
        return line != null ? line.getLineColor() : Color.GRAY;
    }

    @Override
    public List<Stop> getStops() {
        // Returns a new empty list when steps is null, so callers can call size() without a null
        // check, but adding to that list does not reach the step.
        return steps == null ? new ArrayList<>() : steps;
    }

    @Override
    public CharSequence getTimelineTitle() {
        // The destination display takes priority over the direction, and the destination stop's
        // name is used only when both are null.
        if (destinationDisplay != null) return destinationDisplay;
        if (direction != null) return direction;
        return super.getTimelineTitle();
    }

    @Override
    public CharSequence getTimelineSubtitle() {
        // Prefers the line's name and uses the step's own name only when there is no line.
        return line != null ? line.getLname() : name;
    }

    /**
     * "N stops" for the stops passed between boarding and leaving, null when there are none.
     */
    @Override
    public CharSequence getTimelineIntermediateStepsLabel() {
        // The first and last stops are the boarding and alighting stops, so 5 stops give 3
        // intermediate ones, and 2 stops give 0.
        int count = getStops().size() - 2;
        // With 0 or 1 stop the count is 0 or negative, and the label is then left out.
        if (count <= 0) return null;
        // The count is passed twice, once to choose the plural form and once as the format
        // argument, for example 3 gives the plural text with "3" in it.
        return com.is.android.ISApp.getAppContext().getResources().getQuantityString(com.is.android.R.plurals.pt_step_intermediate_stops, count, count);
    }

    @Override
    public boolean hasTimelineIntermediateSteps() {
        // Matches the label above, since more than 2 stops is exactly the case where the count is
        // positive.
        return getStops().size() > 2;
    }
}
