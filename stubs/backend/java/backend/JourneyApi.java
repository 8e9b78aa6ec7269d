// Part of a stand-in for the app's back end (the Instant* REST API), which can't be had here.
// Journey planning, kept plain: walk to a stop, one line of the data, walk to the destination (or walk,
// bike, car or a taxi of the data all the way), timed from the lines' timetables and the request's date;
// avoidDisruptions leaves out the lines with a CRITICAL disruption.
package backend;

import static backend.Data.*;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.time.ZonedDateTime;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

final class JourneyApi {
    static final double WALK = 1.25, BIKE = 4.2, CAR = 8.3; // metres per second
    /** The walking speed at each pace level, slow, normal and fast, as a share of WALK. */
    static final double[] PACES = {0.8, 1, 1.2};

    static void register() {
        BackendServer.on("POST", "core:networks/{n}/journeys/{mode}", r -> obj("groups", List.of(obj("name", r.p("mode").toUpperCase(), "display", true,
                "results", plan(r.obj(), r.p("mode").toUpperCase())))));
        BackendServer.on("POST", "core:journeys", JourneyApi::legacy);
        BackendServer.on("GET", "core:journeys/{id}", r -> stored(r.p("id")));
        BackendServer.on("GET", "core:GetJourney", r -> stored(r.q("id")));
        BackendServer.on("GET", "core:GetJourneysCar", r -> {
            JsonObject q = obj("from", r.q("from"), "to", r.q("to"), "departureDateTime", r.q("departure_date"));
            return plan(q, "CAR");
        });
    }

    /** POST journeys: ride-sharing searches (rideSharingAdId or modes RIDESHARING) or a plain search (JourneysReponse). */
    static Object legacy(Req r) {
        JsonObject b = r.obj();
        String modes = b.has("modes") ? b.get("modes").toString() : b.has("mode") ? b.get("mode").toString() : "";
        if (b.has("rideSharingAdId") || modes.contains("RIDESHARING")) return RidesharingApi.journeys(b);
        JsonObject res = plan(b, modes.contains("\"WALK\"") ? "WALK" : modes.contains("\"CAR\"") ? "CAR" : modes.matches(".*\"(P?BIKE|BIKESHARING)\".*") ? "BIKE" : "TRANSPORT");
        res.addProperty("journeyType", 0);
        return res;
    }

    static JsonObject stored(String id) {
        JsonObject j = Store.find(Store.list("", "journeys"), id == null ? "" : id);
        if (j == null) throw Reply.error(404, "not_found", "no journey " + id);
        return j;
    }

    /** The start (0) or end (1) of a journey. */
    static JsonObject stop(JsonObject j, int end) {
        JsonArray ps = j.getAsJsonArray("paths");
        return ps.get(end == 0 ? 0 : ps.size() - 1).getAsJsonObject().getAsJsonObject(end == 0 ? "start" : "end");
    }

    static String str(JsonObject b, String... keys) {
        for (String k : keys)
            if (b.has(k) && !b.get(k).isJsonNull()) {
                JsonElement e = b.get(k);
                return e.isJsonObject() ? s(e.getAsJsonObject(), "id") : e.getAsString();
            }
        return null;
    }

    /** A point of a journey as StopPointResponse reads it. */
    static JsonObject point(JsonObject w) {
        if (s(w, "id").startsWith("SP:")) return stopPoint(s(w, "id"));
        return obj("id", s(w, "id"), "type", s(w, "type"), "name", s(w, "name"), "city", s(w, "city"), "lat", num(w, "lat"), "lon", num(w, "lon"));
    }

