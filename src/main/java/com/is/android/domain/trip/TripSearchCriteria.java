/*
 * Holds the three criterion strings and a list of them in a fixed order; the private constructor
 * prevents instances.
 */
package com.is.android.domain.trip;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * What the trip planner optimises a journey for.
 */
public final class TripSearchCriteria {

    public static final String FASTEST = "FASTEST";
    public static final String LESS_CHANGES = "LESS_CHANGES";
    public static final String LESS_WALK = "LESS_WALK";

    /**
     * This list cannot be changed; calling add or remove on it throws
     * UnsupportedOperationException.
     */
    public static final List<String> CRITERIAS = Collections.unmodifiableList(Arrays.asList(FASTEST, LESS_CHANGES, LESS_WALK));

    private TripSearchCriteria() {
    }
}
