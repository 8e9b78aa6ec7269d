package com.is.android.domain.trip.results;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * The kinds of journey, by the code the trip planner gives them (Journey.getJourneyType): 1 public
 * transport, 2 shared bike, 3 own bike, 12 walk, 17 scooter, 18 kick scooter, 20 VTC, 21 car
 * sharing, and the car and ride-sharing ones below.
 */
public final class JourneyType {

    public static final int PUBLIC_TRANSPORT = 1;
    public static final int BIKE_SHARING = 2;
    public static final int BIKE = 3;
    public static final int CAR = 4;
    public static final int PARK = 5;
    public static final int PARK_AND_RIDE = 6;
    public static final int RIDESHARING = 7;
    public static final int RIDESHARING_AD = 8;
    public static final int RIDESHARING_MULTIMODAL = 9;
    public static final int WALK = 12;
    public static final int SCOOTER = 17;
    public static final int KICKSCOOTER = 18;
    public static final int VTC = 20;
    public static final int CARSHARING = 21;

    public static final List<Integer> BIKES = Collections.unmodifiableList(Arrays.asList(BIKE_SHARING, BIKE));
    public static final List<Integer> CARS = Collections.unmodifiableList(Arrays.asList(CAR, PARK, PARK_AND_RIDE));
    public static final List<Integer> RIDESHARING_JOURNEY = Collections.unmodifiableList(Arrays.asList(RIDESHARING, RIDESHARING_AD, RIDESHARING_MULTIMODAL));

    private JourneyType() {
    }

    public static boolean isBikeJourney(int journeyType) {
        return BIKES.contains(journeyType);
    }

    public static boolean isCarJourney(int journeyType) {
        return CARS.contains(journeyType);
    }

    public static boolean isRidesharingJourney(int journeyType) {
        return RIDESHARING_JOURNEY.contains(journeyType);
    }
}
