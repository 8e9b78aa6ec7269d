package com.is.android.domain.trip.results;

/**
 * The options the car trip planner takes, as their query values.
 */
public final class JourneyOptionsDef {

    public static final String AVOID_TOLLS = "AVOID_TOLLS";
    public static final String NONE = "";

    private JourneyOptionsDef() {
    }

    /**
     * The options value for a trip that avoids tolls or not.
     */
    public static String isAvoidingTolls(boolean avoidTolls) {
        return avoidTolls ? AVOID_TOLLS : NONE;
    }
}
