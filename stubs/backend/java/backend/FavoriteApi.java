// Part of a stand-in for the app's back end (the Instant* REST API), which can't be had here.
// The signed-in user's favourites (FavoritesService): places, lines, schedules, journeys, their order, sync.
package backend;

import static backend.Data.*;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.util.Comparator;
import java.util.List;

final class FavoriteApi {
    static final String ME = "core:networks/{n}/users/me/";
    static final String[] SCHEDULE_TYPES = {"stopArea", "stopAreaToStopArea", "stopAreaWithDirection", "stopAreaWithDisplay", "stopPointWithDirection"};

    static void register() {
        for (String kind : new String[] {"places", "lines", "schedules", "journeys"}) {
            BackendServer.on("GET", ME + "favorites/" + kind, r -> sorted(r.userEmail(), kind));
            BackendServer.on("DELETE", ME + "favorites/" + kind + "/{id}", r -> {
                if (!Store.list(r.userEmail(), kind).removeIf(x -> s(x, "favoriteId").equals(r.p("id")))) throw Reply.error(404, "not_found", "no favourite " + r.p("id"));
                return null;
            });
            if (!kind.equals("schedules")) BackendServer.on("POST", ME + "favorites/" + kind, r -> add(r.userEmail(), kind, r.obj(), null));
        }
        for (String type : SCHEDULE_TYPES) BackendServer.on("PUT", ME + "favorites/schedules/" + type, r -> add(r.userEmail(), "schedules", r.obj(), type));
        BackendServer.on("POST", ME + "favorites/places/{id}", r -> {
            JsonObject f = byFavoriteId(Store.list(r.userEmail(), "places"), r.p("id"));
            if (f == null) throw Reply.error(404, "not_found", "no favourite " + r.p("id"));
            for (var e : r.obj().entrySet()) if (!e.getKey().equals("favoriteId")) f.add(e.getKey(), e.getValue());
            f.add("data", data("places", f));
            return f;
        });
        BackendServer.on("POST", ME + "favorites/order", FavoriteApi::order);
        BackendServer.on("POST", ME + "sync", FavoriteApi::sync);
        BackendServer.on("POST", ME + "logout", r -> {
            JsonObject b = r.obj();
            if (b.has("refreshToken") && !b.get("refreshToken").isJsonNull()) Store.refresh.remove(b.get("refreshToken").getAsString());
            String h = r.header("Authorization");
            Store.tokens.remove(h.replaceFirst("(?i)^bearer\\s+", "").trim());
            return null;
        });
    }

    static List<JsonObject> sorted(String user, String kind) {
        List<JsonObject> xs = new java.util.ArrayList<>(Store.list(user, kind));
        xs.sort(Comparator.comparingDouble(x -> num(x, "order")));
        return xs;
    }

    /**
     * Keeps a favourite as it was posted (its "id" is the id of the thing kept), with a new favoriteId, an order,
     * a date, (schedules) its type and the thing kept as "data", as the app's favourite entities read it.
     */
    static JsonObject add(String user, String kind, JsonObject b, String type) {
        List<JsonObject> xs = Store.list(user, kind);
        JsonObject f = b.deepCopy();
        f.addProperty("favoriteId", Store.id("FAV"));
        if (!f.has("id") || f.get("id").isJsonNull()) f.add("id", f.get("favoriteId"));
        if (!f.has("order") || f.get("order").isJsonNull()) f.addProperty("order", xs.size());
        f.addProperty("creationDate", iso(now()));
        if (type != null) f.addProperty("type", type);
        f.add("data", data(kind, b));
        xs.add(f);
        return f;
    }

