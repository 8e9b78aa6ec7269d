/*
 * Holds a ride-sharing meeting park and its name, places, capacity and availability, all set
 * through setters. It overrides neither the stand nor the title. Its timeline stand is therefore
 * always null, and its title is Step's destination stop name, whatever the park fields hold.
 */
package com.is.android.domain.trip.results.step;

import com.is.android.domain.ridesharing.RideSharingPark;

/**
 * Meeting at a ride-sharing park.
 */
public class RideSharingParkStep extends Step {

    private String parkName;
    private String totalPlaces;
    private int availability;
    private int capacity;
    private int availableParks;
    /**
     * A RideSharingPark, not the Park type used by ParkStep, and only read through getPark.
     */
    private RideSharingPark park;

    public RideSharingParkStep() {
    }

    public String getParkName() {
        return parkName;
    }

    public void setParkName(String parkName) {
        this.parkName = parkName;
    }

    public String getTotalPlaces() {
        return totalPlaces;
    }

    public void setTotalPlaces(String totalPlaces) {
        this.totalPlaces = totalPlaces;
    }

    public int getAvailability() {
        return availability;
    }

    public void setAvailability(int availability) {
        this.availability = availability;
    }

    public int getCapacity() {
        return capacity;
    }

    public void setCapacity(int capacity) {
        this.capacity = capacity;
    }

    public int getAvailableParks() {
        return availableParks;
    }

    public void setAvailableParks(int availableParks) {
        this.availableParks = availableParks;
    }

    public RideSharingPark getPark() {
        return park;
    }

    public void setPark(RideSharingPark park) {
        this.park = park;
    }
}
