/*
 * Describes parking the car, and is also the parent of ParkAndRideStep. It keeps the park's name,
 * time, places, capacity and availability as values set apart from the Park object. The Park
 * serves as the timeline stand. For the title, the separately set name comes first, then the
 * Park's own name, then the destination stop.
 */
package com.is.android.domain.trip.results.step;

import com.is.android.domain.network.location.parks.Park;
import com.is.android.views.roadmapv2.timeline.view.steps.stand.TimelineStandInterface;

/**
 * Parking the car: the park, its name, places and availability (1 when real time).
 */
public class ParkStep extends Step {

    private String parkName;
    private String totalTime;
    private String totalPlaces;
    private int availability;
    private int capacity;
    private int availableParks;
    /**
     * Null until setPark runs, which makes the stand null and sends the title to parkName or
     * Step's default.
     */
    private Park park;

    public ParkStep() {
    }

    public String getParkName() {
        return parkName;
    }

    public void setParkName(String parkName) {
        this.parkName = parkName;
    }

    public String getTotalTime() {
        return totalTime;
    }

    public void setTotalTime(String totalTime) {
        this.totalTime = totalTime;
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

    public Park getPark() {
        return park;
    }

    public void setPark(Park park) {
        this.park = park;
    }

    @Override
    public TimelineStandInterface getStand() {
        // Park is passed on as the stand, because it is a TimelineStandInterface.
        return park;
    }

    @Override
    public CharSequence getTimelineTitle() {
        if (parkName != null) return parkName;
        // For example, with parkName null and a park set, the title is the park's name, and with
        // neither set it is the destination stop's name.
        return park != null ? park.getName() : super.getTimelineTitle();
    }
}
