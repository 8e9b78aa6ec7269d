// Part of a stand-in for the app's back end (the Instant* REST API), which can't be had here.
// The network and what the start shows: GetNetwork, subNetworks, banners, launchNews, useful links, contacts.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import java.time.ZonedDateTime;
import java.util.Base64;
import java.util.List;

final class NetworkApi {
    /** A 1x1 PNG for the logos and pictures that the data names under {base}files/. */
    private static final byte[] PNG = Base64.getDecoder().decode("iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNk+M9QDwADhgGAWjR9awAAAABJRU5ErkJggg==");

    static void register() {
        BackendServer.on("GET", "v1:GetNetwork", NetworkApi::network);
        BackendServer.on("GET", "core:networks/{n}/subNetworks", r -> Data.obj("subNetworks", subNetworks()));
        BackendServer.on("GET", "core:networks/{n}/banners", NetworkApi::banners);
        BackendServer.on("GET", "core:networks/{n}/launchNews", r -> Data.obj("launchNews", dated("launchNews")));
        BackendServer.on("GET", "core:networks/{n}/usefulLinks", r -> Data.list("usefulLinks"));
        BackendServer.on("GET", "core:networks/{n}/contacts", r -> Data.list("contacts"));
        BackendServer.on("GET", "root:files/{name}", r -> r.p("name").endsWith(".html")
                ? new Reply(200, ("<html><body><h1>" + r.p("name") + "</h1></body></html>").getBytes()).header("Content-Type", "text/html")
                : new Reply(200, PNG).header("Content-Type", "image/png"));
    }

    /** GetNetwork: the network under the id of the "key" query, which it then carries (its own when absent), load dates of today. */
    static Object network(Req r) {
        JsonObject n = Data.network().deepCopy();
        ZonedDateTime load = Data.today().atStartOfDay(Data.zone).plusHours(3);
        for (String k : new String[] {"networkloaddate", "tripplannerloaddate"}) n.addProperty(k, Data.plain(load));
        n.addProperty("networkLoadDateIso8601", Data.iso(load));
        n.addProperty("tripPlannerLoadDateIso8601", Data.iso(load));
        n.addProperty("networkloadtimestamp", load.toEpochSecond());
        JsonArray a = new JsonArray();
        if (r.q("key") != null && Data.serves(r.q("key"))) n.addProperty("id", Integer.parseInt(r.q("key")));
        if (r.q("key") == null || Data.serves(r.q("key"))) a.add(n);
        return Data.obj("networks", a);
    }

    static JsonArray subNetworks() {
        JsonArray a = new JsonArray();
        for (JsonObject sn : Data.list("subNetworks")) {
            JsonObject o = sn.deepCopy();
            JsonArray lines = new JsonArray();
            for (JsonObject l : Data.list("lines")) if (Data.s(l, "subNetwork").equals(Data.s(sn, "id"))) lines.add(Data.s(l, "id"));
            o.add("lineIds", lines);
            a.add(o);
        }
        return a;
    }

    static Object banners(Req r) {
        List<JsonObject> bs = dated("banners");
        bs.sort((x, y) -> Double.compare(Data.num(x, "position"), Data.num(y, "position")));
        return Data.obj("timestamp", Data.iso(Data.now()), "banners", bs);
    }

    /** The items of a list that are valid today, with their start and end as dates. */
    static List<JsonObject> dated(String key) {
        List<JsonObject> out = new java.util.ArrayList<>();
        for (JsonObject o : Data.filter(Data.list(key), Data::current)) {
            JsonObject c = Data.copy(o, "start", "end");
            c.addProperty("startDate", Data.iso(Data.dayStart(o, "start")));
            c.addProperty("endDate", Data.iso(Data.dayStart(o, "end")));
            out.add(c);
        }
        return out;
    }
}
