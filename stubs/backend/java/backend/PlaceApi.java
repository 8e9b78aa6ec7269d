// Part of a stand-in for the app's back end (the Instant* REST API), which can't be had here.
// Places: proximity, map points, place search and history, reverse geocoding, parks, stations, localities, walks.
package backend;

import static backend.Data.*;

import com.google.gson.JsonObject;
import java.util.List;

final class PlaceApi {
    static void register() {
    }

    static String localityId(String city) { return "LOC:" + fold(city).replaceAll("[^a-z0-9]+", "-"); }

    /** A straight walk at 4.5 km/h (distance x 1.2), as {distance, duration, shape}. */
    static JsonObject walk(JsonObject a, JsonObject b) {
        double m = dist(a, b) * 1.2;
        return obj("distance", Math.round(m), "duration", Math.round(m / 1.25), "shape", polyline(List.of(new double[] {num(a, "lat"), num(a, "lon")}, new double[] {num(b, "lat"), num(b, "lon")})));
    }
}
