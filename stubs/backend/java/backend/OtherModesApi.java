// Part of a stand-in for the app's back end (the Instant* REST API), which can't be had here.
// Other modes and QR codes: the lists of bike-sharing stations, parks and park-and-rides of the
// network, what a scanned QR code leads to, and the next departures at a stop point.
package backend;

import static backend.Data.*;

import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.List;

final class OtherModesApi {
    static void register() {
        BackendServer.on("GET", "core:GetBikeSharingStations", r -> obj("timestamp", iso(now()), "bikesharingstations",
                r.q("bikesharingstationid") == null ? all("bikeSharingStations") : List.of(PlaceApi.item("bikeSharingStations", r.q("bikesharingstationid")))));
        BackendServer.on("GET", "core:networks/{n}/parks", r -> obj("timestamp", iso(now()), "parks", all("parks")));
        BackendServer.on("GET", "core:networks/{n}/parkAndRides", r -> obj("timestamp", iso(now()), "parkAndRides", all("parkAndRides")));
        BackendServer.on("POST", "core:networks/{n}/qrcode/action", OtherModesApi::qrCode);
        // The next departures at a stop point, all lines (a QR code or a map names the stop point only).
        BackendServer.on("GET", "core:networks/{n}/stopPoints/{sp}/schedules", r -> ScheduleApi.schedules(r, r.p("sp"), null, null));
    }

    static List<JsonObject> all(String kind) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject x : list(kind)) {
            JsonObject o = PlaceApi.shape(kind, x);
            // The app reads a park's free places as "availableparks".
            if (kind.startsWith("park")) o.addProperty("availableparks", num(x, "availableParks"));
            out.add(o);
        }
        return out;
    }

    /** A code naming a stop area ("STOP:<id>" or the id itself) opens its next departures; a web address opens the page. */
    static Object qrCode(Req r) {
        r.token();
        String code = s(r.obj(), "code");
        if (code == null || code.isEmpty()) throw Reply.error(400, "invalid_request", "code is needed");
        if (code.startsWith("http://") || code.startsWith("https://")) return obj("action", "URL", "url", code);
        String id = code.startsWith("STOP:") ? code.substring(5) : code;
        if (find("stopAreas", id) == null) throw Reply.error(404, "not_found", "unknown code " + code);
        return obj("action", "STOP_AREA", "id", id);
    }
}
