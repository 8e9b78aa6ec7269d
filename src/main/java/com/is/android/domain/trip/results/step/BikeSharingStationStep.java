/*
 * Models picking up or dropping a bike at a bike-sharing station, built around the station given
 * to the constructor. The station serves as the step's timeline stand and supplies its title.
 * Actions, start point and total cost are filled in afterwards through setters.
 */
package com.is.android.domain.trip.results.step;

import com.calberio.webservice.core.data.ActionResponse;
import com.is.android.domain.network.location.bikesharingstation.BikeSharingStation;
import com.is.android.domain.network.location.stop.Stop;
import com.is.android.views.roadmapv2.timeline.view.steps.stand.TimelineStandInterface;
import java.util.ArrayList;
import java.util.List;

/**
 * Taking or leaving a bike at a bike-sharing station.
 */
public class BikeSharingStationStep extends Step {

    private BikeSharingStation bikeSharingStation;
    private List<ActionResponse> actions;
    private Stop startPoint;
    /**
     * Starts at -1, so a step whose cost was never set reads -1 rather than 0.
     */
    private int totalcost = -1;

    public BikeSharingStation getBikeSharingStation() {
        return bikeSharingStation;
    }

    public List<ActionResponse> getActions() {
        return actions;
    }

    public void setActions(List<ActionResponse> actions) {
        this.actions = actions;
    }

    public Stop getStartPoint() {
        return startPoint;
    }

    public void setStartPoint(Stop startPoint) {
        this.startPoint = startPoint;
    }

    public int getTotalcost() {
        return totalcost;
    }

    public void setTotalcost(int totalcost) {
        this.totalcost = totalcost;
    }

    public BikeSharingStationStep(BikeSharingStation bikeSharingStation) {
        this.bikeSharingStation = bikeSharingStation;
    }

    @Override
    public TimelineStandInterface getStand() {
        // The station itself is the stand, which works because BikeSharingStation is a
        // TimelineStandInterface.
        return bikeSharingStation;
    }

    @Override
    public CharSequence getTimelineTitle() {
        // Without a station the title comes from Step, which is the name of the stop returned by
        // getTo(), or null.
        return bikeSharingStation != null ? bikeSharingStation.getName() : super.getTimelineTitle();
    }
}
