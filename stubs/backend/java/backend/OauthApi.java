// Part of a stand-in for the app's back end (the Instant* REST API), which can't be had here.
// OAuth: POST InstantUser/oauth/token (OauthService) for app tokens, user passwords and refresh tokens.
package backend;

import com.google.gson.JsonObject;
import java.nio.charset.StandardCharsets;
import java.util.Base64;

final class OauthApi {
    static void register() {
        BackendServer.on("POST", "oauth:oauth/token", OauthApi::token);
    }

    static Object token(Req r) {
        String basic = r.header("Authorization");
        String client = "";
        try {
            if (basic != null && basic.regionMatches(true, 0, "Basic ", 0, 6)) client = new String(Base64.getDecoder().decode(basic.substring(6).trim()), StandardCharsets.UTF_8);
        } catch (IllegalArgumentException ignored) {
        }
        boolean known = false;
        for (JsonObject c : Data.list("clients")) known |= client.equals(Data.s(c, "id") + ":" + Data.s(c, "secret"));
        if (!known) throw Reply.error(401, "invalid_client", "unknown client or bad Basic credentials");
        String grant = r.q("grant_type");
        if ("client_credentials".equals(grant)) return Store.issue("");
        if ("password".equals(grant)) return Store.issue(UserApi.checkPassword(r.q("username"), r.q("password"), 400));
        if ("refresh_token".equals(grant)) {
            String user = r.q("refresh_token") == null ? null : Store.refresh.remove(r.q("refresh_token"));
            if (user == null) throw Reply.error(400, "invalid_grant", "unknown refresh token");
            return Store.issue(user);
        }
        throw Reply.error(400, "unsupported_grant_type", "grant_type " + grant);
    }
}
