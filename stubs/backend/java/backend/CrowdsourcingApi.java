// Part of a stand-in for the app's back end (the Instant* REST API), which can't be had here.
// Crowd-sourcing: a user tells where a stop point really stands; the reports are kept per user.
package backend;

import static backend.Data.*;

import com.google.gson.JsonObject;
import java.util.List;

public final class CrowdsourcingApi {
    static void register() {
        BackendServer.on("POST", "core:networks/{n}/stopPoints/{sp}/crowdsourcing/location", r -> {
            String owner = r.token()[0];
            stopPoint(r.p("sp"));
            JsonObject body = r.obj();
            if (!body.has("lat") || !body.has("lon")) throw Reply.error(400, "invalid_request", "lat and lon are needed");
            List<JsonObject> reports = Store.list(owner, "stopPointLocations");
            synchronized (reports) {
                reports.add(obj("stopPointId", r.p("sp"), "lat", num(body, "lat"), "lon", num(body, "lon"), "date", iso(now())));
            }
            return null;
        });
    }

    /** The places a user (an e-mail, or "" for the app's own token) told for stop points, oldest first. */
    public static List<JsonObject> reportsOf(String owner) {
        return Store.list(owner, "stopPointLocations");
    }
}
