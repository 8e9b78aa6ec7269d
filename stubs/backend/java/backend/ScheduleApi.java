// Part of a stand-in for the app's back end (the Instant* REST API), which can't be had here.
// Lines, stop areas, directions, next departures, timesheets, vehicles, on-demand zones and airports,
// all computed from the lines' stops, run times, first/last departures and headways.
package backend;

import static backend.Data.*;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import java.time.LocalDate;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

final class ScheduleApi {
    static final DateTimeFormatter VJ = DateTimeFormatter.ofPattern("yyyyMMddHHmm");

    static void register() {
        BackendServer.on("GET", "core:networks/{n}/lines", ScheduleApi::lines);
        BackendServer.on("GET", "core:networks/{n}/localities/{loc}/lines", ScheduleApi::lines);
        BackendServer.on("GET", "core:networks/{n}/lines/{l}/directions", r -> directions(line(r.p("l")), null, r.q("stopPoints") == null || r.flag("stopPoints")));
        BackendServer.on("GET", "core:networks/{n}/lines/{l}/stopAreas/{sa}/directions", r -> directions(line(r.p("l")), stopArea(r.p("sa")), true));
        BackendServer.on("GET", "core:networks/{n}/stopAreas", ScheduleApi::stopAreas);
        BackendServer.on("GET", "core:networks/{n}/lines/{l}/stopAreas", ScheduleApi::lineStopAreas);
        BackendServer.on("GET", "core:networks/{n}/lines/{l}/stopPoints/{sp}/schedules", r -> schedules(r, r.p("sp"), r.p("l"), null));
        BackendServer.on("GET", "core:networks/{n}/stopAreas/{sa}/schedules", r -> schedules(r, r.p("sa"), null, null));
        BackendServer.on("GET", "core:networks/{n}/lines/{l}/stopAreas/{sa}/schedules", r -> schedules(r, r.p("sa"), r.p("l"), null));
        BackendServer.on("GET", "core:networks/{n}/lines/{l}/stopAreas/{sa}/to/{to}/schedules", r -> schedules(r, r.p("sa"), r.p("l"), r.p("to")));
        BackendServer.on("GET", "core:networks/{n}/lines/{l}/stopPoints/{sp}/timesheets", r -> timesheet(r, r.p("sp"), null));
        BackendServer.on("GET", "core:networks/{n}/lines/{l}/stopAreas/{sa}/timesheets", r -> timesheet(r, r.p("sa"), null));
        BackendServer.on("GET", "core:networks/{n}/lines/{l}/stopAreas/{sa}/to/{to}/timesheets", r -> timesheet(r, r.p("sa"), r.p("to")));
        BackendServer.on("GET", "core:networks/{n}/lines/{l}/vehicleJourneys/directions", ScheduleApi::vehicles);
        BackendServer.on("GET", "core:networks/{n}/lines/{l}/todInformation", r -> tod(line(r.p("l"))));
        BackendServer.on("GET", "core:networks/{n}/journeySchedules", ScheduleApi::journeySchedules);
        BackendServer.on("GET", "core:GetJourneyTimetable", r -> obj("vehiclejourneys", List.of(vehicleJourney(r.q("vehiclejourneyid")))));
        BackendServer.on("GET", "core:GetDestinations", ScheduleApi::destinations);
        BackendServer.on("GET", "core:GetVehicleJourneys", ScheduleApi::runningLines);
        BackendServer.on("GET", "core:networks/{n}/airports", r -> obj("airports", airports()));
        BackendServer.on("GET", "core:GetAirports", r -> obj("airports", airports()));
        BackendServer.on("GET", "core:networks/{n}/airports/{a}/schedules", ScheduleApi::flights);
    }

