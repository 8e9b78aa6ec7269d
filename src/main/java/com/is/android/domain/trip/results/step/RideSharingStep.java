/*
 * Holds a ride-sharing ride: the booked user journey, the seats left, the operator name and id,
 * the cost, the actions and the indications, all set through setters. No timeline method is
 * overridden. The title is the destination stop's name, and there are no intermediate steps, even
 * when indications are present.
 */
package com.is.android.domain.trip.results.step;

import com.calberio.webservice.core.data.ActionResponse;
import com.is.android.domain.ridesharing.userjourney.UserJourney;
import com.is.android.domain.trip.results.Indication;
import java.util.ArrayList;
import java.util.List;

/**
 * A ride with a ride-sharing driver: the user journey booked, the seats left and the operator.
 */
public class RideSharingStep extends Step {

    private UserJourney userJourney;
    /**
     * A primitive int, so an unset value reads 0 seats.
     */
    private int availableSeats;
    private String ridesharingOperator;
    private List<ActionResponse> actions;
    private String operatorId;
    /**
     * Stays -1 until setCost runs, so an unset cost is told apart from a free ride.
     */
    private int cost = -1;
    /**
     * Starts empty, but the list only reaches callers through getIndications, because Step's
     * hasTimelineIntermediateSteps returns false.
     */
    private List<Indication> indications = new ArrayList<>();

    public RideSharingStep() {
    }

    public UserJourney getUserJourney() {
        return userJourney;
    }

    public void setUserJourney(UserJourney userJourney) {
        this.userJourney = userJourney;
    }

    public int getAvailableSeats() {
        return availableSeats;
    }

    public void setAvailableSeats(int availableSeats) {
        this.availableSeats = availableSeats;
    }

    public String getRidesharingOperator() {
        return ridesharingOperator;
    }

    public void setRidesharingOperator(String ridesharingOperator) {
        this.ridesharingOperator = ridesharingOperator;
    }

    public List<ActionResponse> getActions() {
        return actions;
    }

    public void setActions(List<ActionResponse> actions) {
        this.actions = actions;
    }

    public String getOperatorId() {
        return operatorId;
    }

    public void setOperatorId(String operatorId) {
        this.operatorId = operatorId;
    }

    public int getCost() {
        return cost;
    }

    public void setCost(int cost) {
        this.cost = cost;
    }

    public List<Indication> getIndications() {
        return indications;
    }

    public void setIndications(List<Indication> indications) {
        this.indications = indications;
    }
}
