// Part of a stand-in for the app's back end (the Instant* REST API), which can't be had here.
// The user account (UserService on InstantUser/v1/), notifications, push tokens and alerting subscribers.
package backend;

import static backend.Data.*;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.util.List;
import java.util.Map;

final class UserApi {
    static void register() {
        BackendServer.on("POST", "user:login", UserApi::login);
        BackendServer.on("POST", "user:socialLogins/{provider}/users/{login}", r -> {
            JsonObject u = Store.users.get(r.p("login").toLowerCase());
            if (u == null || !r.p("provider").equalsIgnoreCase(s(u, "socialProvider"))) throw Reply.error(404, "not_found", "no " + r.p("provider") + " user " + r.p("login"));
            return Store.userJson(u);
        });
        BackendServer.on("POST", "user:users", UserApi::create);
        BackendServer.on("GET", "user:users/me", r -> Store.userJson(r.user()));
        BackendServer.on("POST", "user:users/me", UserApi::update);
        BackendServer.on("GET", "user:users/{id}", r -> profile(byId(r.p("id"))));
        BackendServer.on("PUT", "user:users/{email}/externals", r -> {
            byId(r.p("email")).add("externals", r.json());
            return null;
        });
        BackendServer.on("POST", "user:users/{email}/password_reset", r -> AccountApi.resetPassword(byId(r.p("email")), r.obj()));
        BackendServer.on("POST", "user:users/{email}/image", r -> {
            JsonObject u = byId(r.p("email"));
            if (!s(u, "email").equals(r.userEmail())) throw Reply.error(403, "forbidden", "not your account");
            u.addProperty("imageUrl", Data.base + "files/avatar-" + s(u, "id") + "-" + r.body.length() + ".png");
            return Store.userJson(u);
        });
        BackendServer.on("GET", "v1:notifications/count_unread", UserApi::unread);
        BackendServer.on("GET", "core:notifications", r -> Store.list(r.userEmail(), "notifications"));
        BackendServer.on("POST", "core:notifications", r -> read(r, null));
        BackendServer.on("POST", "core:notifications/{id}", r -> read(r, r.p("id")));
        BackendServer.on("DELETE", "core:notifications/{id}", r -> {
            if (!Store.list(r.userEmail(), "notifications").removeIf(x -> s(x, "id").equals(r.p("id")))) throw Reply.error(404, "not_found", "no notification " + r.p("id"));
            return null;
        });
        BackendServer.on("GET", "core:networks/{n}/notifications", r -> {
            JsonArray a = new JsonArray();
            for (JsonObject x : Store.list(r.token()[0], "notifications").toArray(new JsonObject[0])) a.add(obj("title", s(x, "title"), "text", s(x, "text"), "id", s(x, "id"), "date", s(x, "date")));
            return a;
        });
        BackendServer.on("GET", "core:networks/{n}/notifications/parameters", r -> {
            List<JsonObject> mine = Store.list(r.userEmail(), "notificationParameters");
            return mine.isEmpty() ? list("notificationParameters") : mine;
        });
        BackendServer.on("PUT", "core:networks/{n}/notifications/parameters", UserApi::parameters);
        BackendServer.on("POST", "core:gcm", r -> {
            JsonObject o = r.obj().deepCopy();
            o.addProperty("client", r.q("client"));
            Store.list(r.userEmail(), "pushTokens").add(o);
            return null;
        });
        BackendServer.on("POST", "core:networks/{n}/alerting/subscribers", r -> alerting(subscriber(null), r.obj()));
        BackendServer.on("POST", "core:networks/{n}/alerting/subscribers/{sid}", r -> alerting(subscriber(r.p("sid")), r.obj()));
        BackendServer.on("GET", "core:networks/{n}/alerting/subscribers/{sid}", r -> subscriber(r.p("sid")));
        BackendServer.on("DELETE", "core:networks/{n}/alerting/subscribers/{sid}", r -> {
            JsonObject sub = subscriber(r.p("sid"));
            if (!r.obj().has("subscriptions")) Store.list("", "subscribers").remove(sub);
            else for (JsonElement e : r.obj().getAsJsonArray("subscriptions")) e.getAsJsonObject().addProperty("action", "DELETE");
            if (r.obj().has("subscriptions")) alerting(sub, r.obj());
            return null;
        });
    }

    /** The e-mail of a user with this password; else the error (400 for OAuth; 404 unknown / 401 wrong for login). */
    static String checkPassword(String login, String password, int status) {
        JsonObject u = login == null ? null : Store.users.get(login.toLowerCase());
        if (u == null) throw Reply.error(status == 400 ? 400 : 404, status == 400 ? "invalid_grant" : "not_found", "unknown user " + login);
        if (!s(u, "password").equals(password)) throw Reply.error(status, "invalid_grant", "wrong password");
        return login.toLowerCase();
    }

    static JsonObject byId(String id) {
        JsonObject u = Store.users.get(id.toLowerCase());
        if (u == null) for (JsonObject x : Store.users.values()) if (s(x, "id").equals(id)) u = x;
        if (u == null) throw Reply.error(404, "not_found", "no user " + id);
        return u;
    }