    /** The thing a favourite keeps: a place from its address, the line, the journey or the schedule as posted. */
    static JsonElement data(String kind, JsonObject b) {
        switch (kind) {
            case "places": {
                JsonObject a = b.has("address") && b.get("address").isJsonObject() ? b.getAsJsonObject("address") : new JsonObject();
                JsonObject p = obj("id", b.has("id") ? b.get("id") : a.get("id"), "label", a.has("name") ? a.get("name") : a.get("label"),
                        "city", a.get("city"), "lat", a.get("lat"), "lon", a.get("lon"), "type", b.get("type"), "address", a);
                JsonObject sa = find("stopAreas", s(p, "id"));
                if (sa != null) p.add("stopArea", stopAreaJson(sa, false));
                return p;
            }
            case "lines": {
                JsonElement l = b.has("data") ? b.get("data") : b.get("line");
                String lineId = l != null && l.isJsonObject() ? s(l.getAsJsonObject(), "id") : s(b, "id");
                if (find("lines", lineId) == null) throw Reply.error(400, "invalid_request", "unknown line " + lineId);
                return lineJson(find("lines", lineId));
            }
            case "journeys":
                return copy(b, "id", "order", "label");
            default:
                return copy(b, "id", "order", "label", "favoriteType");
        }
    }

    static JsonObject byFavoriteId(List<JsonObject> xs, String id) {
        synchronized (xs) {
            for (JsonObject x : xs) if (s(x, "favoriteId").equals(id)) return x;
        }
        return null;
    }

    /** POST favorites/order: {places|journeys|schedules|lines: [{id (the favoriteId), order}]}. */
    static Object order(Req r) {
        for (var e : r.obj().entrySet()) {
            if (!e.getValue().isJsonArray()) continue;
            for (JsonElement x : e.getValue().getAsJsonArray()) {
                JsonObject f = byFavoriteId(Store.list(r.userEmail(), e.getKey()), s(x.getAsJsonObject(), "id"));
                if (f != null) f.add("order", x.getAsJsonObject().get("order"));
            }
        }
        return null;
    }

    /** POST sync: adds the device's favourites not yet kept (one sync at a time, as the app syncs twice on signing in), answers all of them, the preferences and the subscriber. */
    static synchronized Object sync(Req r) {
        String u = r.userEmail();
        JsonObject b = r.obj(), favs = b.has("favorites") && b.get("favorites").isJsonObject() ? b.getAsJsonObject("favorites") : new JsonObject();
        for (String kind : new String[] {"places", "lines", "journeys"})
            if (favs.has(kind) && favs.get(kind).isJsonArray())
                for (JsonElement e : favs.getAsJsonArray(kind)) if (!known(u, kind, e.getAsJsonObject(), null)) add(u, kind, e.getAsJsonObject(), null);
        if (favs.has("schedules") && favs.get("schedules").isJsonObject())
            for (String type : SCHEDULE_TYPES) {
                JsonElement xs = favs.getAsJsonObject("schedules").get(type + "Schedules");
                if (xs != null && xs.isJsonArray()) for (JsonElement e : xs.getAsJsonArray()) if (!known(u, "schedules", e.getAsJsonObject(), type)) add(u, "schedules", e.getAsJsonObject(), type);
            }
        JsonObject user = r.user();
        if (b.has("preferences") && b.get("preferences").isJsonObject()) user.add("favoritePreferences", b.get("preferences"));
        String sid = b.has("subscriber") && b.get("subscriber").isJsonObject() ? s(b.getAsJsonObject("subscriber"), "id") : "";
        JsonObject sub = Store.find(Store.list("", "subscribers"), sid);
        if (sub == null) sub = UserApi.subscriber(null);
        JsonObject out = obj("places", sorted(u, "places"), "lines", sorted(u, "lines"), "schedules", sorted(u, "schedules"), "journeys", sorted(u, "journeys"), "errors", new JsonArray());
        return obj("favorites", out, "preferences", user.has("favoritePreferences") ? user.get("favoritePreferences") : obj("tripPlanner", obj()), "subscriber", sub);
    }

    /** Whether an equal favourite (all posted fields alike) is kept already. */
    static boolean known(String user, String kind, JsonObject b, String type) {
        for (JsonObject f : Store.list(user, kind).toArray(new JsonObject[0])) {
            if (type != null && !type.equals(s(f, "type"))) continue;
            boolean same = true;
            for (var e : b.entrySet()) same &= e.getKey().equals("favoriteId") || e.getKey().equals("order") || e.getValue().equals(f.get(e.getKey()));
            if (same) return true;
        }
        return false;
    }
}
