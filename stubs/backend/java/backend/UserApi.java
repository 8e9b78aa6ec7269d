// Part of a stand-in for the app's back end (the Instant* REST API), which can't be had here.
// The user account (UserService on InstantUser/v1/) and the unread notification count.
package backend;

import com.google.gson.JsonObject;

final class UserApi {
    static void register() {
        BackendServer.on("GET", "user:users/me", r -> Store.userJson(r.user()));
        BackendServer.on("GET", "v1:notifications/count_unread", UserApi::unread);
    }

    /** The e-mail of a user with this password; else the error (400 for OAuth; 404 unknown / 401 wrong for login). */
    static String checkPassword(String login, String password, int status) {
        JsonObject u = login == null ? null : Store.users.get(login.toLowerCase());
        if (u == null) throw Reply.error(status == 400 ? 400 : 404, status == 400 ? "invalid_grant" : "not_found", "unknown user " + login);
        if (!Data.s(u, "password").equals(password)) throw Reply.error(status, "invalid_grant", "wrong password");
        return login.toLowerCase();
    }

    static Object unread(Req r) {
        String u = r.token()[0];
        int n = 0;
        for (JsonObject x : Store.list(u, "notifications").toArray(new JsonObject[0])) if (!x.get("read").getAsBoolean()) n++;
        return Data.obj("count", n, "unread", n);
    }
}
