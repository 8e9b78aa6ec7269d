package fr.nornetor.core.itinerary.webservices;

import fr.nornetor.core.NornetorSdk;

import okhttp3.Request;

/**
 * Requests to the routing service, with the headers every one of them carries.
 */
public final class RequestBuilders {

    private RequestBuilders() {
    }

    public static Request.Builder common() {
        return new Request.Builder()
                .header("Api-Key", NornetorSdk.getApiKey() == null ? "" : NornetorSdk.getApiKey())
                .header("Accept", "application/json");
    }
}
