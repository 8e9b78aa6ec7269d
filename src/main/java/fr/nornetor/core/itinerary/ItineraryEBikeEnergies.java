package fr.nornetor.core.itinerary;

/**
 * The energy of a section on an electric bike, at the most and at the least assistance.
 */
public class ItineraryEBikeEnergies {

    public ItinerarySectionEnergy usingMaximumAssistance;

    public ItinerarySectionEnergy usingMinimumAssistance;
}
