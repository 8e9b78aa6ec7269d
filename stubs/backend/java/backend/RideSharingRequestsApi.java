// Part of a stand-in for the app's back end (the Instant* REST API), which can't be had here.
// Ride-sharing requests answered or proposed from the waiting room and the in-ride popup, by the
// two user journeys they link (GET SendRideSharingRequest).
package backend;

import static backend.Data.*;

import com.google.gson.JsonObject;
import java.util.List;

final class RideSharingRequestsApi {
    static void register() {
        BackendServer.on("GET", "core:SendRideSharingRequest", RideSharingRequestsApi::send);
    }

    /** The owner of a user journey, or null. */
    static String ownerOf(String ujid) {
        for (JsonObject u : Store.users.values())
            if (Store.find(Store.list(s(u, "email"), "userjourneys"), ujid) != null) return s(u, "email");
        return null;
    }

    /**
     * action ACCEPT or REFUSE answers the request between the journeys fromujid and toujid (either
     * way round); POST proposes a ride from the caller's journey fromujid to the journey toujid;
     * REMOVE cancels it.
     */
    static Object send(Req r) {
        String me = r.userEmail(), action = r.q("action") == null ? "" : r.q("action").toUpperCase();
        String from = r.q("fromujid"), to = r.q("toujid");
        JsonObject req = null;
        for (JsonObject x : Store.list("", "requests").toArray(new JsonObject[0])) {
            String a = s(x, "fromuserjourneyid"), b = s(x, "touserjourneyid");
            if (a.equals(from) && (b.isEmpty() || b.equals(to)) || a.equals(to) && (b.isEmpty() || b.equals(from))) req = x;
        }
        if (action.equals("POST")) {
            if (Store.find(Store.list(me, "userjourneys"), from) == null) throw Reply.error(404, "not_found", "no user journey " + from);
            String other = ownerOf(to);
            if (other == null) throw Reply.error(404, "not_found", "no user journey " + to);
            JsonObject mine = Store.find(Store.list(me, "userjourneys"), from);
            req = obj("id", Store.id("RQ"), "status", "PENDING", "createdbyme", true, "createddatetime", iso(now()), "departuredatetime", s(mine, "departure"),
                    "fromuser", RidesharingApi.person(me), "touser", RidesharingApi.person(other), "fromuserjourneyid", from, "touserjourneyid", to,
                    "from", mine.get("from"), "to", mine.get("to"));
            Store.list("", "requests").add(req);
            for (String[] side : List.of(new String[]{me, from}, new String[]{other, to}))
                Store.find(Store.list(side[0], "userjourneys"), side[1]).add("requests", arr(List.of(req)));
            return obj("id", s(req, "id"), "status", "PENDING");
        }
        if (req == null) throw Reply.error(404, "not_found", "no ride-sharing request between " + from + " and " + to);
        String status = action.startsWith("ACC") ? "ACCEPTED" : action.startsWith("REF") ? "REFUSED" : "CANCELED";
        req.addProperty("status", status);
        req.addProperty("answereddatetime", iso(now()));
        return obj("id", s(req, "id"), "status", status);
    }
}
