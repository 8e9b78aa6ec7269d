package fr.nornetor.core.itinerary;

/**
 * How a bike section goes, with the kind of bike (OWN, SHARED …), its stations and its energies.
 */
public class ItinerarySectionBikeDetails extends ItinerarySectionPedestrianDetails {

    public String bikeType;

    public ItineraryBikeStations bikeStations;

    public ItineraryEBikeEnergies eBikeEnergies;
}