    /** lines: filtered by subNetworks, lineid, modes, search, locality (a city place id or name); nearest first with lat/lon; limit. */
    static Object lines(Req r) {
        List<JsonObject> ls = list("lines");
        String sub = r.q("subNetworks"), id = r.q("lineid"), modes = r.q("modes"), loc = r.p("loc");
        if (sub != null) ls = filter(ls, l -> List.of(sub.split(",")).contains(s(l, "subNetwork")));
        if (id != null) ls = filter(ls, l -> List.of(id.split(",")).contains(s(l, "id")));
        if (modes != null) ls = filter(ls, l -> List.of(modes.toUpperCase().split(",")).contains(s(l, "mode")));
        ls = filter(ls, l -> matches(s(l, "sName") + " " + s(l, "lName"), r.q("search")));
        String city = loc == null ? null : find("places", loc) != null ? s(find("places", loc), "city") : loc;
        if (loc != null) ls = filter(ls, l -> strs(l, "stops").stream().anyMatch(sa -> fold(s(stopArea(sa), "city")).equals(fold(city))));
        double[] at = r.q("lat") == null ? null : r.here();
        if (at != null) ls.sort(Comparator.comparingDouble(l -> strs(l, "stops").stream().mapToDouble(sa -> dist(at[0], at[1], num(stopArea(sa), "lat"), num(stopArea(sa), "lon"))).min().orElse(1e9)));
        if (r.i("limit", 0) > 0 && ls.size() > r.i("limit", 0)) ls = ls.subList(0, r.i("limit", 0));
        JsonArray out = new JsonArray(), ds = new JsonArray();
        for (JsonObject l : ls) {
            out.add(lineJson(l));
            for (JsonObject x : lineDisruptions(s(l, "id"), false)) if (!ds.contains(disruptionJson(x))) ds.add(disruptionJson(x));
        }
        return obj("timestamp", iso(now()), "lines", out, "disruptions", ds);
    }

    /** DirectionsResponse / ScheduleDirectionResponse: the directions of a line (those leaving a stop area, if given). */
    static Object directions(JsonObject l, JsonObject from, boolean withStopPoints) {
        JsonArray out = new JsonArray();
        for (int dir = 0; dir < 2; dir++) {
            List<String> st = stops(l, dir);
            if (from != null && st.indexOf(s(from, "id")) < 0 || from != null && st.indexOf(s(from, "id")) == st.size() - 1) continue;
            JsonObject o = obj("direction", directionName(dir), "display", s(stopArea(st.get(st.size() - 1)), "name"), "shapes", List.of(polyline(path(l, dir))));
            JsonArray sps = new JsonArray();
            if (withStopPoints) for (String sa : st) sps.add(stopPointJson(sa, dir));
            o.add("stopPoints", sps);
            out.add(o);
        }
        return obj("directions", out);
    }

    /** stopAreas: by search text (name or city), nearest first with lat/lon, limit. */
    static Object stopAreas(Req r) {
        List<JsonObject> as = filter(list("stopAreas"), a -> matches(s(a, "name") + " " + s(a, "city"), r.q("search")));
        String sub = r.q("subNetworks");
        if (sub != null) as = filter(as, a -> linesAt(s(a, "id")).stream().anyMatch(l -> List.of(sub.split(",")).contains(s(l, "subNetwork"))));
        double[] at = r.q("lat") == null ? null : r.here();
        if (at != null) as.sort(Comparator.comparingDouble(a -> dist(at[0], at[1], num(a, "lat"), num(a, "lon"))));
        if (r.i("limit", 0) > 0 && as.size() > r.i("limit", 0)) as = as.subList(0, r.i("limit", 0));
        JsonArray out = new JsonArray();
        for (JsonObject a : as) {
            JsonObject o = stopAreaJson(a, true);
            if (at != null) o.addProperty("distance", Math.round(dist(at[0], at[1], num(a, "lat"), num(a, "lon"))));
            out.add(o);
        }
        return obj("timestamp", iso(now()), "stopAreas", out);
    }

    /** The stop areas of a line in outward order; with directFrom, those reached from that stop without change. */
    static Object lineStopAreas(Req r) {
        JsonObject l = line(r.p("l"));
        List<String> st = stops(l, 0);
        String from = r.q("directFrom");
        JsonArray out = new JsonArray();
        for (String sa : st) if (from == null || st.contains(from) && !sa.equals(from)) out.add(stopAreaJson(stopArea(sa), true));
        return obj("timestamp", iso(now()), "stopAreas", out);
    }