    /** What other users may see of someone (ride-sharing). */
    static JsonObject profile(JsonObject u) {
        JsonObject o = obj("id", u.get("id"), "alias", s(u, "alias"), "firstname", s(u, "firstname"), "gender", s(u, "gender"), "imageUrl", u.get("imageUrl"), "ratingUser", u.get("ratingUser"));
        o.add("vehicles", u.get("vehicles"));
        return o;
    }

    static String login(JsonObject b) {
        for (String k : new String[] {"username", "login", "email"}) if (b.has(k) && !b.get(k).isJsonNull()) return b.get(k).getAsString();
        return null;
    }

    /** POST login {username, password}: tokens and a Location header users/{id}; 404 unknown user, 401 wrong password. */
    static Object login(Req r) {
        JsonObject b = r.obj();
        String email = checkPassword(login(b), b.has("password") ? b.get("password").getAsString() : null, 401);
        return new Reply(200, Store.issue(email)).header("Location", "users/" + s(Store.users.get(email), "id"));
    }

    /** POST users: registers a user (409 if the e-mail is taken) and signs them in. */
    static Object create(Req r) {
        JsonObject b = r.obj();
        String email = login(b);
        if (email == null || !email.contains("@") || !b.has("password")) throw Reply.error(400, "invalid_request", "email and password are needed");
        synchronized (Store.users) {
            if (Store.users.containsKey(email.toLowerCase())) throw Reply.error(409, "conflict", "user " + email + " exists");
            JsonObject u = b.deepCopy();
            u.addProperty("id", Long.parseLong(Store.id("")));
            u.addProperty("email", email.toLowerCase());
            u.add("vehicles", new JsonArray());
            if (b.has("provider")) u.add("socialProvider", b.get("provider"));
            Store.users.put(email.toLowerCase(), u);
            return new Reply(201, Store.issue(email.toLowerCase())).header("Location", "users/" + s(u, "id"));
        }
    }

    /** POST users/me: changes the user's fields (not the id, e-mail or password). */
    static Object update(Req r) {
        JsonObject u = r.user();
        for (Map.Entry<String, JsonElement> e : r.obj().entrySet())
            if (!List.of("id", "email", "password").contains(e.getKey())) u.add(e.getKey(), e.getValue());
        return null;
    }

    static Object unread(Req r) {
        String u = r.token()[0];
        int n = 0;
        for (JsonObject x : Store.list(u, "notifications").toArray(new JsonObject[0])) if (!x.get("read").getAsBoolean()) n++;
        return obj("count", n, "unread", n);
    }

    /** Marks one notification (or all) read. */
    static Object read(Req r, String id) {
        boolean found = false;
        for (JsonObject x : Store.list(r.userEmail(), "notifications").toArray(new JsonObject[0]))
            if (id == null || s(x, "id").equals(id)) {
                x.addProperty("read", true);
                found = true;
            }
        if (id != null && !found) throw Reply.error(404, "not_found", "no notification " + id);
        return null;
    }

    /** PUT notifications/parameters: the user's choices, [{feature, notificationTypes: [{name, enabled}]}]. */
    static Object parameters(Req r) {
        List<JsonObject> mine = Store.list(r.userEmail(), "notificationParameters");
        synchronized (mine) {
            mine.clear();
            if (r.json().isJsonArray()) for (JsonElement e : r.json().getAsJsonArray()) mine.add(e.getAsJsonObject());
        }
        return null;
    }

    /** An alerting subscriber by id; a new one when id is null. */
    static JsonObject subscriber(String id) {
        List<JsonObject> subs = Store.list("", "subscribers");
        if (id == null) {
            JsonObject s = obj("id", Store.id("SUB"), "media", obj("type", "PUSH", "device", "ANDROID"), "subscriptions", new JsonArray());
            subs.add(s);
            return s;
        }
        JsonObject s = Store.find(subs, id);
        if (s == null) throw Reply.error(404, "not_found", "no subscriber " + id);
        return s;
    }

    /** Applies the body's media and subscription actions (ADD, UPDATE, DELETE, ENABLE, DISABLE) to a subscriber. */
    static JsonObject alerting(JsonObject sub, JsonObject b) {
        synchronized (sub) {
            if (b.has("media") && b.get("media").isJsonObject()) sub.add("media", b.get("media"));
            JsonArray subs = sub.getAsJsonArray("subscriptions");
            if (b.has("subscriptions"))
                for (JsonElement e : b.getAsJsonArray("subscriptions")) {
                    JsonObject x = e.getAsJsonObject();
                    String action = s(x, "action").isEmpty() ? "ADD" : s(x, "action");
                    JsonObject old = null;
                    for (JsonElement o : subs) if (s(o.getAsJsonObject(), "id").equals(s(x, "id"))) old = o.getAsJsonObject();
                    if (old != null && !action.equals("ADD")) subs.remove(old);
                    if (action.equals("DELETE")) continue;
                    JsonObject n = old != null && !action.equals("UPDATE") && !action.equals("ADD") ? old : copy(x, "action");
                    if (action.equals("ENABLE") || action.equals("DISABLE")) n.addProperty("status", action.equals("ENABLE") ? "ENABLED" : "DISABLED");
                    if (!n.has("status")) n.addProperty("status", "ENABLED");
                    if (s(n, "type").equals("LINE") && find("lines", s(n, "id")) != null) n.add("line", lineJson(find("lines", s(n, "id"))));
                    if (old == null || !action.equals("ADD")) subs.add(n);
                }
            return sub;
        }
    }
}
