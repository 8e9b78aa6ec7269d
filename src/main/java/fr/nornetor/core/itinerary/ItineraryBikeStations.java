package fr.nornetor.core.itinerary;

/**
 * The shared-bike stations where a section takes and leaves the bike, and the system's name.
 */
public class ItineraryBikeStations {

    public ItineraryBikeStationFromTo from;

    public ItineraryBikeStationFromTo to;

    public String bikeSharingSystemName;
}
