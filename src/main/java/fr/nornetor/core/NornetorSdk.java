package fr.nornetor.core;

import android.content.Context;

import com.is.android.Parameters;

import fr.nornetor.core.itinerary.webservices.ItineraryClient;
import fr.nornetor.core.itinerary.webservices.ItineraryClientOkHttp;

/**
 * Entry point of the routing SDK: set up once with the app's context and API key; the routing
 * service answers on the app's server address setting.
 */
public final class NornetorSdk {

    private static Context context;

    private static String apiKey;

    private static ItineraryClient itineraryClient;

    private NornetorSdk() {
    }

    public static void setup(Context context, String apiKey) {
        NornetorSdk.context = context.getApplicationContext();
        NornetorSdk.apiKey = apiKey;
    }

    public static synchronized ItineraryClient getItineraryClient() {
        if (itineraryClient == null) {
            itineraryClient = new ItineraryClientOkHttp();
        }
        return itineraryClient;
    }

    public static String getApiKey() {
        return apiKey;
    }

    /**
     * The server address, read at each call so that a change of the setting is followed.
     */
    public static String getServerAddress() {
        if (context == null) {
            throw new IllegalStateException("NornetorSdk.setup was not called");
        }
        return Parameters.getOrConfigureAddress(context);
    }
}
