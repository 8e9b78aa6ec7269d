// Part of a stand-in for the app's back end (the Instant* REST API), which can't be had here.
// The made-up network of data/backend/network.json, and the shapes in which the API sends it.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.time.Clock;
import java.time.DayOfWeek;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.OffsetDateTime;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.function.Predicate;

public final class Data {
    /** The clock of every answer; tests may set a fixed one. */
    public static volatile Clock clock = Clock.systemUTC();
    /** How much longer a car journey takes now than on clear roads (1); tests may set a jam. */
    public static volatile double carTraffic = 1;
    static JsonObject d;
    /** The server's address, "http://127.0.0.1:PORT/". */
    static String base;
    static ZoneId zone;
    static final DateTimeFormatter ISO = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssZ");
    static final DateTimeFormatter PLAIN = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    static final DateTimeFormatter MINUTE = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm");

    static synchronized void load(String base) throws Exception {
        Data.base = base;
        try (Reader r = new InputStreamReader(Data.class.getResourceAsStream("/backend/network.json"), StandardCharsets.UTF_8)) {
            StringBuilder sb = new StringBuilder();
            char[] buf = new char[8192];
            for (int n; (n = r.read(buf)) > 0; ) sb.append(buf, 0, n);
            d = new JsonParser().parse(sb.toString().replace("{base}", base)).getAsJsonObject();
        }
        zone = ZoneId.of(network().get("timezone").getAsString());
        Store.reset();
    }

    // ---- plain access ----
    static JsonObject network() { return d.getAsJsonObject("network"); }
    static int networkId() { return network().get("id").getAsInt(); }

    /** Whether the network is served under this id: its own, or one of "alsoServedAs". */
    static boolean serves(String id) {
        for (JsonElement e : d.getAsJsonArray("alsoServedAs")) if (e.getAsString().equals(id)) return true;
        return String.valueOf(networkId()).equals(id);
    }
    static JsonObject config() { return d; }

    static List<JsonObject> list(String key) {
        List<JsonObject> out = new ArrayList<>();
        if (d.has(key)) for (JsonElement e : d.getAsJsonArray(key)) out.add(e.getAsJsonObject());
        return out;
    }

    static JsonObject find(String key, String id) {
        for (JsonObject o : list(key)) if (s(o, "id").equals(id)) return o;
        return null;
    }

    static String s(JsonObject o, String k) {
        return o != null && o.has(k) && !o.get(k).isJsonNull() ? o.get(k).getAsString() : "";
    }

    static double num(JsonObject o, String k) { return o.has(k) ? o.get(k).getAsDouble() : 0; }

    static JsonArray strings(Iterable<String> xs) {
        JsonArray a = new JsonArray();
        for (String x : xs) a.add(x);
        return a;
    }

    static List<String> strs(JsonObject o, String k) {
        List<String> out = new ArrayList<>();
        if (o.has(k)) for (JsonElement e : o.getAsJsonArray(k)) out.add(e.getAsString());
        return out;
    }

