// Part of a stand-in for the app's back end (the Instant* REST API), which can't be had here.
// Elevators of stop areas (the data's "elevators", each with its stopAreaId) and the users' reports on them, kept in memory.
package backend;

import static backend.Data.*;

import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.List;

final class ElevatorApi {
    static void register() {
        BackendServer.on("GET", "core:networks/{n}/elevators", r -> {
            List<JsonObject> areas = new ArrayList<>();
            for (String id : r.q("stopAreaIds").split("\\|")) {
                JsonObject a = stopArea(id);
                List<JsonObject> elevators = new ArrayList<>();
                for (JsonObject e : list("elevators")) if (s(e, "stopAreaId").equals(id)) elevators.add(elevatorJson(e));
                areas.add(obj("stopArea", obj("id", id, "name", s(a, "name")), "lastUpdate", iso(now()), "elevators", arr(elevators)));
            }
            return obj("stopAreas", arr(areas));
        });
        BackendServer.on("POST", "core:networks/{n}/elevators/{e}/crowdsourcing/status", r -> {
            r.token();
            elevator(r.p("e"));
            JsonObject body = r.obj();
            if (!body.has("patchedStatus")) throw Reply.error(400, "invalid_request", "patchedStatus is needed");
            List<JsonObject> reports = reports();
            synchronized (reports) {
                reports.add(obj("elevatorId", r.p("e"), "currentStatus", s(body, "currentStatus"), "patchedStatus", s(body, "patchedStatus"), "date", iso(now())));
            }
            return null;
        });
    }

    static List<JsonObject> reports() { return Store.list("", "elevatorReports"); }

    private static JsonObject elevator(String id) {
        JsonObject e = find("elevators", id);
        if (e != null) return e;
        throw Reply.error(404, "not_found", "no elevator " + id);
    }

    // The crowd can report the elevator back to the state it is not in; its reports are counted.
    private static JsonObject elevatorJson(JsonObject e) {
        List<JsonObject> mine = new ArrayList<>();
        List<JsonObject> reports = reports();
        synchronized (reports) {
            for (JsonObject x : reports) if (s(x, "elevatorId").equals(s(e, "id"))) mine.add(x);
        }
        JsonObject o = copy(e, "stopAreaId");
        String action = s(e, "state").equals("AVAILABLE") ? "NOT_AVAILABLE" : "AVAILABLE";
        o.add("crowdsourcing", obj("nbOfUpdates", mine.size(), "lastUpdate", mine.isEmpty() ? null : s(mine.get(mine.size() - 1), "date"),
                "actions", List.of(action)));
        return o;
    }
}
