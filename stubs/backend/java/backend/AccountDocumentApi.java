// Part of a stand-in for the app's back end (the Instant* REST API), which can't be had here.
// The user's identity document (InstantUserService: its status, the documents sent, kept) and the
// ride-sharing journeys of the coming week (RidesharingService.getActiveWeek).
package backend;

import static backend.Data.*;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.util.Base64;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class AccountDocumentApi {
    static void register() {
        // ANY until a document is sent, then PENDING (the check itself is not simulated; the data may give a user's status).
        BackendServer.on("GET", "user:users/me/documents/status", r -> obj("statusKyc", status(r.user())));
        BackendServer.on("POST", "user:users/me/documents", r -> {
            // the first file part: its name, type and content (bytes read one to one as ISO-8859-1 characters)
            String body = new String(r.raw, StandardCharsets.ISO_8859_1);
            Matcher part = Pattern.compile("filename=\"([^\"]*)\"[^\\n]*\\n(?i:content-type): *(\\S+)[\\s\\S]*?\\r\\n\\r\\n").matcher(body);
            if (!part.find()) throw Reply.error(400, "invalid_request", "no document part");
            String boundary = body.substring(0, body.indexOf("\r\n"));
            byte[] content = body.substring(part.end(), body.indexOf("\r\n" + boundary, part.end())).getBytes(StandardCharsets.ISO_8859_1);
            Store.list(r.userEmail(), "documents").add(obj("name", part.group(1), "type", part.group(2), "content", Base64.getEncoder().encodeToString(content), "date", iso(now())));
            r.user().addProperty("statusKyc", "PENDING");
            return null;
        });
        BackendServer.on("GET", "core:userjourneys/week", AccountDocumentApi::week);
    }

    /** Where the check of the user's identity document stands: ANY, PENDING, VALIDATED or REFUSED. */
    static String status(JsonObject u) {
        return u.has("statusKyc") ? s(u, "statusKyc") : "ANY";
    }

    /** The identity documents that a user sent (file name, type, content in Base64, date), oldest first. */
    public static List<JsonObject> documentsOf(String email) {
        return Store.list(email, "documents");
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
