// Part of a stand-in for the app's back end (the Instant* REST API), which can't be had here.
package backend;

import com.google.gson.JsonObject;
import java.util.LinkedHashMap;
import java.util.Map;

/** An answer with a status other than 200, or with headers; thrown, it ends the request. */
public final class Reply extends RuntimeException {
    private static final long serialVersionUID = 1L;
    final int status;
    final Object body;
    final Map<String, String> headers = new LinkedHashMap<>();

    public Reply(int status, Object body) {
        super(null, null, false, false);
        this.status = status;
        this.body = body;
    }

    public Reply header(String name, String value) {
        headers.put(name, value);
        return this;
    }

    /** The OAuth-style error body: {"error", "error_description", "code"}. */
    public static Reply error(int status, String error, String description) {
        JsonObject o = new JsonObject();
        o.addProperty("error", error);
        o.addProperty("error_description", description);
        o.addProperty("code", status);
        return new Reply(status, o);
    }
}
