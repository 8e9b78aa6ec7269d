/*
 * Holds the security checkpoint and check-in details shown for an air journey step. The full
 * constructor sets every value. The short one passes zero minutes to security and an empty time
 * mode to the full one. After construction only the already-checked-in flag can change, through
 * its setter, and every other value is read-only.
 */
package com.is.android.domain.trip.results.step;

import com.is.android.domain.trip.results.pathinfo.flightpathinfo.AirCheck;
import com.is.android.domain.trip.results.pathinfo.flightpathinfo.AirSecurity;

/**
 * Going through security; timeToSecurity is the walk to it from the park or stop area (minutes).
 */
public class AirSecurityStep extends Step {

    private AirSecurity airSecurity;
    private AirCheck airCheck;
    private int timeToSecurity;
    private String timeMode;
    private boolean alreadyCheckIn;

    public AirSecurity getAirSecurity() {
        return airSecurity;
    }

    public AirCheck getAirCheck() {
        return airCheck;
    }

    public int getTimeToSecurity() {
        return timeToSecurity;
    }

    public String getTimeMode() {
        return timeMode;
    }

    public boolean isAlreadyCheckIn() {
        return alreadyCheckIn;
    }

    /**
     * This is the only way to change a value after construction, so the check-in state can be
     * switched once the step exists.
     */
    public void setIsAlreadyCheckIn(boolean alreadyCheckIn) {
        this.alreadyCheckIn = alreadyCheckIn;
    }

    public AirSecurityStep(AirSecurity airSecurity, AirCheck airCheck, int timeToSecurity, String timeMode, boolean alreadyCheckIn) {
        this.airSecurity = airSecurity;
        this.airCheck = airCheck;
        this.timeToSecurity = timeToSecurity;
        this.timeMode = timeMode;
        this.alreadyCheckIn = alreadyCheckIn;
    }

    public AirSecurityStep(AirSecurity airSecurity, AirCheck airCheck, boolean alreadyCheckIn) {
        // Delegates with timeToSecurity 0 and an empty timeMode, so a step built this way never
        // has a null timeMode.
        this(airSecurity, airCheck, 0, "", alreadyCheckIn);
    }
}
