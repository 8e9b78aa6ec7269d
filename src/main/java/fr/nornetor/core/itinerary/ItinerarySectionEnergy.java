package fr.nornetor.core.itinerary;

/**
 * What a section costs the rider: calories, battery of an electric bike, time, assistance level.
 */
public class ItinerarySectionEnergy {

    public int calories;

    public double battery;

    public int duration;

    public int assistance;
}
