// Part of a stand-in for the app's back end (the Instant* REST API), which can't be had here.
// What clients post (users, tokens, favourites, ads, requests, notifications ...), kept in memory.
package backend;

import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

public final class Store {
    /** Users by e-mail, password included (never sent back). */
    static final Map<String, JsonObject> users = new ConcurrentHashMap<>();
    /** Access token to {user e-mail or "" for an app token, refresh token, expiry in epoch ms}. */
    static final Map<String, String[]> tokens = new ConcurrentHashMap<>();
    /** Refresh token to user e-mail. */
    static final Map<String, String> refresh = new ConcurrentHashMap<>();
    private static final Map<String, List<JsonObject>> lists = new ConcurrentHashMap<>();
    private static final AtomicLong seq = new AtomicLong(5000);

    static synchronized void reset() {
        users.clear();
        tokens.clear();
        refresh.clear();
        lists.clear();
        for (JsonObject u : Data.list("users")) users.put(Data.s(u, "email").toLowerCase(), u.deepCopy());
        for (JsonObject a : Data.list("rideSharingAds")) list("", "ads").add(a.deepCopy());
        for (JsonObject t : Data.list("todTrips")) RidesharingApi.booked(t);
        for (JsonObject n : Data.list("notifications")) {
            JsonObject c = Data.copy(n, "user", "day");
            c.addProperty("date", Data.iso(Data.now().plusDays((long) Data.num(n, "day")).withHour(8).withMinute(0).withSecond(0).withNano(0)));
            c.addProperty("read", false);
            list(Data.s(n, "user"), "notifications").add(c);
        }
    }

    /** A new id: prefix + number. */
    static String id(String prefix) { return prefix + seq.incrementAndGet(); }

    /** A list kept per owner (a user e-mail, or "" for shared things) and kind. */
    static List<JsonObject> list(String owner, String kind) {
        return lists.computeIfAbsent(owner.toLowerCase() + "|" + kind, k -> Collections.synchronizedList(new ArrayList<>()));
    }

    static JsonObject find(List<JsonObject> xs, String id) {
        synchronized (xs) {
            for (JsonObject x : xs) if (Data.s(x, "id").equals(id)) return x;
        }
        return null;
    }

    /** Issues tokens as oauth/token and login answer them (TokenResponse). */
    static JsonObject issue(String user) {
        int life = Data.config().has("tokenLifetime") ? Data.config().get("tokenLifetime").getAsInt() : 3600;
        String access = UUID.randomUUID().toString(), ref = UUID.randomUUID().toString();
        tokens.put(access, new String[] {user, ref, String.valueOf(Data.clock.millis() + life * 1000L)});
        if (!user.isEmpty()) refresh.put(ref, user);
        JsonObject t = Data.obj("access_token", access, "expires_in", life, "token_type", "Bearer", "scope", user.isEmpty() ? "public" : "user");
        if (!user.isEmpty()) t.addProperty("refresh_token", ref);
        return t;
    }

    /** A user as users/me answers it: without the password. */
    static JsonObject userJson(JsonObject u) {
        JsonObject o = Data.copy(u, "password");
        o.addProperty("username", Data.s(u, "email"));
        o.addProperty("name", (Data.s(u, "firstname") + " " + Data.s(u, "lastname")).trim());
        return o;
    }
}