    /** ResultJourney (and the legacy JourneysReponse): journeys from "from" to "to" at the request's date. */
    static JsonObject plan(JsonObject b, String mode) {
        JsonObject from = where(str(b, "from")), to = where(str(b, "to"));
        if (from == null || to == null) throw Reply.error(400, "invalid_request", "unknown from or to: " + str(b, "from") + " / " + str(b, "to"));
        String arrive = str(b, "arrivalDateTime", "arriveByDateString", "arrival_date");
        ZonedDateTime t = parseTime(arrive != null ? arrive : str(b, "departureDateTime", "dateString", "departure_date", "date"));
        List<String> excluded = new ArrayList<>();
        for (String k : new String[] {"excludedModes", "evictLines", "evictForms", "evictPoints"})
            if (b.has(k) && b.get(k).isJsonArray()) for (JsonElement e : b.getAsJsonArray(k)) excluded.add(e.isJsonObject() ? s(e.getAsJsonObject(), "id") : e.getAsString());
        // avoidDisruptions: no line with a CRITICAL disruption under way
        if (b.has("avoidDisruptions") && b.get("avoidDisruptions").getAsBoolean())
            for (JsonObject l : list("lines")) if (level(lineDisruptions(s(l, "id"), true)).equals("CRITICAL")) excluded.add(s(l, "id"));
        // walk.speed: the walker's pace level, 0 slow, 1 normal, 2 fast
        String pace = b.has("walk") && b.get("walk").isJsonObject() ? str(b.getAsJsonObject("walk"), "speed") : null;
        double walkSpeed = WALK * PACES[pace == null ? 1 : Math.max(0, Math.min(2, Integer.parseInt(pace)))];
        boolean accessible = b.has("accessible") && b.get("accessible").getAsBoolean();
        List<JsonObject> js = new ArrayList<>();
        double direct = dist(from, to) * 1.2;
        switch (mode) {
            case "TRANSPORT":
                js.addAll(transit(from, to, t, arrive != null, excluded, walkSpeed, accessible));
                if (direct < 2500 || js.isEmpty()) js.add(direct(from, to, t, arrive != null, "WALK", walkSpeed, direct));
                break;
            case "WALK":
                js.add(direct(from, to, t, arrive != null, "WALK", walkSpeed, direct));
                break;
            case "BIKE":
                js.add(direct(from, to, t, arrive != null, "BIKE", BIKE, direct));
                break;
            case "CAR":
                js.add(direct(from, to, t, arrive != null, "CAR", CAR / carTraffic, dist(from, to) * 1.3));
                break;
            case "PRIVATETAXI":
                js.addAll(taxi(from, to, t, arrive != null));
                break;
            case "RIDESHARING":
                return RidesharingApi.journeys(obj("from", obj("id", s(from, "id")), "to", obj("id", s(to, "id"))));
            default:
                throw Reply.error(404, "not_found", "no journeys for mode " + mode);
        }
        js.sort(Comparator.comparing(j -> s(j, "arrivalDateTimeIso8601")));
        return result(js, from, to);
    }

    static JsonObject result(List<JsonObject> js, JsonObject from, JsonObject to) {
        String id = Store.id("JS");
        List<JsonObject> kept = Store.list("", "journeys");
        synchronized (kept) {
            kept.addAll(js);
            while (kept.size() > 300) kept.remove(0);
        }
        JsonObject o = obj("journeys_id", id, "timestamp", iso(now()), "journeycount", js.size(), "errorcode", js.isEmpty() ? 1 : 0,
                "from", point(from), "to", point(to), "journeys", js);
        if (js.isEmpty()) o.addProperty("errormessagefr", "Aucun itinéraire trouvé");
        if (!js.isEmpty()) {
            ZonedDateTime next = parseTime(s(js.get(0), "realStartDateTimeIso8601")).plusMinutes(1);
            ZonedDateTime prev = parseTime(s(js.get(js.size() - 1), "arrivalDateTimeIso8601")).minusMinutes(1);
            o.addProperty("nextStartDate", next.format(MINUTE));
            o.addProperty("nextStartDateIso8601", iso(next));
            o.addProperty("previousArrivalDate", prev.format(MINUTE));
            o.addProperty("previousArrivalDateIso8601", iso(prev));
        }
        return o;
    }