    /** One passage as the schedule screens read it. */
    static JsonObject time(JsonObject l, int dir, String sa, ZonedDateTime t, ZonedDateTime start) {
        ZonedDateTime now = now();
        long wait = java.time.Duration.between(now, t).toMinutes();
        List<String> st = stops(l, dir);
        JsonObject sp = stopPointJson(sa, dir);
        return obj("dateTime", plain(t), "dateTimeIso8601", iso(t), "time", t.toLocalTime().toString(), "waitingTime", wait,
                "realtime", wait >= 0 && wait <= 30, "destination", s(stopArea(st.get(st.size() - 1)), "name"), "direction", directionName(dir),
                "vehicleJourneyId", vjId(l, dir, start), "lineId", s(l, "id"), "stopAreaId", sa, "stopPointId", stopPointId(sa, dir),
                "stoppointname", s(sp, "name"), "stoppointlat", num(sp, "lat"), "stoppointlon", num(sp, "lon"),
                "businessDate", start.toLocalDate().toString(), "operatorId", s(l, "operatorId"), "linemode", s(l, "mode"), "linelname", s(l, "lName"), "color", s(l, "color"));
    }

    static String vjId(JsonObject l, int dir, ZonedDateTime start) { return "VJ:" + s(l, "id") + ":" + dir + ":" + start.format(VJ); }

    /** NextDeparturesResponse for a stop area or stop point, a line, a direction / displayName, or a destination stop area. */
    static Object schedules(Req r, String stopId, String lineId, String to) {
        String sa = stopId.startsWith("SP:") ? s(stopPoint(stopId), "stopareaid") : s(stopArea(stopId), "id");
        Integer onlyDir = stopId.startsWith("SP:") ? (Integer) (stopId.endsWith(":2") ? 1 : 0) : r.q("direction") == null ? null : direction(r.q("direction"));
        String display = r.q("displayName");
        ZonedDateTime from = now();
        int n = Math.max(1, r.i("nbnextdepartures", 3));
        JsonObject area = stopAreaJson(stopArea(sa), false);
        JsonArray lines = new JsonArray(), directs = new JsonArray(), departures = new JsonArray(), ds = new JsonArray();
        List<JsonObject> flat = new ArrayList<>();
        for (JsonObject l : lineId == null ? linesAt(sa) : List.of(line(lineId))) {
            JsonArray dirs = new JsonArray();
            for (int dir = 0; dir < 2; dir++) {
                List<String> st = stops(l, dir);
                int i = st.indexOf(sa);
                String terminus = s(stopArea(st.get(st.size() - 1)), "name");
                if (i < 0 || i == st.size() - 1 || onlyDir != null && onlyDir != dir || display != null && !display.equals(terminus)) continue;
                if (to != null && st.indexOf(to) <= i) continue;
                JsonArray times = new JsonArray();
                int[] off = offsets(l, dir);
                for (ZonedDateTime t : passages(l, dir, i, from, n)) {
                    JsonObject tm = time(l, dir, sa, t, t.minusMinutes(off[i]));
                    if (to != null) tm.addProperty("arrivalDateTimeIso8601", iso(t.plusMinutes(off[st.indexOf(to)] - off[i])));
                    times.add(tm);
                    JsonObject f = tm.deepCopy();
                    f.add("line", lineJson(l));
                    flat.add(f);
                }
                JsonObject d = obj("direction", directionName(dir), "display", terminus, "stopPoint", stopPointJson(sa, dir), "times", times);
                dirs.add(d);
                if (to != null) {
                    JsonObject dc = d.deepCopy();
                    dc.add("line", lineJson(l));
                    dc.add("toStopArea", stopAreaJson(stopArea(to), false));
                    directs.add(dc);
                }
            }
            if (dirs.size() == 0) continue;
            lines.add(obj("type", "DIRECTION", "line", lineJson(l), "directions", dirs, "displays", List.of(), "times", List.of()));
            for (JsonObject x : lineDisruptions(s(l, "id"), true)) if (!ds.contains(disruptionJson(x))) ds.add(disruptionJson(x));
        }
        if (lineId != null && lines.size() == 0) throw Reply.error(404, "not_found", "line " + lineId + " does not leave " + sa + (to == null ? "" : " for " + to));
        flat.sort(Comparator.comparing(x -> s(x, "dateTimeIso8601")));
        flat.forEach(departures::add);
        area.addProperty("type", to != null ? "DIRECT" : "LINE");
        area.add("lines", to != null ? new JsonArray() : lines);
        area.add("directs", directs);
        area.add("departures", departures);
        JsonObject res = obj("timestamp", iso(now()), "stopAreas", List.of(area), "disruptions", ds);
        JsonObject walk = where(r.q("walkFrom"));
        if (walk != null) res.add("path", PlaceApi.walk(walk, stopArea(sa)));
        return res;
    }

