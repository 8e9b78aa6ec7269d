// Part of a stand-in for the app's back end (the Instant* REST API), which can't be had here.
// Places: proximity, map points, place search and history, reverse geocoding, stations and parks, walks.
package backend;

import static backend.Data.*;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

final class PlaceApi {
    /** Data list, and the key of its items in ProximityResponse (key + "Point" in ProximityPointResponse). */
    static final String[][] KINDS = {{"stopAreas", "stopArea"}, {"bikeSharingStations", "bikeSharingStation"}, {"carSharingStations", "carSharingStation"},
            {"chargingStations", "chargingStation"}, {"parks", "park"}, {"parkAndRides", "parkAndRide"}, {"pointsOfSale", "pointOfSale"}};

    static void register() {
        BackendServer.on("GET", "core:networks/{n}/proximity", PlaceApi::proximity);
        BackendServer.on("GET", "core:networks/{n}/proximity/points", PlaceApi::points);
        BackendServer.on("GET", "core:networks/{n}/proximity/points/all", PlaceApi::points);
        BackendServer.on("GET", "core:networks/{n}/places", PlaceApi::search);
        BackendServer.on("GET", "core:networks/{n}/places/history", r -> obj("places", Store.list(r.token()[0], "placeHistory")));
        BackendServer.on("GET", "core:GetPlaces", PlaceApi::legacyPlaces);
        BackendServer.on("GET", "core:places/reverse", r -> {
            if (r.q("lat") == null || r.q("lon") == null) throw Reply.error(400, "invalid_request", "lat and lon are needed");
            return reverse(r.d("lat", 0), r.d("lon", 0));
        });
        BackendServer.on("GET", "core:networks/{n}/carSharingStations/{id}", r -> obj("carSharingStations", List.of(item("carSharingStations", r.p("id")))));
        BackendServer.on("GET", "core:GetCarSharingStations", r -> obj("timestamp", iso(now()), "carsharingstations",
                r.q("carsharingstationid") == null ? list("carSharingStations") : List.of(item("carSharingStations", r.q("carsharingstationid")))));
        BackendServer.on("GET", "core:networks/{n}/chargingStations/{id}", r -> obj("chargingStations", List.of(item("chargingStations", r.p("id")))));
        BackendServer.on("GET", "core:networks/{n}/parks/{id}", r -> item("parks", r.p("id")));
        BackendServer.on("GET", "core:networks/{n}/walkPath", r -> obj("path", walk(at(r.q("from")), at(r.q("to")))));
    }

    static JsonObject at(String where) {
        JsonObject o = where(where);
        if (o == null) throw Reply.error(400, "invalid_request", "unknown place " + where);
        return o;
    }

    /** An item of a data list in its response shape (stop areas with their lines; live counts for stations). */
    static JsonObject shape(String kind, JsonObject x) {
        JsonObject o = kind.equals("stopAreas") ? stopAreaJson(x, true) : copy(x);
        o.add("actions", actions(kind));
        if (kind.equals("stopAreas")) return o;
        if (kind.equals("bikeSharingStations")) {
            o.addProperty("bikeStands", num(x, "bikes") + num(x, "stands"));
            o.addProperty("mechanichalBikes", num(x, "bikes") - num(x, "eBikes"));
            // Every bike-sharing station is reported OPEN and updated just now, whatever its data
            // holds.
            o.addProperty("status", "OPEN");
            o.addProperty("lastUpdate", iso(now()));
        }
        if (kind.startsWith("park")) o.addProperty("availability", num(x, "availableParks") > 0 ? 1 : 0);
        return o;
    }

    /**
     * The actions of a place (ActionResponse): its station's screen as the primary action for bike- and car-sharing
     * stations, and a trip to and from it for every place. A stop area has no primary action: its card opens its
     * next departures.
     */
    static JsonArray actions(String kind) {
        JsonArray a = new JsonArray();
        if (kind.equals("bikeSharingStations")) a.add(action("BikeStationDetailedViewAction", "PRIMARY_ACTION", "SEE_BIKE_STATION_DETAIL"));
        if (kind.equals("carSharingStations")) a.add(action("CarStationDetailedViewAction", "PRIMARY_ACTION", "SEE_CAR_STATION_DETAIL"));
        a.add(action("GoToLocationAction", "SECONDARY_ACTION", "GO_THERE"));
        a.add(action("GoFromLocationAction", "SECONDARY_ACTION", "GO_FROM_LOCATION"));
        return a;
    }