    /** One leg. */
    static JsonObject path(String mode, JsonObject a, JsonObject b, ZonedDateTime start, ZonedDateTime end, double metres, String shape) {
        long secs = java.time.Duration.between(start, end).getSeconds();
        JsonObject p = obj("mode", mode, "start", point(a), "end", point(b), "startdatetime", plain(start), "startDateTimeIso8601", iso(start),
                "arrivaldatetime", plain(end), "arrivalDateTimeIso8601", iso(end), "waittime", 0, "commutetime", secs, "duration", secs,
                "distance", Math.round(metres), "score", obj("value", 0), "shape", shape, "shapes", List.of(shape), "origin", "INSTANT", "cost", -1, "operatorid", "LT",
                "indications", new JsonArray(), "ridesharingads", new JsonArray()); // the lists a path always carries, empty or not
        if (!mode.equals("WALK") && !mode.equals("BIKE") && !mode.equals("CAR")) return p;
        String toward = s(b, "name").isEmpty() ? "the destination" : s(b, "name");
        p.add("indications", arr(List.of(obj("distance", Math.round(metres), "duration", secs, "instruction", (mode.equals("WALK") ? "Walk" : mode.equals("BIKE") ? "Ride" : "Drive") + " to " + toward,
                "latStart", num(a, "lat"), "lonStart", num(a, "lon")))));
        double fuel = Math.round(metres * 0.008) / 100.0; // a car leg's cost: fuel at 0.08 a km, no tolls; the ride-sharing price suggested is that cost
        if (mode.equals("CAR")) p.add("roadinfos", obj("distance", Math.round(metres), "duration", secs, "tolls", 0, "fuel", fuel, "suggestedPrice", fuel, "rscost", Math.round(fuel * 100)));
        return p;
    }

    static String line2(JsonObject a, JsonObject b) {
        return polyline(List.of(new double[] {num(a, "lat"), num(a, "lon")}, new double[] {num(b, "lat"), num(b, "lon")}));
    }

    static JsonObject journey(List<JsonObject> paths, String criterion) {
        JsonObject first = paths.get(0), last = paths.get(paths.size() - 1);
        ZonedDateTime start = parseTime(s(first, "startDateTimeIso8601")), end = parseTime(s(last, "arrivalDateTimeIso8601"));
        long walkSecs = 0, walkM = 0;
        double carM = 0;
        List<String> modes = new ArrayList<>();
        int pt = 0, cost = 0;
        JsonArray fares = new JsonArray();
        for (JsonObject p : paths) {
            if (!modes.contains(s(p, "mode"))) modes.add(s(p, "mode"));
            if (s(p, "mode").equals("WALK")) {
                walkSecs += (long) num(p, "duration");
                walkM += (long) num(p, "distance");
            } else if (p.has("vehiclejourney")) {
                pt++;
                cost += 150;
                fares.add(obj("start", p.get("start"), "end", p.get("end"),
                        "ticket", obj("name", "Single ticket " + s(p.getAsJsonObject("vehiclejourney").getAsJsonObject("line"), "sName"), "cost", 150)));
            }
            carM += num(p, "distance");
        }
        long total = java.time.Duration.between(start, end).getSeconds();
        JsonObject j = obj("id", Store.id("J"), "origin", "INSTANT", "realstartdatetime", plain(start), "realStartDateTimeIso8601", iso(start),
                "arrivaldatetime", plain(end), "arrivalDateTimeIso8601", iso(end), "totaltime", total, "totaltimemin", total, "totaltimemax", total,
                "totaltimewalker", walkSecs, "totaldistancewalker", walkM, "co2", String.valueOf(Math.round(carM * (pt > 0 ? 0.03 : modes.contains("CAR") ? 0.19 : 0))),
                "carco2", String.valueOf(Math.round(carM * 0.19)), "changescount", Math.max(0, pt - 1), "criterion", criterion, "score", obj("value", total),
                "paths", paths, "totalcost", cost, "modes", modes, "fareinformations", fares, "farezone", "1", "fareAvailability", pt > 0 ? "YES" : "NO", "journeyType", 0);
        return j;
    }

