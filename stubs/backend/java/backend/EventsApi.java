// Part of a stand-in for the app's back end (the Instant* REST API), which can't be had here.
// Events (concerts, races …) that ride-sharing ads can go to: a community's, or the public ones.
package backend;

import static backend.Data.*;

import com.google.gson.JsonObject;
import java.time.LocalTime;
import java.time.ZonedDateTime;
import java.util.ArrayList;
import java.util.List;

final class EventsApi {
    static void register() {
        BackendServer.on("GET", "core:events", r -> {
            String community = r.q("communityId");
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject e : list("events")) {
                List<String> ids = strs(e, "communityIds");
                if (community == null || community.isEmpty() ? !ids.isEmpty() : !ids.contains(community)) continue;
                ZonedDateTime start = dayStart(e, "day").with(LocalTime.parse(s(e, "start")));
                JsonObject o = copy(e, "day", "start", "hours");
                o.addProperty("startDate", iso(start));
                o.addProperty("endDate", iso(start.plusHours((long) num(e, "hours"))));
                out.add(o);
            }
            return obj("events", arr(out));
        });
    }
}
