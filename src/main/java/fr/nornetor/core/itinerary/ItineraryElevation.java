package fr.nornetor.core.itinerary;

/**
 * The altitude (metres) at a distance from the start of a section.
 */
public class ItineraryElevation {

    public double distance;

    public double altitude;
}
