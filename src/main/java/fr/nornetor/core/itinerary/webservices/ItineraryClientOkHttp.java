/*
 * Fetches itineraries from a routing web service with OkHttp and reports the outcome through an
 * ItineraryClientCallback. loadItineraries posts the request as JSON, with its flags copied into
 * query parameters, and hands the whole parsed list to the callback. loadItineraryDetails issues a
 * GET for one id and hands over the first parsed itinerary. Both methods validate input
 * synchronously, enqueue the call, and return it so the caller can cancel it; they return null
 * when validation fails. Callback methods then run on an OkHttp worker thread, and every call to
 * them is guarded, so a null callback is allowed.
 */
package fr.nornetor.core.itinerary.webservices;

import com.google.firebase.perf.network.FirebasePerfOkHttpClient;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;

import fr.nornetor.core.common.webservices.adapters.GsonBuilders;
import fr.nornetor.core.itinerary.Itinerary;
import fr.nornetor.core.itinerary.ItineraryRequest;
import fr.nornetor.core.utils.Strings;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class ItineraryClientOkHttp implements ItineraryClient {

    private OkHttpClient client;
    private NornetorApiUrlBuilder urlBuilder;

    public ItineraryClientOkHttp() {
        this(new OkHttpClient());
    }

    public ItineraryClientOkHttp(OkHttpClient client) {
        this(client, new NornetorApiUrlBuilder());
    }

    /**
     * The fields are assigned once and not null-checked, so client must be non-null by the time a
     * load method calls newCall.
     */
    public ItineraryClientOkHttp(OkHttpClient client, NornetorApiUrlBuilder urlBuilder) {
        this.client = client;
        this.urlBuilder = urlBuilder;
    }

    @Override
    public Call loadItineraries(ItineraryRequest itineraryRequest, ItineraryClientCallback<List<Itinerary>> callback) {
        // A null request is reported with a null response, and the method returns null without any
        // network activity.
        if (itineraryRequest == null) {
            if (callback != null) {
                callback.failure(null, new IllegalArgumentException("Parameter 'itineraryRequest' can not be null."));
            }
            return null;
        }

        MediaType mediaType = MediaType.parse("application/json; charset=utf-8");
        String jsonString = GsonBuilders.getInstance().toJson(itineraryRequest);

        // Each flag is turned into text by string concatenation. single_result is the negation of
        // alternatives, so asking for alternatives sends single_result=false.
        HttpUrl httpUrl = NornetorApiUrlBuilder.base()
                .addQueryParameter("geometry", itineraryRequest.geometry + "")
                .addQueryParameter("instructions", itineraryRequest.instructions + "")
                .addQueryParameter("elevations", itineraryRequest.elevations + "")
                .addQueryParameter("single_result", (!itineraryRequest.alternatives) + "")
                .addQueryParameter("energy", itineraryRequest.energy + "")
                .build();

        // The whole request object travels as the JSON body, in addition to the query parameters.
        Request request = RequestBuilders.common()
                .url(httpUrl)
                .post(RequestBody.create(mediaType, jsonString))
                .build();

        Call call =  client.newCall(request);
        // The call is enqueued rather than executed, so this method returns the Call before any
        // response arrives.
        FirebasePerfOkHttpClient.enqueue(call, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // Transport failures carry no response, and the IOException is passed on
                // unchanged.
                if (callback != null) {
                    callback.failure(null, e);
                }
            }

            @Override
            public void onResponse(Call call, Response response) {
                // isSuccessful covers HTTP 2xx only. Any other status is reported with the
                // response and a RuntimeException whose text is "code : message", for example one
                // starting "404 : ".
                if (response.isSuccessful()) {
                    // Success
                    try {
                        // A JSON parse error is not an IOException, so it is caught alongside it
                        // and reported through the callback.
                        String responseString = response.body().string();
                        Type listType = new TypeToken<ArrayList<Itinerary>>() {}.getType();
                        // The TypeToken keeps the generic element type, so Gson builds Itinerary
                        // objects rather than maps. An empty body yields null, which reaches
                        // success unchanged.
                        ArrayList<Itinerary> itineraries = GsonBuilders.getInstance().fromJson(responseString, listType);
                        if (callback != null) {
                            callback.success(itineraries);
                        }
                    } catch (IOException | JsonParseException ioex) {
                        // Error
                        if (callback != null) {
                            // The original exception is kept as the cause, with the HTTP code
                            // and message in the text.
                            callback.failure(response, new RuntimeException(response.code() + " : " + response.message(), ioex));
                        }
                    }
                } else {
                    if (callback != null) {
                        callback.failure(response, new RuntimeException(response.code() + " : " + response.message()));
                    }
                }
            }
        });

        return call;
    }

    @Override
    public Call loadItineraryDetails(String id, ItineraryClientCallback<Itinerary> callback) {
        // Null and empty ids are rejected the same way, before any request is built.
        if (Strings.isNullOrEmpty(id)) {
            if (callback != null) {
                callback.failure(null, new IllegalArgumentException("Parameter 'id' can not be null."));
            }
            return null;
        }

        // The id becomes a single path segment, which OkHttp percent-encodes. All four detail
        // flags are forced to true here, unlike the caller-controlled flags of loadItineraries.
        HttpUrl httpUrl = NornetorApiUrlBuilder.base()
                .addPathSegment(id)
                .addQueryParameter("geometry", "true")
                .addQueryParameter("instructions", "true")
                .addQueryParameter("elevations", "true")
                .addQueryParameter("energy", "true")
                .build();

        Request request = RequestBuilders.common().url(httpUrl).get().build();

        Call call =  client.newCall(request);
        FirebasePerfOkHttpClient.enqueue(call, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                if (callback != null) {
                    callback.failure(null, e);
                }
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response.isSuccessful()) {
                    // Success
                    try {
                        String responseString = response.body().string();
                        Type listType = new TypeToken<ArrayList<Itinerary>>() {}.getType();
                        ArrayList<Itinerary> itineraries = GsonBuilders.getInstance().fromJson(responseString, listType);
                        Itinerary itinerary = null;
                        // The response is parsed as a list even for one id, and only the first
                        // element is kept. An empty or null list leads to success(null), not a
                        // failure.
                        if (itineraries != null && itineraries.size() > 0) {
                            itinerary = itineraries.get(0);
                        }
                        if (callback != null) {
                            callback.success(itinerary);
                        }
                    } catch (IOException | JsonParseException ioex) {
                        // Error
                        if (callback != null) {
                            // The parse or read error is kept as the cause, as in loadItineraries.
                            callback.failure(response, new RuntimeException(response.code() + " : " + response.message(), ioex));
                        }
                    }
                } else {
                    if (callback != null) {
                        callback.failure(response, new RuntimeException(response.code() + " : " + response.message()));
                    }
                }
            }
        });

        return call;
    }
}
