package fr.nornetor.core.itinerary.webservices;

import okhttp3.Response;

/**
 * The end of a call to the routing service: its result, or the response (when there is one) and
 * the cause of its failure.
 */
public interface ItineraryClientCallback<T> {

    void success(T response);

    void failure(Response response, Throwable throwable);
}
