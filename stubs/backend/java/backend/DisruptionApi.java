// Part of a stand-in for the app's back end (the Instant* REST API), which can't be had here.
// Disruptions: boards by line and by sub-network, per line, general ones and one by id, from the data's
// disruptions (their day offsets say which are current and which are to come).
package backend;

import static backend.Data.*;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import java.util.List;

final class DisruptionApi {
    static void register() {
        BackendServer.on("GET", "core:networks/{n}/disruptions/boards/lines", r -> board(r, r.flag("withDisruptionsOnly"), null));
        BackendServer.on("GET", "core:networks/{n}/disruptions/board", r -> board(r, false, null));
        BackendServer.on("GET", "core:networks/{n}/lines/disruptions", r -> board(r, false, r.q("lineIds")));
        BackendServer.on("GET", "core:networks/{n}/disruptions/boards/subNetworks", DisruptionApi::subNetworks);
        BackendServer.on("GET", "core:networks/{n}/disruptions", DisruptionApi::general);
        BackendServer.on("GET", "core:networks/{n}/disruptions/{id}", r -> disruptionJson(byId(r.p("id"))));
        BackendServer.on("GET", "core:networks/{n}/monitoring/notificationDetails", r -> obj("disruption", disruptionJson(byId(r.q("impactExtCode")))));
    }

    static JsonObject byId(String id) {
        JsonObject x = find("disruptions", id == null ? "" : id);
        if (x == null) throw Reply.error(404, "not_found", "no disruption " + id);
        return x;
    }

    /** A line with its current and coming disruptions (LineTimeSortedLinesDisruptions, and a Line for the other readers). */
    static JsonObject lineEntry(JsonObject l) {
        JsonObject o = lineJson(l);
        JsonArray cur = new JsonArray(), fut = new JsonArray();
        for (JsonObject x : lineDisruptions(s(l, "id"), false)) (current(x) ? cur : fut).add(disruptionJson(x));
        o.add("line", lineJson(l));
        o.add("currentDisruptions", cur);
        o.add("futureDisruptions", fut);
        return o;
    }

    /**
     * The disruption board: every line (only disrupted ones, or only the listed ids) with its disruptions, and the
     * disruptions themselves, sorted by level then start. Read as DisruptionsResponse, LinesDisruptionsResponse,
     * LinesWithDisruptionsResponse and LineTimeSortedLinesDisruptionsResponse.
     */
    static Object board(Req r, boolean disruptedOnly, String lineIds) {
        List<JsonObject> ls = list("lines");
        if (lineIds != null) ls = filter(ls, l -> List.of(lineIds.split("[,|]")).contains(s(l, "id"))); // the app joins them with "|"
        String sub = r.q("subNetworks");
        if (sub != null) ls = filter(ls, l -> List.of(sub.split(",")).contains(s(l, "subNetwork")));
        JsonArray lines = new JsonArray(), all = new JsonArray(), cur = new JsonArray(), fut = new JsonArray();
        List<String> ids = new java.util.ArrayList<>();
        for (JsonObject l : ls) {
            JsonObject e = lineEntry(l);
            if (disruptedOnly && e.getAsJsonArray("currentDisruptions").size() + e.getAsJsonArray("futureDisruptions").size() == 0) continue;
            lines.add(e);
            ids.add(s(l, "id"));
        }
        List<JsonObject> ds = disruptions(false);
        ds.sort(java.util.Comparator.comparingInt((JsonObject x) -> -rank(s(x, "level"))).thenComparingDouble(x -> num(x, "start")));
        for (JsonObject x : ds) {
            if (strs(x, "lines").stream().noneMatch(ids::contains)) continue;
            all.add(disruptionJson(x));
            (current(x) ? cur : fut).add(disruptionJson(x));
        }
        return obj("timestamp", iso(now()), "lines", lines, "disruptions", all, "currentDisruptions", cur, "futureDisruptions", fut);
    }

    /** SubNetworksLinesDisruptionsRawResponse: the disruptions, and per sub-network its lines and disruption ids. */
    static Object subNetworks(Req r) {
        JsonArray subs = new JsonArray(), all = new JsonArray();
        for (JsonObject x : disruptions(false)) all.add(disruptionJson(x));
        for (JsonObject sn : list("subNetworks")) {
            List<JsonObject> ls = filter(list("lines"), l -> s(l, "subNetwork").equals(s(sn, "id")));
            JsonArray lines = new JsonArray(), cur = new JsonArray(), fut = new JsonArray();
            List<JsonObject> hit = new java.util.ArrayList<>();
            for (JsonObject l : ls) lines.add(lineJson(l));
            for (JsonObject x : disruptions(false))
                if (ls.stream().anyMatch(l -> strs(x, "lines").contains(s(l, "id")))) {
                    (current(x) ? cur : fut).add(obj("id", s(x, "id")));
                    if (current(x)) hit.add(x);
                }
            subs.add(obj("id", s(sn, "id"), "name", s(sn, "name"), "lines", lines, "disruptions", obj("level", level(hit), "currents", cur, "futures", fut)));
        }
        return obj("timestamp", iso(now()), "disruptions", all, "subNetworks", subs);
    }

    /** General disruptions (those of no line), current and to come. */
    static Object general(Req r) {
        JsonArray cur = new JsonArray(), fut = new JsonArray(), all = new JsonArray();
        for (JsonObject x : disruptions(false)) {
            if (!strs(x, "lines").isEmpty()) continue;
            all.add(disruptionJson(x));
            (current(x) ? cur : fut).add(disruptionJson(x));
        }
        return obj("timestamp", iso(now()), "disruptions", all, "currentDisruptions", cur, "futureDisruptions", fut);
    }
}
