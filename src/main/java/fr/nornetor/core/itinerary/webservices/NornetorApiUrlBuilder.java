package fr.nornetor.core.itinerary.webservices;

import fr.nornetor.core.NornetorSdk;

import okhttp3.HttpUrl;

/**
 * Builds the addresses of the routing service: the app's server address setting (as set up in
 * {@link NornetorSdk}) followed by the itineraries path.
 */
public class NornetorApiUrlBuilder {

    public static final String ITINERARIES_PATH = "nornetor/api/v1/itineraries";

    /**
     * The itineraries address, to which the callers add path segments and query parameters.
     */
    public static HttpUrl.Builder base() {
        HttpUrl server = HttpUrl.parse(NornetorSdk.getServerAddress());
        if (server == null) {
            throw new IllegalStateException("No server address for the routing service: " + NornetorSdk.getServerAddress());
        }
        return server.newBuilder().addPathSegments(ITINERARIES_PATH);
    }
}