    /** All the way on foot, by bike or by car (metres already include the detour). */
    static JsonObject direct(JsonObject a, JsonObject b, ZonedDateTime t, boolean arriveBy, String mode, double speed, double metres) {
        long secs = Math.round(metres / speed);
        ZonedDateTime start = arriveBy ? t.minusSeconds(secs) : t;
        return journey(List.of(path(mode, a, b, start, start.plusSeconds(secs), metres, line2(a, b))), mode.equals("WALK") ? "WALK" : "FASTEST");
    }

    /**
     * A taxi all the way: the drivers whose area (metres around their rank) holds the start, nearest first, each with
     * his drive to it and the ride; the journey lasts as long as the longest. No driver there, no journey.
     */
    static List<JsonObject> taxi(JsonObject a, JsonObject b, ZonedDateTime t, boolean arriveBy) {
        long ride = Math.round(dist(a, b) * 1.3 / CAR), min = Long.MAX_VALUE, max = 0;
        JsonArray rides = new JsonArray();
        List<JsonObject> taxis = new ArrayList<>(list("taxis"));
        taxis.sort(Comparator.comparingDouble(d -> dist(d, a)));
        for (JsonObject d : taxis) {
            if (dist(d, a) > num(d, "area")) continue;
            long wait = Math.round(dist(d, a) * 1.3 / CAR);
            min = Math.min(min, wait + ride);
            max = Math.max(max, wait + ride);
            rides.add(obj("carDuration", ride, "waitDuration", wait,
                    "driver", obj("name", s(d, "name"), "phoneNumber", s(d, "phone"), "city", s(d, "city"), "association", s(d, "association"))));
        }
        if (rides.size() == 0) return List.of();
        ZonedDateTime start = arriveBy ? t.minusSeconds(max) : t;
        JsonObject p = path("PRIVATETAXI", a, b, start, start.plusSeconds(max), dist(a, b) * 1.3, line2(a, b));
        p.add("taxiRides", obj("minTime", min, "maxTime", max, "rides", rides));
        JsonObject j = journey(List.of(p), "FASTEST");
        j.remove("fareAvailability"); // the fare is the driver's
        return List.of(j);
    }

    /** An evicted stop: its stop area or the line's stop point there. */
    static boolean evicted(List<String> excluded, String stopAreaId, int dir) {
        return excluded.contains(stopAreaId) || excluded.contains(stopPointId(stopAreaId, dir));
    }