    static JsonObject copy(JsonObject o, String... drop) {
        JsonObject c = o.deepCopy();
        for (String k : drop) c.remove(k);
        return c;
    }

    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) o.add((String) kv[i], BackendServer.GSON.toJsonTree(kv[i + 1]));
        return o;
    }

    static JsonArray arr(Iterable<? extends JsonElement> xs) {
        JsonArray a = new JsonArray();
        for (JsonElement x : xs) a.add(x);
        return a;
    }

    static <T> List<T> filter(List<T> xs, Predicate<T> p) {
        List<T> out = new ArrayList<>();
        for (T x : xs) if (p.test(x)) out.add(x);
        return out;
    }

    /** Case- and accent-blind "contains", for searches. */
    static boolean matches(String text, String query) {
        if (query == null || query.isEmpty()) return true;
        return fold(text).contains(fold(query));
    }

    static String fold(String s) {
        return java.text.Normalizer.normalize(s, java.text.Normalizer.Form.NFD).replaceAll("\\p{M}", "").toLowerCase(Locale.ROOT);
    }

    // ---- time ----
    static ZonedDateTime now() { return ZonedDateTime.now(clock.withZone(zone)); }
    static LocalDate today() { return now().toLocalDate(); }
    static String iso(ZonedDateTime t) { return t.format(ISO); }
    static String plain(ZonedDateTime t) { return t.format(PLAIN); }

    /** Day offsets "start"/"end" of an item (banners, disruptions ...): is today inside? */
    static boolean current(JsonObject o) {
        return num(o, "start") <= 0 && (!o.has("end") || num(o, "end") >= 0);
    }

    static ZonedDateTime dayStart(JsonObject o, String k) {
        return today().plusDays((long) num(o, k)).atStartOfDay(zone).plusHours(k.equals("end") ? 24 : 0).minusSeconds(k.equals("end") ? 1 : 0);
    }

    /** Reads the dates the app sends: ISO with or without zone, "yyyy-MM-dd HH:mm:ss", a bare date, or epoch millis. */
    static ZonedDateTime parseTime(String s) {
        if (s == null || s.isEmpty()) return now();
        try {
            if (s.matches("\\d{10,}")) return Instant.ofEpochMilli(Long.parseLong(s)).atZone(zone);
            String t = s.trim().replace(' ', 'T');
            if (t.matches("\\d{8}")) t = t.substring(0, 4) + "-" + t.substring(4, 6) + "-" + t.substring(6);
            if (t.length() == 10) return LocalDate.parse(t).atStartOfDay(zone);
            if (t.matches(".*[+-]\\d{4}$")) t = t.substring(0, t.length() - 2) + ":" + t.substring(t.length() - 2);
            if (t.endsWith("Z") || t.matches(".*[+-]\\d\\d:\\d\\d$")) return OffsetDateTime.parse(t).atZoneSameInstant(zone);
            return LocalDateTime.parse(t).atZone(zone);
        } catch (RuntimeException e) {
            throw Reply.error(400, "invalid_request", "bad date " + s);
        }
    }

    // ---- geography ----
    static double dist(double lat1, double lon1, double lat2, double lon2) {
        double r = 6371000, p1 = Math.toRadians(lat1), p2 = Math.toRadians(lat2);
        double a = Math.pow(Math.sin((p2 - p1) / 2), 2) + Math.cos(p1) * Math.cos(p2) * Math.pow(Math.sin(Math.toRadians(lon2 - lon1) / 2), 2);
        return 2 * r * Math.asin(Math.sqrt(a));
    }

    static double dist(JsonObject a, JsonObject b) { return dist(num(a, "lat"), num(a, "lon"), num(b, "lat"), num(b, "lon")); }

    /** Google's encoded polyline of [lat, lon] points. */
    static String polyline(List<double[]> pts) {
        StringBuilder sb = new StringBuilder();
        long plat = 0, plon = 0;
        for (double[] p : pts) {
            long lat = Math.round(p[0] * 1e5), lon = Math.round(p[1] * 1e5);
            enc(lat - plat, sb);
            enc(lon - plon, sb);
            plat = lat;
            plon = lon;
        }
        return sb.toString();
    }

    private static void enc(long v, StringBuilder sb) {
        v = v < 0 ? ~(v << 1) : v << 1;
        while (v >= 0x20) {
            sb.append((char) ((0x20 | (v & 0x1f)) + 63));
            v >>= 5;
        }
        sb.append((char) (v + 63));
    }

    /**
     * A point from an id or coordinates: "lat;lon", "lat,lon", "ADDRESS|lat,lon", a stop area, stop point or any
     * place of the data. Answers {id, name, city, lat, lon, type} or null.
     */
    static JsonObject where(String id) {
        if (id == null || id.isEmpty()) return null;
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("(-?\\d+(?:\\.\\d+)?)\\s*[;,]\\s*(-?\\d+(?:\\.\\d+)?)$").matcher(id);
        if (m.find()) {
            double lat = Double.parseDouble(m.group(1)), lon = Double.parseDouble(m.group(2));
            JsonObject near = nearestPlace(lat, lon);
            String name = near != null && dist(lat, lon, num(near, "lat"), num(near, "lon")) < 150 ? s(near, "name") : String.format(Locale.ROOT, "%.5f, %.5f", lat, lon);
            return obj("id", "ADDRESS|" + lat + "," + lon, "name", name, "city", near == null ? "" : s(near, "city"), "lat", lat, "lon", lon, "type", "address");
        }
        id = id.replaceFirst("^[A-Za-z_]+\\|", ""); // the app's "TYPE|id" form, e.g. "STOPAREA|SA:GARE" or, with a type given here, "stop_area|SA:GARE"
        String sa = id.startsWith("SP:") ? id.replaceAll("^SP:([^:]+):.*", "SA:$1") : id;
        JsonObject a = find("stopAreas", sa);
        if (a != null) {
            JsonObject o = copy(a);
            o.addProperty("type", "stop_area");
            return o;
        }
        for (String k : new String[] {"places", "bikeSharingStations", "carSharingStations", "chargingStations", "parks", "parkAndRides", "pointsOfSale", "airports"}) {
            JsonObject p = find(k, id);
            if (p != null) {
                JsonObject o = copy(p);
                if (!o.has("city")) o.addProperty("city", "Port-Lagune");
                if (!o.has("type")) o.addProperty("type", k);
                return o;
            }
        }
        return null;
    }

    static JsonObject nearestPlace(double lat, double lon) {
        JsonObject best = null;
        for (JsonObject p : list("places")) if (!s(p, "type").equals("city") && (best == null || dist(lat, lon, num(p, "lat"), num(p, "lon")) < dist(lat, lon, num(best, "lat"), num(best, "lon")))) best = p;
        return best;
    }

    // ---- lines, stops and their shapes ----
    static JsonObject line(String id) {
        JsonObject l = find("lines", id);
        if (l == null) throw Reply.error(404, "not_found", "no line " + id);
        return l;
    }

    /** Stop area ids of a line in a direction (0 OUTWARD, 1 RETURN). */
    static List<String> stops(JsonObject line, int dir) {
        List<String> s = strs(line, "stops");
        if (dir == 1) java.util.Collections.reverse(s);
        return s;
    }

    /** Minutes from the first stop to each stop of the direction. */
    static int[] offsets(JsonObject line, int dir) {
        List<String> run = strs(line, "run");
        if (dir == 1) java.util.Collections.reverse(run);
        int[] o = new int[run.size() + 1];
        for (int i = 0; i < run.size(); i++) o[i + 1] = o[i] + Integer.parseInt(run.get(i));
        return o;
    }

    static int headway(JsonObject line, LocalDate day) {
        return (int) num(line, day.getDayOfWeek() == DayOfWeek.SUNDAY ? "sundayHeadway" : "headway");
    }

    /** Departures from the first stop of a direction on a day (the return trips leave a few minutes later). */
    static List<ZonedDateTime> starts(JsonObject line, int dir, LocalDate day) {
        List<ZonedDateTime> out = new ArrayList<>();
        int h = headway(line, day);
        if (h <= 0) return out;
        LocalTime first = LocalTime.parse(s(line, "first")).plusMinutes(dir * Math.min(5, h / 2)), last = LocalTime.parse(s(line, "last"));
        for (LocalTime t = first; !t.isAfter(last); t = t.plusMinutes(h)) {
            out.add(day.atTime(t).atZone(zone));
            if (t.plusMinutes(h).isBefore(t)) break;
        }
        return out;
    }

    /** The next n passages at stop index i of a direction, from a time on (today and the next days). */
    static List<ZonedDateTime> passages(JsonObject line, int dir, int i, ZonedDateTime from, int n) {
        List<ZonedDateTime> out = new ArrayList<>();
        int off = offsets(line, dir)[i];
        for (int day = -1; day < 8 && out.size() < n; day++)
            for (ZonedDateTime t : starts(line, dir, from.toLocalDate().plusDays(day)))
                if (!t.plusMinutes(off).isBefore(from) && out.size() < n) out.add(t.plusMinutes(off));
        return out;
    }

    static String directionName(int dir) { return dir == 0 ? "OUTWARD" : "RETURN"; }

    static int direction(String s) {
        return s != null && (s.equalsIgnoreCase("RETURN") || s.equals("1") || s.equalsIgnoreCase("R")) ? 1 : 0;
    }

    static List<JsonObject> linesAt(String stopAreaId) {
        return filter(list("lines"), l -> strs(l, "stops").contains(stopAreaId));
    }

    static List<JsonObject> disruptions(boolean currentOnly) {
        return filter(list("disruptions"), x -> current(x) || !currentOnly && dayStart(x, "start").isAfter(now()));
    }

    private static final List<String> LEVELS = List.of("NONE", "INFO", "WARN", "CRITICAL");

    static int rank(String level) { return Math.max(0, LEVELS.indexOf(level)); }

    /** The highest level (NONE, INFO, WARN, CRITICAL) of some disruptions. */
    static String level(List<JsonObject> ds) {
        int best = 0;
        for (JsonObject x : ds) best = Math.max(best, rank(s(x, "level")));
        return LEVELS.get(best);
    }

    static List<JsonObject> lineDisruptions(String lineId, boolean currentOnly) {
        return filter(disruptions(currentOnly), x -> strs(x, "lines").contains(lineId));
    }

    /** A line as LineResponse and the legacy Line read it. */
    static JsonObject lineJson(JsonObject l) {
        JsonObject o = copy(l, "stops", "run", "first", "last", "headway", "sundayHeadway", "subNetwork", "tod", "accessible");
        JsonObject sn = find("subNetworks", s(l, "subNetwork"));
        o.add("subNetwork", sn);
        o.addProperty("subnetworkName", s(sn, "name"));
        for (JsonElement op : network().getAsJsonArray("operators")) if (s(op.getAsJsonObject(), "id").equals(s(l, "operatorId"))) o.addProperty("operatorName", s(op.getAsJsonObject(), "name"));
        o.add("codes", arr(List.of(obj("type", "ext", "value", s(l, "id")))));
        String mode = s(l, "scheduleSearchMode").isEmpty() ? "DIRECTION" : s(l, "scheduleSearchMode");
        // the kinds of favourite (FavoriteType) it makes: by direction, at a stop area or (searched by stop points) at a stop point
        o.add("favoriteModes", strings(List.of(mode.equals("DIRECTIONS_STOPPOINTS") ? "LINE_STOPPOINT_DIRECTION" : "LINE_STOPAREA_DIRECTION")));
        o.add("scheduleSearchModes", strings(List.of(mode)));
        o.addProperty("scheduleSearchMode", mode);
        o.add("mobilityFacilities", obj("wheelchairs", !l.has("accessible") ? "NO_INFO" : l.get("accessible").getAsBoolean() ? "AVAILABLE" : "NOT_AVAILABLE"));
        o.addProperty("scholar", 0);
        List<JsonObject> ds = lineDisruptions(s(l, "id"), true);
        o.addProperty("hasCurrentDisruptions", !ds.isEmpty());
        JsonArray cur = new JsonArray(), fut = new JsonArray();
        for (JsonObject x : lineDisruptions(s(l, "id"), false)) (current(x) ? cur : fut).add(obj("id", s(x, "id")));
        o.add("disruptions", obj("level", level(ds), "id", ds.isEmpty() ? null : s(ds.get(0), "id"), "currents", cur, "futures", fut));
        return o;
    }

    static JsonObject stopArea(String id) {
        JsonObject a = find("stopAreas", id);
        if (a == null) throw Reply.error(404, "not_found", "no stop area " + id);
        return a;
    }

    static List<String> modesAt(String stopAreaId) {
        List<String> m = new ArrayList<>();
        for (JsonObject l : linesAt(stopAreaId)) if (!m.contains(s(l, "mode"))) m.add(s(l, "mode"));
        return m;
    }

    /** A stop area as StopAreaResponse reads it, with its lines if asked. */
    static JsonObject stopAreaJson(JsonObject a, boolean withLines) {
        JsonObject o = copy(a);
        o.add("modes", strings(modesAt(s(a, "id"))));
        o.addProperty("operatorId", "LT");
        o.addProperty("type", "StopArea");
        if (withLines) {
            JsonArray ls = new JsonArray();
            for (JsonObject l : linesAt(s(a, "id"))) ls.add(lineJson(l));
            o.add("lines", ls);
        }
        return o;
    }

    /** Stop point of a stop area for a direction: "SP:<area>:1" outward, ":2" return, a few metres apart. */
    static String stopPointId(String stopAreaId, int dir) { return stopAreaId.replace("SA:", "SP:") + ":" + (dir + 1); }

    static JsonObject stopPointJson(String stopAreaId, int dir) {
        JsonObject a = stopArea(stopAreaId);
        JsonObject o = obj("id", stopPointId(stopAreaId, dir), "type", "StopPoint", "name", s(a, "name"), "city", s(a, "city"), "postalCode", s(a, "postalCode"),
                "lat", Math.round((num(a, "lat") + (dir == 0 ? 0.00012 : -0.00012)) * 1e6) / 1e6, "lon", num(a, "lon"), "stopareaid", stopAreaId, "operatorId", "LT", "realtime", 1,
                "wheelchairboarding", "1", "extid", stopPointId(stopAreaId, dir),
                "haselevator", list("elevators").stream().anyMatch(e -> s(e, "stopAreaId").equals(stopAreaId)) ? "1" : "0");
        o.add("modes", strings(modesAt(stopAreaId)));
        o.add("stopArea", stopAreaJson(a, false));
        return o;
    }

    /** Stop point from its id (or a stop area id, then outward). */
    static JsonObject stopPoint(String id) {
        if (id.startsWith("SA:")) return stopPointJson(stopArea(id).get("id").getAsString(), 0);
        if (!id.matches("SP:[^:]+:[12]")) throw Reply.error(404, "not_found", "no stop point " + id);
        return stopPointJson(id.replaceAll("^SP:([^:]+):.*", "SA:$1"), id.endsWith(":2") ? 1 : 0);
    }

    static List<double[]> path(JsonObject line, int dir) {
        List<double[]> pts = new ArrayList<>();
        for (String sa : stops(line, dir)) {
            JsonObject a = stopArea(sa);
            pts.add(new double[] {num(a, "lat"), num(a, "lon")});
        }
        return pts;
    }

    /** A disruption as the boards and the disruption screens read it. */
    static JsonObject disruptionJson(JsonObject x) {
        JsonObject o = copy(x, "start", "end");
        ZonedDateTime start = dayStart(x, "start"), end = dayStart(x, "end");
        o.addProperty("startDate", iso(start));
        o.addProperty("endDate", iso(end));
        o.addProperty("issueDate", iso(start));
        o.addProperty("updateDate", iso(start));
        o.addProperty("operatorId", "LT");
        o.addProperty("current", !start.isAfter(now()));
        o.add("messages", arr(List.of(obj("text", s(x, "message")))));
        JsonArray ls = new JsonArray();
        for (String l : strs(x, "lines")) ls.add(lineJson(line(l)));
        o.add("lines", ls);
        o.add("lineIds", x.get("lines"));
        o.add("periods", arr(List.of(obj("begin", iso(start), "end", iso(end)))));
        return o;
    }
}
