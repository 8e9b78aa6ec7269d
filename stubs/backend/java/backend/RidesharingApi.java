// Part of a stand-in for the app's back end (the Instant* REST API), which can't be had here.
package backend;

import com.google.gson.JsonObject;
import java.util.List;

final class RidesharingApi {
    static void register() {
    }

    static JsonObject journeys(JsonObject b) {
        throw Reply.error(404, "not_found", "todo");
    }

    static List<JsonObject> adsNear(double lat, double lon, double radius) {
        return List.of();
    }
}
