/*
 * Marks picking up a free-floating vehicle, whose information object, once set, also acts as the
 * timeline stand.
 */
package com.is.android.domain.trip.results.step;

import com.is.android.domain.network.location.freefloating.FreeFloatingVehicleInformation;
import com.is.android.views.roadmapv2.timeline.view.steps.stand.TimelineStandInterface;

/**
 * Picking up a free-floating vehicle.
 */
public class FreeFloatingVehicleInformationStep extends Step {

    private FreeFloatingVehicleInformation freeFloatingVehicleInformation;

    public FreeFloatingVehicleInformationStep() {
    }

    public FreeFloatingVehicleInformation getFreeFloatingVehicleInformation() {
        return freeFloatingVehicleInformation;
    }

    public void setFreeFloatingVehicleInformation(FreeFloatingVehicleInformation freeFloatingVehicleInformation) {
        this.freeFloatingVehicleInformation = freeFloatingVehicleInformation;
    }

    @Override
    public TimelineStandInterface getStand() {
        // Null until setFreeFloatingVehicleInformation runs, so the stand is null for a fresh
        // step, the same as Step's default.
        return freeFloatingVehicleInformation;
    }
}
