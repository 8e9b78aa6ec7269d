package fr.nornetor.core.itinerary;

/**
 * Distances of an itinerary or a section, in metres, by kind of road.
 */
public class RoadTypeDistances {

    public double recommendedRoads;

    public double normalRoads;

    public double discouragedRoads;

    public double total;
}
