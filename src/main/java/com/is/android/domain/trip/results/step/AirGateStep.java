/*
 * A Step holding a gate, the flight path it belongs to, the security check and the trip path. The
 * constructor sets all four, and no setter changes them afterwards.
 */
package com.is.android.domain.trip.results.step;

import com.is.android.domain.trip.results.Path;
import com.is.android.domain.trip.results.pathinfo.flightpathinfo.AirFlightPath;
import com.is.android.domain.trip.results.pathinfo.flightpathinfo.AirGate;
import com.is.android.domain.trip.results.pathinfo.flightpathinfo.AirSecurity;

/**
 * Boarding at the gate, the last step of a trip that ends with a flight.
 */
public class AirGateStep extends Step {

    private AirGate airGate;
    private AirFlightPath pathSrc;
    private AirSecurity airSecurity;
    private Path path;

    public AirGate getAirGate() {
        return airGate;
    }

    public AirFlightPath getPathSrc() {
        return pathSrc;
    }

    public AirSecurity getAirSecurity() {
        return airSecurity;
    }

    public Path getPath() {
        return path;
    }

    /**
     * Stores each argument reference as given, null included, with no check.
     */
    public AirGateStep(AirGate airGate, AirFlightPath pathSrc, AirSecurity airSecurity, Path path) {
        this.airGate = airGate;
        this.pathSrc = pathSrc;
        this.airSecurity = airSecurity;
        this.path = path;
    }
}