    /** Walk, one line, walk: for each line and direction the best boarding and alighting stops, then its next passages. */
    static List<JsonObject> transit(JsonObject a, JsonObject b, ZonedDateTime t, boolean arriveBy, List<String> excluded, double speed, boolean accessible) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject l : list("lines")) {
            if (l.has("tod") || excluded.contains(s(l, "id")) || excluded.contains(s(l, "mode")) || accessible && !(l.has("accessible") && l.get("accessible").getAsBoolean())) continue;
            for (int dir = 0; dir < 2; dir++) {
                List<String> st = stops(l, dir);
                int[] off = offsets(l, dir);
                int bi = -1, bj = -1;
                double best = Double.MAX_VALUE;
                for (int i = 0; i < st.size(); i++)
                    for (int j = i + 1; j < st.size(); j++) {
                        if (evicted(excluded, st.get(i), dir) || evicted(excluded, st.get(j), dir)) continue; // no boarding or alighting there
                        double c = dist(a, stopArea(st.get(i))) * 1.2 / speed + dist(stopArea(st.get(j)), b) * 1.2 / speed + (off[j] - off[i]) * 60;
                        if (c < best) {
                            best = c;
                            bi = i;
                            bj = j;
                        }
                    }
                if (bi < 0) continue;
                JsonObject sa = stopArea(st.get(bi)), sb = stopArea(st.get(bj));
                double wa = dist(a, sa) * 1.2, wb = dist(sb, b) * 1.2;
                if (wa + wb > dist(a, b) * 1.2 || wa > 1500 || wb > 1500) continue;
                long wsa = Math.round(wa / speed), wsb = Math.round(wb / speed);
                int rideMin = off[bj] - off[bi];
                ZonedDateTime from = arriveBy ? t.minusMinutes(off[bj] - off[bi]).minusSeconds(wsb).minusHours(2) : t.plusSeconds(wsa);
                List<ZonedDateTime> ps = passages(l, dir, bi, from, arriveBy ? 40 : 2);
                if (arriveBy) {
                    ps.removeIf(p -> p.plusMinutes(rideMin).plusSeconds(wsb).isAfter(t));
                    ps = ps.subList(Math.max(0, ps.size() - 2), ps.size());
                }
                for (ZonedDateTime dep : ps) {
                    ZonedDateTime arr = dep.plusMinutes(off[bj] - off[bi]);
                    JsonObject spA = stopPointJson(st.get(bi), dir), spB = stopPointJson(st.get(bj), dir);
                    List<JsonObject> paths = new ArrayList<>();
                    if (wa > 1) paths.add(path("WALK", a, spA, dep.minusSeconds(wsa), dep, wa, line2(a, spA)));
                    JsonObject ride = path(s(l, "mode"), spA, spB, dep, arr, 0, polyline(Data.path(l, dir).subList(bi, bj + 1)));
                    double m = 0;
                    for (int k = bi; k < bj; k++) m += dist(stopArea(st.get(k)), stopArea(st.get(k + 1)));
                    ride.addProperty("distance", Math.round(m));
                    String terminus = s(stopArea(st.get(st.size() - 1)), "name");
                    ride.add("vehiclejourney", obj("id", ScheduleApi.vjId(l, dir, dep.minusMinutes(off[bi])), "line", lineJson(l), "color", s(l, "color"),
                            "textColor", s(l, "textColor"), "destinationdisplay", terminus, "direction", directionName(dir)));
                    JsonArray stopsOn = new JsonArray(), ds = new JsonArray();
                    for (int k = bi; k <= bj; k++) stopsOn.add(stopPointJson(st.get(k), dir));
                    ride.add("stoppoints", stopsOn);
                    JsonArray next = new JsonArray(); // the boarding stop's next departures of the line from the ride's on, as the app's Schedule reads them
                    for (ZonedDateTime p : passages(l, dir, bi, dep, 3)) {
                        JsonObject tm = ScheduleApi.time(l, dir, st.get(bi), p, p.minusMinutes(off[bi]));
                        next.add(obj("departureDateTime", s(tm, "dateTimeIso8601"), "departureWait", tm.get("waitingTime").getAsLong() * 60,
                                "realTime", tm.get("realtime").getAsBoolean() ? "REALTIME" : "THEORETIC"));
                    }
                    ride.getAsJsonObject("start").add("schedules", next);
                    for (JsonObject x : lineDisruptions(s(l, "id"), true)) ds.add(obj("id", s(x, "id"), "title", s(x, "title"), "message", s(x, "message"), "level", s(x, "level")));
                    ride.add("disruptions", ds);
                    paths.add(ride);
                    if (wb > 1) paths.add(path("WALK", spB, b, arr, arr.plusSeconds(wsb), wb, line2(spB, b)));
                    out.add(journey(paths, "FASTEST"));
                }
            }
        }
        out.sort(Comparator.comparing(j -> s(j, arriveBy ? "realStartDateTimeIso8601" : "arrivalDateTimeIso8601")));
        if (arriveBy) java.util.Collections.reverse(out);
        return out.size() > 4 ? out.subList(0, 4) : out;
    }
}