    /** TimesheetV2 of a day (date / day query): per direction by hour, or the direct trips to another stop area. */
    static Object timesheet(Req r, String stopId, String to) {
        JsonObject l = line(r.p("l"));
        String sa = stopId.startsWith("SP:") ? s(stopPoint(stopId), "stopareaid") : s(stopArea(stopId), "id");
        Integer onlyDir = stopId.startsWith("SP:") ? (Integer) (stopId.endsWith(":2") ? 1 : 0) : r.q("direction") == null ? null : direction(r.q("direction"));
        String date = r.q("date") != null ? r.q("date") : r.q("day");
        LocalDate day = date == null ? today() : parseTime(date).toLocalDate();
        ZonedDateTime now = now();
        JsonArray schedules = new JsonArray();
        JsonObject direct = null;
        for (int dir = 0; dir < 2; dir++) {
            List<String> st = stops(l, dir);
            int i = st.indexOf(sa);
            if (i < 0 || i == st.size() - 1 || onlyDir != null && onlyDir != dir || to != null && st.indexOf(to) <= i) continue;
            int[] off = offsets(l, dir);
            List<ZonedDateTime> ts = new ArrayList<>();
            for (ZonedDateTime t : starts(l, dir, day)) ts.add(t.plusMinutes(off[i]));
            ZonedDateTime next = ts.stream().filter(t -> !t.isBefore(now)).findFirst().orElse(null);
            String terminus = s(stopArea(st.get(st.size() - 1)), "name");
            JsonObject first = ts.isEmpty() ? null : obj("hour", ts.get(0).getHour(), "minute", ts.get(0).getMinute());
            JsonObject last = ts.isEmpty() ? null : obj("hour", ts.get(ts.size() - 1).getHour(), "minute", ts.get(ts.size() - 1).getMinute());
            if (to != null) {
                JsonArray times = new JsonArray();
                for (ZonedDateTime t : ts)
                    times.add(obj("departure", iso(t), "arrival", iso(t.plusMinutes(off[st.indexOf(to)] - off[i])), "line", lineJson(l),
                            "isNextDepartureTime", t.equals(next), "nextDepartureTime", t.equals(next)));
                direct = obj("destinationDisplay", terminus, "direction", directionName(dir), "first", first, "last", last, "times", times);
                continue;
            }
            JsonArray hours = new JsonArray();
            JsonObject hour = null;
            for (ZonedDateTime t : ts) {
                if (hour == null || hour.get("hour").getAsInt() != t.getHour()) hours.add(hour = obj("hour", t.getHour(), "minutes", new JsonArray()));
                hour.getAsJsonArray("minutes").add(obj("minute", t.getMinute(), "departure", String.format("%02d", t.getMinute()), "realtime", 0, "noteIds", List.of(),
                        "isNextDepartureTime", t.equals(next), "nextDepartureTime", t.equals(next)));
            }
            schedules.add(obj("direction", directionName(dir), "destinationDisplay", terminus, "destinationDisplays", List.of(obj("destinationDisplay", terminus, "display", terminus)),
                    "first", first, "last", last, "hours", hours));
        }
        if (schedules.size() == 0 && direct == null) throw Reply.error(404, "not_found", "line " + s(l, "id") + " does not leave " + sa);
        JsonObject res = obj("type", to != null ? "DIRECT" : onlyDir != null ? "DIRECTION_SCHEDULE" : "SCHEDULE", "date", day.toString(),
                "line", lineJson(l), "stopArea", stopAreaJson(stopArea(sa), false), "schedules", schedules, "frequencies", List.of(), "notes", List.of());
        if (direct != null) res.add("direct", direct);
        return res;
    }

