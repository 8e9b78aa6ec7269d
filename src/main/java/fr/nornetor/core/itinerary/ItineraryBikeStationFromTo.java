package fr.nornetor.core.itinerary;

/**
 * The shared-bike stations near one end of a section, and the one chosen.
 */
public class ItineraryBikeStationFromTo {

    public long[] near;

    public long selected;
}
