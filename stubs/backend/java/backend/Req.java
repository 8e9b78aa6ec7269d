// Part of a stand-in for the app's back end (the Instant* REST API), which can't be had here.
// One request: path captures, query and form fields, JSON body, and the caller behind the token.
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class Req {
    public final String method, base, body;
    /** The body as sent (a file's bytes in a multipart body). */
    public final byte[] raw;
    private final HttpExchange ex;
    private final Map<String, String> path = new HashMap<>();
    private final Map<String, List<String>> fields = new HashMap<>();
    private JsonElement json;

    Req(HttpExchange ex, String base, String[] pattern, String[] segs) throws IOException {
        this.ex = ex;
        this.method = ex.getRequestMethod();
        this.base = base;
        for (int i = 0; i < pattern.length; i++) if (pattern[i].startsWith("{")) path.put(pattern[i].substring(1, pattern[i].length() - 1), decode(segs[i].replace("+", "%2B")));
        raw = ex.getRequestBody().readAllBytes();
        body = new String(raw, StandardCharsets.UTF_8);
        parse(ex.getRequestURI().getRawQuery());
        String type = header("Content-Type");
        if (type != null && type.contains("form-urlencoded") && !body.trim().startsWith("{")) parse(body);
        if (path.containsKey("n") && !Data.serves(path.get("n"))) throw Reply.error(404, "not_found", "unknown network " + path.get("n"));
    }

    private void parse(String raw) {
        if (raw == null || raw.isEmpty()) return;
        for (String kv : raw.split("&")) {
            int e = kv.indexOf('=');
            String k = decode(e < 0 ? kv : kv.substring(0, e)), v = e < 0 ? "" : decode(kv.substring(e + 1));
            fields.computeIfAbsent(k, x -> new ArrayList<>()).add(v);
        }
    }

    private static String decode(String s) { return URLDecoder.decode(s, StandardCharsets.UTF_8); }

    /** A path capture, {name} in the route. */
    public String p(String name) { return path.get(name); }

    /** A query or form field; null when absent or empty. */
    public String q(String name) {
        List<String> v = fields.get(name);
        return v == null || v.isEmpty() || v.get(0).isEmpty() || v.get(0).equals("null") ? null : v.get(0);
    }

    public List<String> qs(String name) { return fields.getOrDefault(name, List.of()); }

    public double d(String name, double def) {
        String v = q(name);
        try {
            return v == null ? def : Double.parseDouble(v);
        } catch (NumberFormatException e) {
            throw Reply.error(400, "invalid_request", name + " is not a number");
        }
    }

    public int i(String name, int def) { return (int) d(name, def); }

    public boolean flag(String name) {
        String v = q(name);
        return v != null && (v.equals("1") || v.equalsIgnoreCase("true"));
    }

    public String header(String name) { return ex.getRequestHeaders().getFirst(name); }

    /** The body as JSON (JsonNull when empty); 400 when it is not JSON. */
    public JsonElement json() {
        if (json == null) {
            try {
                json = body.trim().isEmpty() ? JsonNull.INSTANCE : new JsonParser().parse(body);
            } catch (RuntimeException e) {
                throw Reply.error(400, "invalid_request", "body is not JSON");
            }
        }
        return json;
    }

    /** The body as a JSON object, empty when there is none. */
    public JsonObject obj() {
        JsonElement j = json();
        return j.isJsonObject() ? j.getAsJsonObject() : new JsonObject();
    }

    /** The access token of the Authorization header; 401 when missing, unknown or expired. */
    public String[] token() {
        String h = header("Authorization");
        String t = h == null ? null : h.replaceFirst("(?i)^bearer\\s+", "").trim();
        String[] tok = t == null ? null : Store.tokens.get(t);
        if (tok == null || Long.parseLong(tok[2]) < Data.clock.millis()) throw Reply.error(401, "invalid_token", "missing, unknown or expired access token");
        return tok;
    }

    /** The signed-in user's e-mail; 401 for an app token. */
    public String userEmail() {
        String u = token()[0];
        if (u.isEmpty() || !Store.users.containsKey(u)) throw Reply.error(401, "invalid_token", "this needs a user token");
        return u;
    }

    public JsonObject user() { return Store.users.get(userEmail()); }

    /** The caller's position: lat/lon query, else the User-Location header "lat;lon", else null. */
    public double[] here() {
        if (q("lat") != null && q("lon") != null) return new double[] {d("lat", 0), d("lon", 0)};
        String h = header("User-Location");
        if (h != null && h.contains(";")) {
            String[] p = h.split(";");
            return new double[] {Double.parseDouble(p[0]), Double.parseDouble(p[1])};
        }
        return null;
    }
}
