package fr.nornetor.core.itinerary.webservices;

import fr.nornetor.core.itinerary.Itinerary;
import fr.nornetor.core.itinerary.ItineraryRequest;

import java.util.List;

import okhttp3.Call;

/**
 * Asks the routing service for itineraries; answers come through the callback.
 */
public interface ItineraryClient {

    Call loadItineraries(ItineraryRequest itineraryRequest, ItineraryClientCallback<List<Itinerary>> callback);

    Call loadItineraryDetails(String id, ItineraryClientCallback<Itinerary> callback);
}
