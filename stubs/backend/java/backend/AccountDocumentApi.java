// Part of a stand-in for the app's back end (the Instant* REST API), which can't be had here.
// The user's identity document (InstantUserService) and the ride-sharing journeys of the coming week
// (RidesharingService.getActiveWeek).
package backend;

import static backend.Data.*;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import java.time.LocalDate;

final class AccountDocumentApi {
    static void register() {
        // ANY until a document is sent, then PENDING (the check itself is not simulated).
        BackendServer.on("GET", "user:users/me/documents/status", r -> obj("statusKyc", r.user().has("statusKyc") ? s(r.user(), "statusKyc") : "ANY"));
        BackendServer.on("POST", "user:users/me/documents", r -> {
            if (!r.body.contains("Content-Disposition")) throw Reply.error(400, "invalid_request", "no document part");
            r.user().addProperty("statusKyc", "PENDING");
            return null;
        });
        BackendServer.on("GET", "core:userjourneys/week", AccountDocumentApi::week);
    }

    /** The signed-in user's ride-sharing journeys of today and the six next days, day by day (the days with one). */
    static Object week(Req r) {
        JsonArray days = new JsonArray();
        for (int d = 0; d < 7; d++) {
            LocalDate day = today().plusDays(d);
            JsonArray ujs = new JsonArray();
            for (JsonObject uj : RidesharingApi.journeysOf(r.userEmail(), "RIDESHARING", null))
                if (parseTime(s(uj, "departure")).toLocalDate().equals(day)) ujs.add(uj);
            if (ujs.size() > 0) days.add(obj("day", day.toString(), "userJourneys", ujs));
        }
        return obj("timestamp", iso(now()), "userjourneysDays", days);
    }
}