    static JsonObject action(String type, String element, String label) {
        return obj("actionType", type, "elementType", element, "labelKey", label, "enabled", true);
    }

    static JsonObject item(String kind, String id) {
        JsonObject x = find(kind, id);
        if (x == null) throw Reply.error(404, "not_found", "no " + kind + " " + id);
        return shape(kind, x);
    }

    /** ProximityResponses: what lies within "precision" metres (2 km) of lat/lon, nearest first, and the shapes of its lines. */
    static Object proximity(Req r) {
        double[] p = r.here();
        if (p == null) throw Reply.error(400, "invalid_request", "lat and lon are needed");
        double radius = r.d("precision", 0) > 0 ? r.d("precision", 0) : 2000;
        List<JsonObject> found = new ArrayList<>();
        for (String[] k : KINDS)
            for (JsonObject x : list(k[0])) {
                double m = dist(p[0], p[1], num(x, "lat"), num(x, "lon"));
                if (m <= radius) found.add(obj("distance", Math.round(m), k[1], shape(k[0], x)));
            }
        for (JsonObject ad : RidesharingApi.adsNear(p[0], p[1], radius)) found.add(obj("distance", ad.get("distance").getAsLong(), "rideSharingAd", ad));
        found.sort(Comparator.comparingDouble(o -> num(o, "distance")));
        int limit = r.i("limit", 30);
        if (found.size() > limit) found = found.subList(0, limit);
        for (JsonObject l : list("lines"))
            if (l.has("tod") && dist(p[0], p[1], num(stopArea(stops(l, 0).get(stops(l, 0).size() - 1)), "lat"), num(stopArea(stops(l, 0).get(stops(l, 0).size() - 1)), "lon")) <= radius)
                found.add(obj("distance", 0, "todZone", ScheduleApi.tod(l)));
        JsonArray shapes = new JsonArray();
        List<String> seen = new ArrayList<>();
        for (JsonObject o : found)
            if (o.has("stopArea"))
                for (JsonObject l : linesAt(s(o.getAsJsonObject("stopArea"), "id")))
                    if (!seen.contains(s(l, "id")) && seen.add(s(l, "id")))
                        shapes.add(obj("shapeLine", obj("lineId", s(l, "id"), "shape", polyline(path(l, 0)), "color", s(l, "color"))));
        return obj("timestamp", iso(now()), "proximities", found, "shapes", shapes);
    }

    /** ProximityPointResponses: light points inside the coord corners ("lat,lon" each), or near lat/lon, or all. */
    static Object points(Req r) {
        double[] p = r.here();
        double s = 90, w = 180, n = -90, e = -180;
        for (String c : r.qs("coord")) {
            String[] ll = c.split(",");
            double lat = Double.parseDouble(ll[0]), lon = Double.parseDouble(ll[1]);
            s = Math.min(s, lat);
            n = Math.max(n, lat);
            w = Math.min(w, lon);
            e = Math.max(e, lon);
        }
        boolean box = !r.qs("coord").isEmpty();
        List<JsonObject> out = new ArrayList<>();
        for (String[] k : KINDS)
            for (JsonObject x : list(k[0])) {
                double lat = num(x, "lat"), lon = num(x, "lon");
                if (box && (lat < s || lat > n || lon < w || lon > e) || !box && p != null && dist(p[0], p[1], lat, lon) > 2000) continue;
                JsonObject pt = obj("id", s(x, "id"), "lat", lat, "lon", lon, "operatorId", k[0].equals("stopAreas") ? "LT" : s(x, "operatorId"));
                if (k[0].equals("stopAreas")) {
                    List<String> modes = modesAt(s(x, "id"));
                    pt.addProperty("mode", modes.isEmpty() ? "BUS" : modes.get(0));
                    pt.add("modes", strings(modes));
                }
                JsonObject o = obj(k[1] + "Point", pt);
                o.addProperty("distance", p == null ? 0 : Math.round(dist(p[0], p[1], lat, lon)));
                out.add(o);
            }
        if (p != null) out.sort(Comparator.comparingDouble(o -> num(o, "distance")));
        int limit = r.i("limit", 0);
        return obj("proximityPoints", limit > 0 && out.size() > limit ? out.subList(0, limit) : out);
    }

