package fr.nornetor.core.itinerary;

import java.util.List;

/**
 * How a section goes: its distances, its summary, its speed and climb, its profile and its
 * instructions.
 */
public class ItinerarySectionPedestrianDetails {

    public RoadTypeDistances distances;

    public String summary;

    public int averageSpeed;

    public int verticalGain;

    public List<ItineraryElevation> elevations;

    public List<ItineraryInstruction> instructions;
}