    /** Trips of a line under way now, each placed between the stops it runs between. */
    static List<JsonObject> running(JsonObject l, int dir, ZonedDateTime now) {
        List<JsonObject> out = new ArrayList<>();
        int[] off = offsets(l, dir);
        List<double[]> pts = path(l, dir);
        for (int day = -1; day <= 0; day++)
            for (ZonedDateTime t0 : starts(l, dir, now.toLocalDate().plusDays(day))) {
                double m = java.time.Duration.between(t0, now).getSeconds() / 60.0;
                if (m < 0 || m >= off[off.length - 1]) continue;
                int k = 0;
                while (off[k + 1] <= m) k++;
                double f = (m - off[k]) / (off[k + 1] - off[k]);
                double[] a = pts.get(k), b = pts.get(k + 1);
                double bear = (Math.toDegrees(Math.atan2(b[1] - a[1], b[0] - a[0])) + 360) % 360;
                int speed = (int) Math.round(dist(a[0], a[1], b[0], b[1]) / ((off[k + 1] - off[k]) * 60.0) * 3.6);
                out.add(obj("id", vjId(l, dir, t0), "realTimeStatus", "ON_TIME", "bear", (int) bear, "speed", speed,
                        "lat", Math.round((a[0] + (b[0] - a[0]) * f) * 1e6) / 1e6, "lon", Math.round((a[1] + (b[1] - a[1]) * f) * 1e6) / 1e6, "nextStopPointId", stopPointId(stops(l, dir).get(k + 1), dir)));
            }
        return out;
    }

    /** GetVehicleJourneys?now=1&realtime=1 (LinesResponse): the lines that have a trip under way now. */
    static Object runningLines(Req r) {
        ZonedDateTime now = now();
        JsonArray out = new JsonArray();
        for (JsonObject l : list("lines"))
            if (!running(l, 0, now).isEmpty() || !running(l, 1, now).isEmpty()) out.add(lineJson(l));
        return obj("timestamp", iso(now), "lines", out);
    }

    static Object vehicles(Req r) {
        JsonObject l = line(r.p("l"));
        ZonedDateTime now = now();
        return obj("vehicleJourneys", obj("outward", running(l, 0, now), "return", running(l, 1, now)));
    }

    /** A trip from its id "VJ:line:direction:yyyyMMddHHmm" with all its stop times. */
    static JsonObject vehicleJourney(String id) {
        String[] p = id == null ? new String[0] : id.split(":");
        if (p.length != 4) throw Reply.error(404, "not_found", "no vehicle journey " + id);
        JsonObject l = line(p[1]);
        int dir = direction(p[2]);
        ZonedDateTime t0 = java.time.LocalDateTime.parse(p[3], VJ).atZone(zone);
        if (!starts(l, dir, t0.toLocalDate()).contains(t0)) throw Reply.error(404, "not_found", "no vehicle journey " + id);
        List<String> st = stops(l, dir);
        int[] off = offsets(l, dir);
        JsonArray times = new JsonArray();
        for (int i = 0; i < st.size(); i++) {
            ZonedDateTime t = t0.plusMinutes(off[i]);
            times.add(obj("stopPoint", stopPointJson(st.get(i), dir), "dateTime", plain(t), "dateTimeIso8601", iso(t), "passed", t.isBefore(now()),
                    "departurewait", java.time.Duration.between(now(), t).getSeconds()));
        }
        return obj("id", id, "line", lineJson(l), "direction", directionName(dir), "destinationdisplay", s(stopArea(st.get(st.size() - 1)), "name"),
                "shape", polyline(path(l, dir)), "stopTimes", times);
    }

    /** TodZoneResponse of an on-demand line: its zone as GeoJSON, booking and feeder stops. */
    static JsonObject tod(JsonObject l) {
        if (!l.has("tod")) throw Reply.error(404, "not_found", "line " + s(l, "id") + " is not on demand");
        JsonObject t = l.getAsJsonObject("tod");
        JsonArray ring = new JsonArray();
        for (var p : t.getAsJsonArray("zone")) ring.add(BackendServer.GSON.toJsonTree(new double[] {p.getAsJsonArray().get(1).getAsDouble(), p.getAsJsonArray().get(0).getAsDouble()}));
        ring.add(ring.get(0));
        JsonObject geo = obj("type", "FeatureCollection", "features", List.of(obj("type", "Feature", "properties", obj(),
                "geometry", obj("type", "Polygon", "coordinates", List.of(ring)))));
        JsonArray feeders = new JsonArray();
        for (String sa : strs(l, "stops")) {
            JsonObject f = stopAreaJson(stopArea(sa), true);
            f.add("stopPoints", BackendServer.GSON.toJsonTree(List.of(stopPointJson(sa, 0), stopPointJson(sa, 1))));
            f.addProperty("postalCode", Integer.parseInt(s(stopArea(sa), "postalCode")));
            feeders.add(f);
        }
        return obj("id", s(l, "id"), "operatorId", s(l, "operatorId"), "geometries", geo.toString(), "zoneColor", s(l, "color"), "opacity", 0.3,
                "textColor", s(l, "textColor"), "booking", t.get("booking"), "feederStopPoints", feeders, "sname", s(l, "sName"), "lname", s(l, "lName"));
    }