    /** PlaceResponses: stop areas, addresses and points of interest, parks matching "search", nearest first with lat/lon. */
    static Object search(Req r) {
        String q = r.q("search");
        double[] p = r.here();
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject a : list("stopAreas"))
            if (matches(s(a, "name") + " " + s(a, "city"), q)) out.add(place(a, "stop_area", "stopArea", stopAreaJson(a, false)));
        for (JsonObject x : list("places")) {
            if (!matches(s(x, "name") + " " + s(x, "city"), q)) continue;
            JsonObject addr = copy(x, "id");
            addr.add("modes", new JsonArray());
            out.add(place(x, s(x, "type"), "address", addr));
        }
        for (String k : new String[] {"parks", "parkAndRides"})
            for (JsonObject x : list(k)) if (matches(s(x, "name") + " " + s(x, "city"), q)) out.add(place(x, k.equals("parks") ? "park" : "park_and_ride", k.equals("parks") ? "park" : "parkAndRide", shape(k, x)));
        Comparator<JsonObject> byName = Comparator.comparing(o -> q == null || !fold(s(o, "label")).startsWith(fold(q)));
        out.sort(p == null ? byName : byName.thenComparingDouble(o -> dist(p[0], p[1], num(o, "lat"), num(o, "lon"))));
        int limit = r.i("limit", 20);
        if (out.size() > limit) out = out.subList(0, limit);
        for (JsonObject o : out) {
            o.remove("lat");
            o.remove("lon");
        }
        if (q != null && !out.isEmpty()) {
            List<JsonObject> h = Store.list(r.token()[0], "placeHistory");
            synchronized (h) {
                JsonObject first = out.get(0);
                h.removeIf(x -> s(x, "id").equals(s(first, "id")));
                h.add(0, first);
                if (h.size() > 10) h.remove(10);
            }
        }
        return obj("places", out);
    }

    private static JsonObject place(JsonObject x, String type, String key, JsonObject inner) {
        return obj("id", s(x, "id"), "label", s(x, "name") + ", " + s(x, "city"), "type", type, key, inner, "lat", num(x, "lat"), "lon", num(x, "lon"));
    }

    /** Legacy GetPlaces: flat places. */
    static Object legacyPlaces(Req r) {
        List<JsonObject> out = new ArrayList<>();
        for (String k : new String[] {"stopAreas", "places"})
            for (JsonObject x : list(k))
                if (matches(s(x, "name") + " " + s(x, "city"), r.q("search")))
                    out.add(obj("id", s(x, "id"), "name", s(x, "name"), "city", s(x, "city"), "lat", num(x, "lat"), "lon", num(x, "lon"), "type", k.equals("stopAreas") ? "stop_area" : s(x, "type")));
        int limit = r.i("limit", 20);
        return obj("places", out.size() > limit ? out.subList(0, limit) : out);
    }

    /** The address at a point: the nearest address or point of interest within 150 m, else the bare coordinates in the nearest city. */
    static Object reverse(double lat, double lon) {
        JsonObject w = where(lat + ";" + lon);
        JsonObject near = nearestPlace(lat, lon);
        String id = near != null && dist(lat, lon, num(near, "lat"), num(near, "lon")) < 150 ? s(near, "id") : s(w, "id");
        // Every reverse lookup answers with the same country name and code, wherever the point
        // lies.
        return obj("id", id, "name", s(w, "name"), "label", s(w, "name") + ", " + s(w, "city"), "street", s(w, "name"), "city", s(w, "city"),
                "postalCode", near == null ? "" : s(near, "postCode"), "country", "Lagune", "countryCode", "LG", "lat", lat, "lon", lon);
    }

    /** A straight walk at 4.5 km/h (distance x 1.2), as {distance, duration, shape}. */
    static JsonObject walk(JsonObject a, JsonObject b) {
        double m = dist(a, b) * 1.2;
        return obj("distance", Math.round(m), "duration", Math.round(m / 1.25), "shape", polyline(List.of(new double[] {num(a, "lat"), num(a, "lon")}, new double[] {num(b, "lat"), num(b, "lon")})));
    }
}
