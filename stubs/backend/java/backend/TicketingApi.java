// Part of a stand-in for the app's back end (the Instant* REST API), which can't be had here.
// E-ticketing (InstantTicketing/v3/): the signed-in user's tickets in use and the validations of the last week.
package backend;

import static backend.Data.*;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.List;

final class TicketingApi {
    static void register() {
        BackendServer.on("POST", "ticketing:tickets/count", r -> {
            List<JsonObject> mine = tickets(r), subscriptions = new ArrayList<>(), transfers = new ArrayList<>();
            for (JsonObject t : mine) {
                if (num(t, "firstDay") > 0 || num(t, "lastDay") < 0) continue;
                if (s(t, "kind").equals("SUBSCRIPTION")) subscriptions.add(ticket(t));
                else if (num(t, "transfersLeft") > 0) transfers.add(ticket(t));
            }
            return obj("numberOfTickets", mine.size(), "onGoingSubscriptions", arr(subscriptions), "ticketsWithRemainingTransfers", arr(transfers));
        });
        BackendServer.on("POST", "ticketing:validations/latest", r -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject t : tickets(r))
                for (JsonElement e : t.getAsJsonArray("validations")) {
                    JsonObject v = e.getAsJsonObject();
                    if (num(v, "day") > -7 && num(v, "day") <= 0)
                        out.add(obj("listOfImpactedContracts", List.of(obj("contractId", t.get("id"), "isATransfer", false, "numberOfUnitsValidated", v.get("units")))));
                }
            return obj("latestValidations", arr(out));
        });
    }

    /** The caller's tickets; 403 when the request names another user than the token's. */
    static List<JsonObject> tickets(Req r) {
        String me = r.userEmail();
        if (!s(r.obj(), "userId").equals(s(r.user(), "id"))) throw Reply.error(403, "forbidden", "not the signed-in user's tickets");
        return filter(list("tickets"), t -> s(t, "user").equals(me));
    }

    /** A ticket as the app reads it: its product, its first and last day, its status. */
    static JsonObject ticket(JsonObject t) {
        return obj("id", t.get("id"), "product", t.get("product"), "startDate", iso(dayStart(t, "firstDay")),
                "endDate", iso(dayStart(t, "lastDay").plusDays(1).minusSeconds(1)), "status", "ACTIVE");
    }
}