    /** The next passages of the line of a journey step, from its departure time, with their arrival at the step's end. */
    static Object journeySchedules(Req r) {
        JsonObject l = line(r.q("lineId"));
        String from = r.q("stopAreaId") != null ? r.q("stopAreaId") : s(stopPoint(r.q("stopPointId")), "stopareaid");
        String to = r.q("toStopAreaId") != null ? r.q("toStopAreaId") : r.q("toStopPointId") == null ? null : s(stopPoint(r.q("toStopPointId")), "stopareaid");
        int dir = r.q("direction") != null ? direction(r.q("direction")) : stops(l, 0).indexOf(to) > stops(l, 0).indexOf(from) ? 0 : 1;
        List<String> st = stops(l, dir);
        int i = st.indexOf(from), j = to == null ? st.size() - 1 : st.indexOf(to);
        if (i < 0 || j <= i) throw Reply.error(404, "not_found", "line " + s(l, "id") + " does not run from " + from + " to " + to);
        int[] off = offsets(l, dir);
        JsonArray out = new JsonArray();
        for (ZonedDateTime t : passages(l, dir, i, r.q("startDateTime") == null ? now() : parseTime(r.q("startDateTime")), 4)) {
            JsonObject tm = time(l, dir, from, t, t.minusMinutes(off[i]));
            tm.addProperty("arrivalDateTimeIso8601", iso(t.plusMinutes(off[j] - off[i])));
            out.add(tm);
        }
        return obj("line", lineJson(l), "direction", directionName(dir), "schedules", out);
    }

    /** GetDestinations?lineid&stopareaid: the termini that a line (all lines) reaches from a stop area (anywhere), with the line's path. */
    static Object destinations(Req r) {
        JsonArray out = new JsonArray();
        String sa = r.q("stopareaid");
        for (JsonObject l : r.q("lineid") == null ? list("lines") : List.of(line(r.q("lineid"))))
            for (int dir = 0; dir < 2; dir++) {
                List<String> st = stops(l, dir);
                if (sa != null && (st.indexOf(sa) < 0 || st.indexOf(sa) == st.size() - 1)) continue;
                String end = st.get(st.size() - 1);
                out.add(obj("id", end, "display", s(stopArea(end), "name"), "direction", directionName(dir), "lineId", s(l, "id"), "color", s(l, "color"),
                        "shape", polyline(path(l, dir))));
            }
        return obj("destinations", out);
    }

    static List<JsonObject> airports() {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject a : list("airports")) out.add(copy(a, "flights"));
        return out;
    }

    /** FlightSchedulesResponse: today's flights of an airport, with a status from the clock. */
    static Object flights(Req r) {
        JsonObject a = find("airports", r.p("a"));
        if (a == null) throw Reply.error(404, "not_found", "no airport " + r.p("a"));
        JsonArray dep = new JsonArray(), arr = new JsonArray();
        for (var e : a.getAsJsonArray("flights")) {
            JsonObject f = e.getAsJsonObject();
            ZonedDateTime t = today().atTime(java.time.LocalTime.parse(s(f, "time"))).atZone(zone);
            long m = java.time.Duration.between(now(), t).toMinutes();
            boolean leaving = f.has("to");
            // the statuses that the app knows (FlightSchedule.BoardingStatus): at the gate, then gone; in flight, then arrived
            String status = m < 0 ? (leaving ? "DEPARTURE" : "ARRIVAL") : m <= 40 ? (leaving ? "ONBLOCK" : "ONAIR") : "SCHEDULED";
            JsonObject o = obj("flight", obj("id", s(f, "id")), leaving ? "departureDateTime" : "arrivalDateTime", iso(t),
                    leaving ? "destination" : "origin", obj("label", s(f, leaving ? "to" : "from")), "company", f.get("company"), "boardingStatus", status);
            (leaving ? dep : arr).add(o);
        }
        return obj("departures", dep, "arrivals", arr);
    }
}
