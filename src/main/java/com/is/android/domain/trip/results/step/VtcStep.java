/*
 * Holds a chauffeur-driven ride's VTC information, cost, actions and indications, set through
 * setters. All timeline behaviour, such as title and intermediate steps, comes unchanged from
 * Step.
 */
package com.is.android.domain.trip.results.step;

import com.calberio.webservice.core.data.ActionResponse;
import com.is.android.domain.trip.results.Indication;
import com.is.android.domain.trip.results.pathinfo.vtc.VtcInfo;
import java.util.ArrayList;
import java.util.List;

/**
 * A ride with a chauffeur-driven car (VTC).
 */
public class VtcStep extends Step {

    private VtcInfo vtcInfo;
    /**
     * Stays -1 until setCost runs, so an unset cost reads -1 rather than 0.
     */
    private int cost = -1;
    private List<ActionResponse> actions;
    /**
     * Starts empty, so getIndications never returns null unless setIndications passes null.
     */
    private List<Indication> indications = new ArrayList<>();

    public VtcStep() {
    }

    public VtcInfo getVtcInfo() {
        return vtcInfo;
    }

    public void setVtcInfo(VtcInfo vtcInfo) {
        this.vtcInfo = vtcInfo;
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

    public List<Indication> getIndications() {
        return indications;
    }

    public void setIndications(List<Indication> indications) {
        this.indications = indications;
    }
}
