/*
 * Holds the rental, the rental station, the cost, the actions, the start point and the
 * turn-by-turn indications of a car-rental step, all set through setters after the no-argument
 * constructor. The indications decide whether the timeline offers intermediate steps.
 */
package com.is.android.domain.trip.results.step;

import com.calberio.webservice.core.data.ActionResponse;
import com.is.android.domain.network.location.stop.Stop;
import com.is.android.domain.trip.results.Indication;
import com.is.android.domain.trip.results.pathinfo.carrental.CarRental;
import com.is.android.domain.trip.results.pathinfo.carrental.CarRentalStation;
import java.util.ArrayList;
import java.util.List;

/**
 * Renting a car (or an on-demand vehicle) at a station.
 */
public class CarRentalStep extends Step {

    private CarRental carRental;
    private CarRentalStation carRentalStation;
    /**
     * Stays -1 until setCost runs, so an unset cost is told apart from a cost of 0.
     */
    private int cost = -1;
    private List<ActionResponse> actions;
    private Stop startPoint;
    /**
     * Starts as an empty list so hasTimelineIntermediateSteps returns false for a fresh step.
     */
    private List<Indication> indications = new ArrayList<>();

    public CarRentalStep() {
    }

    public CarRental getCarRental() {
        return carRental;
    }

    public void setCarRental(CarRental carRental) {
        this.carRental = carRental;
    }

    public CarRentalStation getCarRentalStation() {
        return carRentalStation;
    }

    public void setCarRentalStation(CarRentalStation carRentalStation) {
        this.carRentalStation = carRentalStation;
    }

    public int getCost() {
        return cost;
    }

    public void setCost(int cost) {
        this.cost = cost;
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

    public List<Indication> getIndications() {
        return indications;
    }

    /**
     * The setter accepts null, which hasTimelineIntermediateSteps treats the same as an empty
     * list.
     */
    public void setIndications(List<Indication> indications) {
        this.indications = indications;
    }

    @Override
    public boolean hasTimelineIntermediateSteps() {
        // True only with at least one indication, for example one turn instruction gives true,
        // while null or an empty list gives false.
        return indications != null && !indications.isEmpty();
    }
}
