package com.is.android.domain.trip.results.step;

import com.is.android.domain.trip.results.Path;
import com.is.android.domain.trip.results.pathinfo.flightpathinfo.AirFlightPath;

/**
 * The flight a trip starts with, summed up; parkHere when the trip goes on from an airport park.
 */
public class AirResumeStep extends Step {

    private AirFlightPath flightPath;
    private Path path;
    private boolean parkHere;

    public AirFlightPath getFlightPath() {
        return flightPath;
    }

    public Path getPath() {
        return path;
    }

    public boolean isParkHere() {
        return parkHere;
    }

    public AirResumeStep(AirFlightPath flightPath, Path path, boolean parkHere) {
        this.flightPath = flightPath;
        this.path = path;
        this.parkHere = parkHere;
    }
}
