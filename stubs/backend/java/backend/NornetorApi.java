// Part of a stand-in for the app's back end (the Instant* REST API), which can't be had here.
// Bike routing (the routing SDK's itineraries service, on the same server): a route straight from waypoint to
// waypoint, cut into legs of at most 200 m, with an instruction at each turn, timed at the rider's speed.
package backend;

import static backend.Data.*;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

final class NornetorApi {
    static final String PATH = "root:nornetor/api/v1/itineraries";
    /** The itineraries answered, by id, for the details call. */
    static final Map<String, JsonObject> ITINERARIES = new ConcurrentHashMap<>();

    static void register() {
        BackendServer.on("POST", PATH, r -> {
            JsonObject b = r.obj();
            JsonArray wps = b.has("waypoints") && b.get("waypoints").isJsonArray() ? b.getAsJsonArray("waypoints") : new JsonArray();
            if (wps.size() < 2) throw Reply.error(400, "invalid_request", "two waypoints at least are needed");
            double kmh = b.has("averageSpeed") && b.get("averageSpeed").getAsDouble() > 0 ? b.get("averageSpeed").getAsDouble() : 16;
            String bikeType = b.has("bikeType") && !b.get("bikeType").isJsonNull() ? b.get("bikeType").getAsString() : "REGULAR";
            JsonArray out = new JsonArray();
            for (String type : r.flag("single_result") ? List.of("RECOMMENDED") : List.of("RECOMMENDED", "FASTEST")) {
                // FASTEST follows the same straight geometry as RECOMMENDED and is only timed at a
                // speed 10% higher, so 16 km/h becomes 17.6 km/h and the duration is shorter.
                JsonObject it = itinerary(wps, type, type.equals("FASTEST") ? kmh * 1.1 : kmh, bikeType);
                ITINERARIES.put(s(it, "id"), it);
                out.add(it);
            }
            return out;
        });
        BackendServer.on("GET", PATH + "/{id}", r -> {
            JsonObject it = ITINERARIES.get(r.p("id"));
            if (it == null) throw Reply.error(404, "not_found", "no itinerary " + r.p("id"));
            JsonArray out = new JsonArray();
            out.add(it);
            return out;
        });
    }

    static JsonObject point(double lat, double lon) { return obj("latitude", lat, "longitude", lon); }

    static String cardinal(double bearing) {
        String[] names = {"N", "NE", "E", "SE", "S", "SW", "W", "NW"};
        return names[(int) Math.round(((bearing % 360) + 360) % 360 / 45) % 8];
    }

    static double bearing(double lat1, double lon1, double lat2, double lon2) {
        double y = Math.sin(Math.toRadians(lon2 - lon1)) * Math.cos(Math.toRadians(lat2));
        double x = Math.cos(Math.toRadians(lat1)) * Math.sin(Math.toRadians(lat2)) - Math.sin(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.cos(Math.toRadians(lon2 - lon1));
        return Math.toDegrees(Math.atan2(y, x));
    }

    /** One bike section through the waypoints: points every 200 m at most, a GO_STRAIGHT or turn at each waypoint, the arrival last. */
    static JsonObject itinerary(JsonArray wps, String type, double kmh, String bikeType) {
        List<double[]> pts = new ArrayList<>();
        for (JsonElement e : wps) pts.add(new double[] {e.getAsJsonObject().get("latitude").getAsDouble(), e.getAsJsonObject().get("longitude").getAsDouble()});
        JsonArray geometry = new JsonArray(), instructions = new JsonArray();
        double total = 0;
        geometry.add(point(pts.get(0)[0], pts.get(0)[1]));
        for (int i = 0; i + 1 < pts.size(); i++) {
            double[] a = pts.get(i), z = pts.get(i + 1);
            double d = dist(a[0], a[1], z[0], z[1]);
            double heading = bearing(a[0], a[1], z[0], z[1]);
            String turn = "GO_STRAIGHT";
            if (i > 0) {
                double before = bearing(pts.get(i - 1)[0], pts.get(i - 1)[1], a[0], a[1]), delta = ((heading - before) % 360 + 540) % 360 - 180;
                turn = Math.abs(delta) < 20 ? "GO_STRAIGHT" : delta > 0 ? (delta > 120 ? "TURN_SHARP_RIGHT" : "TURN_RIGHT") : (delta < -120 ? "TURN_SHARP_LEFT" : "TURN_LEFT");
            }
            instructions.add(obj("index", instructions.size(), "type", i == 0 ? "HEAD_ON" : turn, "roadName", "", "roadType", "CYCLEWAY", "cardinalDirection", cardinal(heading),
                    "latitude", a[0], "longitude", a[1], "distanceToNextInstruction", Math.round(d), "distanceFromSectionStart", Math.round(total)));
            int n = Math.max(1, (int) Math.ceil(d / 200));
            for (int k = 1; k <= n; k++) geometry.add(point(a[0] + (z[0] - a[0]) * k / n, a[1] + (z[1] - a[1]) * k / n));
            total += d;
        }
        double[] end = pts.get(pts.size() - 1);
        instructions.add(obj("index", instructions.size(), "type", "REACHED_YOUR_DESTINATION", "roadName", "", "roadType", "CYCLEWAY", "latitude", end[0], "longitude", end[1],
                "distanceToNextInstruction", 0, "distanceFromSectionStart", Math.round(total)));
        long secs = Math.round(total / (kmh / 3.6));
        // Whatever the waypoints, every itinerary here gets the same 60/40 split between
        // recommended and normal roads, no discouraged roads, and, just below, the same summary,
        // no elevations and no vertical gain; none of these values come from road data.
        JsonObject distances = obj("recommendedRoads", Math.round(total * 0.6), "normalRoads", Math.round(total * 0.4), "discouragedRoads", 0, "total", Math.round(total));
        JsonObject details = obj("distances", distances, "summary", "Cycle tracks along the seafront", "averageSpeed", Math.round(kmh), "verticalGain", 0,
                "elevations", new JsonArray(), "instructions", instructions, "bikeType", bikeType);
        JsonObject section = obj("transportMode", "BIKE", "geometry", geometry, "distances", distances, "duration", secs, "bikeDetails", details);
        JsonObject first = wps.get(0).getAsJsonObject(), last = wps.get(wps.size() - 1).getAsJsonObject();
        return obj("id", Store.id("IT"), "type", type, "departure", first, "arrival", last, "waypoints", wps, "duration", secs, "distances", distances,
                "sections", List.of(section));
    }
}
