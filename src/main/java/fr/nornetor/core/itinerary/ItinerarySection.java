package fr.nornetor.core.itinerary;

import fr.nornetor.core.engine.GeoPoint;

import java.util.ArrayList;
import java.util.List;

/**
 * A part of an itinerary made one way (BIKE, PEDESTRIAN …): its line, its distances and duration,
 * and the details of how it goes.
 */
public class ItinerarySection {

    public String transportMode;

    public List<GeoPoint> geometry = new ArrayList<>();

    public RoadTypeDistances distances = new RoadTypeDistances();

    /** Seconds. */
    public int duration;

    public ItinerarySectionBikeDetails bikeDetails;

    public ItinerarySectionPedestrianDetails pedestrianDetails;

    public boolean isBike() {
        return "BIKE".equals(transportMode);
    }

    public boolean isPedestrian() {
        return "PEDESTRIAN".equals(transportMode);
    }

    /** The details of the way the section goes. */
    public ItinerarySectionPedestrianDetails getDetails() {
        return isBike() ? bikeDetails : pedestrianDetails;
    }

    /** The instructions of the section; none when it has no details. */
    public List<ItineraryInstruction> getInstructions() {
        ItinerarySectionPedestrianDetails details = getDetails();
        return details == null || details.instructions == null ? new ArrayList<>() : details.instructions;
    }

    /** The name of the shared-bike system of the section, when it rides one. */
    public String getBikeSharingSystemName() {
        return bikeDetails == null || bikeDetails.bikeStations == null ? null : bikeDetails.bikeStations.bikeSharingSystemName;
    }

    @Override
    public String toString() {
        return transportMode + " " + distances.total + "m";
    }
}
