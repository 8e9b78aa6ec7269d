// Part of a stand-in for the app's back end (the Instant* REST API), which can't be had here.
// Ride-sharing (drivers' ads, passengers' requests and user journeys) and on-demand (TOD) user journeys.
// Ads start from the data; what clients post is kept in memory.
package backend;

import static backend.Data.*;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.time.LocalDate;
import java.time.LocalTime;
import java.time.ZonedDateTime;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

final class RidesharingApi {
    static void register() {
        BackendServer.on("GET", "core:ads", RidesharingApi::ads);
        BackendServer.on("DELETE", "core:ads/{id}", r -> {
            JsonObject ad = ad(r.p("id"));
            if (!s(ad, "user").equals(r.userEmail())) throw Reply.error(403, "forbidden", "not your ad");
            Store.list("", "ads").remove(ad);
            return null;
        });
        BackendServer.on("GET", "core:ads/{id}/calendar", r -> calendar(ad(r.p("id"))));
        BackendServer.on("GET", "core:journeys/{id}/calendar", r -> calendar(ad(s(JourneyApi.stored(r.p("id")), "rideSharingAdId"))));
        BackendServer.on("POST", "core:ads/{id}/requests", r -> request(r, ad(r.p("id")), r.obj()));
        BackendServer.on("POST", "core:ads/{id}/manual_requests", r -> request(r, ad(r.p("id")), r.obj()));
        BackendServer.on("POST", "core:ridesharingrequests", RidesharingApi::answer);
        BackendServer.on("GET", "core:ManageRideSharingAd", RidesharingApi::manage);
        BackendServer.on("GET", "core:GetRideSharingPrice", r -> {
            JsonObject ad = ad(r.q("ridesharingadid")), a = PlaceApi.at(r.q("from")), b = PlaceApi.at(r.q("to"));
            double share = Math.min(1, dist(a, b) / Math.max(1, dist(where(s(ad, "from")), where(s(ad, "to")))));
            return obj("price", Math.round(num(ad, "price") * share), "currency", s(ad, "currency"));
        });
        BackendServer.on("GET", "core:userjourneys", r -> obj("userjourneys", journeysOf(r.userEmail(), "RIDESHARING", r.q("userjourneyid"))));
        BackendServer.on("POST", "core:userjourneys", RidesharingApi::book);
        BackendServer.on("GET", "core:UpdateRide", RidesharingApi::position);
        BackendServer.on("GET", "core:networks/{n}/userjourneys", r -> journeysOf(r.userEmail(), "TOD", null));
        BackendServer.on("POST", "core:networks/{n}/userjourneys", RidesharingApi::tod);
        BackendServer.on("PUT", "core:networks/{n}/userjourneys", RidesharingApi::tod);
        BackendServer.on("GET", "core:networks/{n}/userjourneys/history", RidesharingApi::history);
        BackendServer.on("GET", "core:networks/{n}/userjourneys/availability", r -> availability());
        BackendServer.on("GET", "core:networks/{n}/userjourneys/{id}/live", r -> live(mine(r.userEmail(), r.p("id"))));
    }

    static JsonObject ad(String id) {
        JsonObject ad = Store.find(Store.list("", "ads"), id == null ? "" : id);
        if (ad == null) throw Reply.error(404, "not_found", "no ad " + id);
        return ad;
    }

    static JsonObject address(JsonObject w) {
        return obj("origin", s(w, "id"), "id", s(w, "id"), "type", s(w, "type"), "name", s(w, "name"), "address", s(w, "name"), "city", s(w, "city"),
                "postCode", s(w, "postCode").isEmpty() ? s(w, "postalCode") : s(w, "postCode"), "lat", num(w, "lat"), "lon", num(w, "lon"), "nameWithCity", s(w, "name") + ", " + s(w, "city"));
    }

    /** A user as ads and requests show them, with a rating (its rate a whole number, as the user journeys read it). */
    static JsonObject person(String email) {
        JsonObject u = Store.users.get(email);
        long rate = u == null ? 0 : Math.round(num(u, "ratingUser"));
        return obj("id", u == null ? "" : s(u, "id"), "alias", s(u, "alias"), "name", s(u, "alias"), "imageUrl", base + "files/avatar-" + s(u, "id") + ".png",
                "phone", s(u, "phone"), "rating", obj("sum", rate * 10, "count", 10, "rate", rate));
    }

    /** The next departure of an ad (its days are 1 Monday .. 7 Sunday), from a time on. */
    static ZonedDateTime next(JsonObject ad, String key, ZonedDateTime from) {
        if (!ad.has(key)) return null;
        for (int d = 0; d < 15; d++) {
            LocalDate day = from.toLocalDate().plusDays(d);
            ZonedDateTime t = day.atTime(LocalTime.parse(s(ad, key))).atZone(zone);
            if (strs(ad, "days").contains(String.valueOf(day.getDayOfWeek().getValue())) && !t.isBefore(from)) return t;
        }
        return null;
    }

    static JsonObject step(JsonObject a, JsonObject b, ZonedDateTime t, String mode) {
        long secs = Math.round(dist(a, b) * 1.3 / JourneyApi.CAR);
        return obj("mode", mode, "from", address(a), "to", address(b), "departure", iso(t), "arrival", iso(t.plusSeconds(secs)), "earliestDeparture", iso(t),
                "latestDeparture", iso(t.plusMinutes(15)), "earliestArrival", iso(t.plusSeconds(secs)), "latestArrival", iso(t.plusSeconds(secs).plusMinutes(15)),
                "distance", Math.round(dist(a, b) * 1.3), "duration", secs, "commutetime", secs, "waittime", 0, "encodedshape", JourneyApi.line2(a, b),
                "requests", new JsonArray(), "tickets", new JsonArray());
    }

    /** An ad as AdsResponse reads it (proximity reads "driver" and a boolean "disabled"). */
    static JsonObject adJson(JsonObject ad, boolean forProximity) {
        JsonObject a = PlaceApi.at(s(ad, "from")), b = PlaceApi.at(s(ad, "to")), u = person(s(ad, "user"));
        ZonedDateTime out = next(ad, "outward", now()), back = next(ad, "return", out == null ? now() : out);
        boolean off = ad.has("disabled") && ad.get("disabled").getAsBoolean();
        long taken = Store.list("", "requests").stream().filter(x -> s(x, "adId").equals(s(ad, "id")) && s(x, "status").equals("ACCEPTED")).count();
        JsonArray cal = new JsonArray();
        for (String d : strs(ad, "days")) cal.add(obj("day", Integer.parseInt(d), "outwardminhour", s(ad, "outward"), "outwardmaxhour", LocalTime.parse(s(ad, "outward")).plusMinutes(15).toString(),
                "returnminhour", ad.has("return") ? s(ad, "return") : "", "returnmaxhour", ad.has("return") ? LocalTime.parse(s(ad, "return")).plusMinutes(15).toString() : ""));
        JsonObject o = obj("id", s(ad, "id"), "type", strs(ad, "days").size() > 1 ? "REGULAR" : "PUNCTUAL", "usertype", ad.has("usertype") ? s(ad, "usertype") : "DRIVER", "user", u, "driver", u, "from", address(a), "to", address(b),
                "distance", Math.round(dist(a, b) * 1.3), "duration", Math.round(dist(a, b) * 1.3 / JourneyApi.CAR), "walkDuration", 0,
                "departureTime", out == null ? null : iso(out), "triptype", strs(ad, "days").size() > 1 ? "REGULAR" : ad.has("return") ? "ROUNDTRIP" : "ONEWAY", "createdate", iso(today().minusDays(7).atStartOfDay(zone)),
                "outwardmindeparturedate", out == null ? null : iso(out), "outwardmaxdeparturedate", out == null ? null : iso(out.plusMinutes(15)), "calendars", cal,
                "outwardsteps", out == null ? List.of() : List.of(step(a, b, out, "RIDESHARING")), "returnsteps", back == null ? List.of() : List.of(step(b, a, back, "RIDESHARING")),
                "price", ad.get("price"), "currency", s(ad, "currency"), "paymentmodes", List.of(obj("id", "CASH")), "seats", ad.get("seats"), "availableSeats", ad.get("seats").getAsInt() - taken,
                "comment", s(ad, "comment"));
        o.add("disabled", BackendServer.GSON.toJsonTree(forProximity ? (Object) off : (Object) (off ? 1 : 0)));
        JsonObject owner = Store.users.get(s(ad, "user")); // the driver's car: his first vehicle
        if (owner != null && owner.has("vehicles") && owner.getAsJsonArray("vehicles").size() > 0) o.add("vehicle", owner.getAsJsonArray("vehicles").get(0));
        JsonObject community = find("communities", s(ad, "communityid")); // an ad kept to its driver's community
        if (community != null) o.add("community", obj("id", s(community, "id"), "name", s(community, "name")));
        return o;
    }

    /** Enabled ads leaving within a radius of a point, each with its distance, for proximity. */
    static List<JsonObject> adsNear(double lat, double lon, double radius) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject ad : Store.list("", "ads").toArray(new JsonObject[0])) {
            JsonObject a = where(s(ad, "from"));
            double m = a == null ? 1e9 : dist(lat, lon, num(a, "lat"), num(a, "lon"));
            if (m > radius || ad.has("disabled") && ad.get("disabled").getAsBoolean()) continue;
            JsonObject o = adJson(ad, true);
            o.addProperty("distance", Math.round(m));
            out.add(o);
        }
        return out;
    }

    /** GET ads: one ad (ridesharingadid), a user's ads (userid), or the enabled ads nearest to userlatlon. */
    static Object ads(Req r) {
        List<JsonObject> xs = new ArrayList<>(List.of(Store.list("", "ads").toArray(new JsonObject[0])));
        if (r.q("ridesharingadid") != null && !r.q("ridesharingadid").isEmpty()) xs = List.of(ad(r.q("ridesharingadid")));
        else if (r.q("userid") != null && !r.q("userid").equals("0")) xs = filter(xs, a -> s(UserApi.byId(r.q("userid")), "email").equals(s(a, "user")));
        else xs = filter(xs, a -> !(a.has("disabled") && a.get("disabled").getAsBoolean()));
        JsonObject at = where(r.q("userlatlon"));
        if (at != null) xs.sort(Comparator.comparingDouble(a -> dist(at, where(s(a, "from")))));
        JsonArray out = new JsonArray();
        for (JsonObject a : xs) out.add(adJson(a, false));
        return obj("timestamp", iso(now()), "adCount", out.size(), "ridesharingads", out);
    }

    static JsonArray calendar(JsonObject ad) {
        JsonArray out = new JsonArray();
        for (int d = 0; d < 14; d++) {
            ZonedDateTime day = today().plusDays(d).atStartOfDay(zone), t = next(ad, "outward", d == 0 ? now() : day);
            if (t == null || !t.toLocalDate().equals(day.toLocalDate())) continue;
            ZonedDateTime back = next(ad, "return", t);
            out.add(obj("date", t.toLocalDate().toString(), "day", t.getDayOfWeek().getValue(), "outward", iso(t), "return", back == null ? null : iso(back), "availableSeats", adJson(ad, false).get("availableSeats")));
        }
        return out;
    }

    /** POST journeys for ride-sharing: walk to an ad's start, ride with its driver, walk on (rideSharingAdId, or the ads leaving near "from"). */
    static JsonObject journeys(JsonObject b) {
        JsonObject from = where(JourneyApi.str(b, "from")), to = where(JourneyApi.str(b, "to"));
        if (from == null) throw Reply.error(400, "invalid_request", "unknown from " + JourneyApi.str(b, "from"));
        String only = JourneyApi.str(b, "rideSharingAdId");
        List<JsonObject> js = new ArrayList<>();
        for (JsonObject ad : only != null ? List.of(ad(only)) : List.of(Store.list("", "ads").toArray(new JsonObject[0]))) {
            JsonObject a = where(s(ad, "from")), z = where(s(ad, "to"));
            ZonedDateTime walkEnd = now().plusSeconds(Math.round(dist(from, a) * 1.2 / JourneyApi.WALK)), t = next(ad, "outward", walkEnd);
            if (t == null || only == null && (dist(from, a) > 1500 || to != null && dist(z, to) > 1500)) continue;
            List<JsonObject> paths = new ArrayList<>();
            long wa = Math.round(dist(from, a) * 1.2 / JourneyApi.WALK);
            if (wa > 0) paths.add(JourneyApi.path("WALK", from, a, t.minusSeconds(wa), t, dist(from, a) * 1.2, JourneyApi.line2(from, a)));
            long ride = Math.round(dist(a, z) * 1.3 / JourneyApi.CAR);
            JsonObject p = JourneyApi.path("RIDESHARING", a, z, t, t.plusSeconds(ride), dist(a, z) * 1.3, JourneyApi.line2(a, z));
            // The ad as the search matched it: where the passenger gets in and out, and the stretch ridden together.
            JsonObject matched = adJson(ad, false);
            matched.add("fromMatch", address(a));
            matched.add("toMatch", address(z));
            matched.add("stepsMatch", arr(List.of(step(a, z, t, "RIDESHARING"))));
            p.add("ridesharingads", arr(List.of(matched)));
            p.add("cost", ad.get("price"));
            paths.add(p);
            if (to != null && dist(z, to) > 1) paths.add(JourneyApi.path("WALK", z, to, t.plusSeconds(ride), t.plusSeconds(ride + Math.round(dist(z, to) * 1.2 / JourneyApi.WALK)), dist(z, to) * 1.2, JourneyApi.line2(z, to)));
            JsonObject j = JourneyApi.journey(paths, "FASTEST");
            j.addProperty("rideSharingAdId", s(ad, "id"));
            j.addProperty("ridesharingOperator", "Lagune Covoiturage");
            j.add("totalcost", ad.get("price"));
            js.add(j);
        }
        JsonObject res = JourneyApi.result(js, from, to != null ? to : js.isEmpty() ? from : where(s(ad(JourneyApi.str(js.get(0), "rideSharingAdId")), "to")));
        res.addProperty("journeyType", 1);
        return res;
    }

    /** A user journey's status from the clock (unless canceled, proposed or waiting). */
    static JsonObject withStatus(JsonObject uj) {
        if (List.of("PLANNED", "INPROGRESS", "COMPLETED").contains(s(uj, "statusstring"))) {
            ZonedDateTime now = now();
            uj.addProperty("statusstring", now.isBefore(parseTime(s(uj, "departure"))) ? "PLANNED" : now.isAfter(parseTime(s(uj, "arrival"))) ? "COMPLETED" : "INPROGRESS");
        }
        return uj;
    }

    /** In a copy of a journey: a request is "created by me" for the one who made it only, its "other user" the other side (both sides' journeys hold the same request); with ride, it holds the driver's journey. */
    static JsonObject seenBy(String user, JsonObject uj, boolean ride) {
        if (uj.has("requests"))
            for (JsonElement e : uj.getAsJsonArray("requests")) {
                JsonObject q = e.getAsJsonObject();
                boolean mine = s(q.getAsJsonObject("fromuser"), "id").equals(s(person(user), "id"));
                q.addProperty("createdbyme", mine);
                q.add("otheruser", q.get(mine ? "touser" : "fromuser"));
                if (ride) q.add("userjourney", ride(q));
            }
        return uj;
    }

    /** The driver's journey of the two a request links, a copy as he reads it (its requests hold no journey), or null. */
    static JsonObject ride(JsonObject q) {
        for (String id : List.of(s(q, "fromuserjourneyid"), s(q, "touserjourneyid"))) {
            String driver = RideSharingRequestsApi.ownerOf(id);
            JsonObject uj = driver == null ? null : Store.find(Store.list(driver, "userjourneys"), id);
            if (uj == null || !s(uj, "ridesharingtype").equals("DRIVER")) continue;
            return seenBy(driver, withStatus(uj).deepCopy(), false);
        }
        return null;
    }

    static List<JsonObject> journeysOf(String user, String mode, String id) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject uj : Store.list(user, "userjourneys").toArray(new JsonObject[0]))
            if (strs(uj, "modes").contains(mode) && (id == null || id.equals(s(uj, "id")))) out.add(seenBy(user, withStatus(uj).deepCopy(), true));
        out.sort(Comparator.comparing(x -> s(x, "departure")));
        return out;
    }

    static JsonObject mine(String user, String id) {
        JsonObject uj = Store.find(Store.list(user, "userjourneys"), id);
        if (uj == null) throw Reply.error(404, "not_found", "no user journey " + id);
        return withStatus(uj);
    }

    static JsonObject userJourney(String user, String mode, JsonObject from, JsonObject to, ZonedDateTime dep, long secs) {
        JsonObject uj = obj("id", Store.id("UJ"), "tripKind", "ONE_WAY", "statusstring", "PLANNED", "departure", iso(dep), "arrival", iso(dep.plusSeconds(secs)),
                "from", address(from), "to", address(to), "steps", List.of(step(from, to, dep, mode)), "modes", List.of(mode), "order", Store.list(user, "userjourneys").size(),
                "isReady", false, "requests", new JsonArray(), "contactPhone", s(Store.users.get(user), "phone"));
        Store.list(user, "userjourneys").add(uj);
        return uj;
    }

    /** A passenger asks to ride with an ad's driver: a request, the passenger's user journey, and a notification to the driver. */
    static JsonObject request(Req r, JsonObject ad, JsonObject b) {
        String me = r.userEmail();
        if (s(ad, "user").equals(me)) throw Reply.error(400, "invalid_request", "this is your own ad");
        JsonObject a = where(JourneyApi.str(b, "from")), z = where(JourneyApi.str(b, "to"));
        if (a == null) a = where(s(ad, "from"));
        if (z == null) z = where(s(ad, "to"));
        ZonedDateTime t = next(ad, "outward", now());
        if (t == null) throw Reply.error(400, "invalid_request", "ad " + s(ad, "id") + " has no coming departure");
        JsonObject uj = userJourney(me, "RIDESHARING", a, z, t, Math.round(dist(a, z) * 1.3 / JourneyApi.CAR));
        JsonObject req = obj("id", Store.id("RQ"), "adId", s(ad, "id"), "status", "PENDING", "createdbyme", true, "createddatetime", iso(now()), "departuredatetime", iso(t),
                "fromuser", person(me), "touser", person(s(ad, "user")), "fromuserjourneyid", s(uj, "id"), "from", address(a), "to", address(z),
                "payment", obj("price", ad.get("price"), "currency", s(ad, "currency"), "paymentmode", obj("id", "CASH"), "refunded", false));
        Store.list("", "requests").add(req);
        // The driver's trip at that departure holds the requests made to it.
        JsonObject trip = null;
        for (JsonObject x : Store.list(s(ad, "user"), "userjourneys").toArray(new JsonObject[0]))
            if (s(x, "adId").equals(s(ad, "id")) && s(x, "departure").equals(iso(t))) trip = x;
        if (trip == null) {
            JsonObject da = where(s(ad, "from")), dz = where(s(ad, "to"));
            trip = userJourney(s(ad, "user"), "RIDESHARING", da, dz, t, Math.round(dist(da, dz) * 1.3 / JourneyApi.CAR));
            trip.addProperty("ridesharingtype", "DRIVER");
            trip.addProperty("adId", s(ad, "id"));
        }
        req.addProperty("touserjourneyid", s(trip, "id"));
        trip.getAsJsonArray("requests").add(req);
        uj.add("requests", arr(List.of(req)));
        uj.addProperty("ridesharingtype", "PASSENGER");
        uj.add("ridesharingad", adJson(ad, false));
        Store.list(s(ad, "user"), "notifications").add(obj("id", Store.id("N"), "title", "New request", "text", s(person(me), "alias") + " asks to ride with you",
                "type", "RIDESHARING", "date", iso(now()), "read", false, "requestId", s(req, "id")));
        return uj;
    }

    /** POST ridesharingrequests?action=accept|refuse|cancel|remove {id}: the driver answers, or the passenger withdraws. */
    static Object answer(Req r) {
        String me = r.userEmail(), action = r.q("action") == null ? "" : r.q("action").toLowerCase();
        JsonObject b = r.obj(), req = Store.find(Store.list("", "requests"), JourneyApi.str(b, "id") != null ? JourneyApi.str(b, "id") : String.valueOf(JourneyApi.str(b, "requestId")));
        if (req == null && (action.equals("post") || action.isEmpty()) && JourneyApi.str(b, "rideSharingAdId") != null) return request(r, ad(JourneyApi.str(b, "rideSharingAdId")), b);
        if (req == null) throw Reply.error(404, "not_found", "no ride-sharing request");
        boolean driver = s(ad(s(req, "adId")), "user").equals(me);
        String status = action.startsWith("acc") && driver ? "ACCEPTED" : action.startsWith("ref") && driver ? "REFUSED" : "CANCELED";
        if (!driver && !s(req.getAsJsonObject("fromuser"), "id").equals(s(r.user(), "id"))) throw Reply.error(403, "forbidden", "not your request");
        req.addProperty("status", status);
        req.addProperty("answereddatetime", iso(now()));
        for (JsonObject u : Store.users.values())
            for (JsonObject uj : Store.list(s(u, "email"), "userjourneys").toArray(new JsonObject[0]))
                if (s(uj, "id").equals(s(req, "fromuserjourneyid"))) {
                    uj.add("requests", arr(List.of(req)));
                    uj.addProperty("isReady", status.equals("ACCEPTED"));
                    if (!status.equals("ACCEPTED")) uj.addProperty("statusstring", "CANCELED");
                }
        return obj("id", s(req, "id"), "status", status);
    }

    /** POST userjourneys: books the ride-sharing journey(s) found by POST journeys ({journeyid}, or a list of them). */
    static Object book(Req r) {
        JsonElement b = r.json();
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : b.isJsonArray() ? b.getAsJsonArray() : arr(List.of(r.obj()))) {
            JsonObject x = e.getAsJsonObject(), j = JourneyApi.stored(JourneyApi.str(x, "journeyid") != null ? JourneyApi.str(x, "journeyid") : JourneyApi.str(x, "journeyId"));
            if (!j.has("rideSharingAdId")) throw Reply.error(400, "invalid_request", "journey " + s(j, "id") + " has no ride-sharing");
            JsonObject body = obj("from", x.has("from") ? x.get("from") : obj("id", s(JourneyApi.stop(j, 0), "id")), "to", x.has("to") ? x.get("to") : obj("id", s(JourneyApi.stop(j, 1), "id")));
            out.add(request(r, ad(s(j, "rideSharingAdId")), body));
        }
        return b.isJsonArray() ? out : out.get(0);
    }

    /** UpdateRide: the driver's position on a journey (position "lat;lon"). */
    static Object position(Req r) {
        JsonObject uj = mine(r.userEmail(), r.q("userjourneyid"));
        JsonObject w = PlaceApi.at(r.q("position"));
        uj.add("position", obj("latitude", num(w, "lat"), "longitude", num(w, "lon"), "accuracy", r.d("accuracy", 0), "speed", r.d("speed", 0), "bearing", r.d("bearing", 0),
                "dateupdate", r.q("updatedate") == null ? iso(now()) : r.q("updatedate")));
        return uj;
    }

    /** POST / PUT networks/{n}/userjourneys: on-demand trips in the TAD zone, [UserJourneyRequest] with action COMPUTE*, SCHEDULE, UPDATE or CANCEL. */
    static Object tod(Req r) {
        String me = r.userEmail();
        JsonObject line = null;
        for (JsonObject l : list("lines")) if (l.has("tod")) line = l;
        List<JsonObject> out = new ArrayList<>();
        if (!r.json().isJsonArray()) throw Reply.error(400, "invalid_request", "a list of user journeys is expected");
        for (JsonElement e : r.json().getAsJsonArray()) {
            JsonObject x = e.getAsJsonObject();
            String action = s(x, "action").isEmpty() ? "UPDATE" : s(x, "action");
            JsonObject old = JourneyApi.str(x, "journeyId") == null ? null : Store.find(Store.list(me, "userjourneys"), JourneyApi.str(x, "journeyId"));
            if (old != null && (action.equals("CANCEL") || action.startsWith("UPDATE") && !x.has("from"))) {
                if (action.equals("CANCEL")) old.addProperty("statusstring", "CANCELED");
                out.add(withStatus(old));
                continue;
            }
            JsonObject a = PlaceApi.at(JourneyApi.str(x, "from")), z = PlaceApi.at(JourneyApi.str(x, "to"));
            for (JsonObject p : new JsonObject[] {a, z})
                if (!inZone(line, p)) throw Reply.error(400, "out_of_zone", s(p, "name") + " is outside the on-demand zone");
            long secs = Math.round(dist(a, z) * 1.3 / JourneyApi.CAR) + 300;
            String arrive = JourneyApi.str(x, "arrivalDateTime");
            ZonedDateTime t = arrive != null ? parseTime(arrive).minusSeconds(secs) : parseTime(JourneyApi.str(x, "departureDateTime"));
            LocalTime first = LocalTime.parse(s(line, "first")), last = LocalTime.parse(s(line, "last"));
            if (headway(line, t.toLocalDate()) <= 0 || t.toLocalTime().isBefore(first) || t.toLocalTime().isAfter(last))
                throw Reply.error(400, "no_service", "no on-demand service at " + iso(t));
            if (old != null) Store.list(me, "userjourneys").remove(old);
            JsonObject uj = userJourney(me, "TOD", a, z, t, secs);
            uj.addProperty("statusstring", action.startsWith("COMPUTE") ? "INSESSION" : action.equals("PUT_ON_WAITINGLIST") ? "ONWAITINGLIST" : "PLANNED");
            uj.add("vehicle", obj("id", "TAD-1", "type", "MINIBUS", "brand", "Renault", "model", "Master", "plate", "LG-TAD-01", "color", "yellow", "seats", 8));
            if (x.has("passengerTypes")) uj.add("passengerTypes", x.get("passengerTypes"));
            out.add(action.startsWith("COMPUTE") ? uj : withStatus(uj));
        }
        return out;
    }

    /** An on-demand trip of the data (todTrips), booked for its user on its day at its time. */
    static void booked(JsonObject t) {
        JsonObject a = PlaceApi.at(s(t, "from")), z = PlaceApi.at(s(t, "to"));
        userJourney(s(t, "user"), "TOD", a, z, today().plusDays((long) num(t, "day")).atTime(LocalTime.parse(s(t, "time"))).atZone(zone),
                Math.round(dist(a, z) * 1.3 / JourneyApi.CAR) + 300);
    }

    static boolean inZone(JsonObject line, JsonObject p) {
        if (strs(line, "stops").contains(s(p, "id"))) return true;
        double s = 90, n = -90, w = 180, e = -180;
        for (JsonElement c : line.getAsJsonObject("tod").getAsJsonArray("zone")) {
            double lat = c.getAsJsonArray().get(0).getAsDouble(), lon = c.getAsJsonArray().get(1).getAsDouble();
            s = Math.min(s, lat);
            n = Math.max(n, lat);
            w = Math.min(w, lon);
            e = Math.max(e, lon);
        }
        return num(p, "lat") >= s && num(p, "lat") <= n && num(p, "lon") >= w && num(p, "lon") <= e;
    }

    /** Past and canceled on-demand trips, a page at a time. */
    static Object history(Req r) {
        List<JsonObject> xs = filter(journeysOf(r.userEmail(), "TOD", null), x -> List.of("COMPLETED", "CANCELED").contains(s(x, "statusstring")));
        int size = Math.max(1, r.i("nbResultsPerPage", 10)), page = Math.max(0, r.i("pageNumber", 0));
        List<JsonObject> part = xs.subList(Math.min(xs.size(), page * size), Math.min(xs.size(), page * size + size));
        return obj("data", part, "page", obj("number", page, "size", size, "totalElements", xs.size(), "totalPages", (xs.size() + size - 1) / size));
    }

    /** The next 14 days with their on-demand service hours. */
    static Object availability() {
        JsonArray out = new JsonArray();
        for (JsonObject l : list("lines"))
            if (l.has("tod"))
                for (int d = 0; d < 14; d++) {
                    LocalDate day = today().plusDays(d);
                    boolean on = headway(l, day) > 0;
                    out.add(obj("date", day.toString(), "available", on, "startTime", on ? s(l, "first") : null, "endTime", on ? s(l, "last") : null));
                }
        return out;
    }

    /** Where the on-demand vehicle is: at the start before departure, moving during the trip, at the end after. */
    static Object live(JsonObject uj) {
        ZonedDateTime dep = parseTime(s(uj, "departure")), arr = parseTime(s(uj, "arrival"));
        JsonObject a = uj.getAsJsonObject("from"), z = uj.getAsJsonObject("to");
        double f = Math.max(0, Math.min(1, (double) java.time.Duration.between(dep, now()).getSeconds() / Math.max(1, java.time.Duration.between(dep, arr).getSeconds())));
        String st = s(uj, "statusstring");
        boolean soon = java.time.Duration.between(now(), dep).toMinutes() <= 15;
        String live = st.equals("PLANNED") ? (soon ? "VEHICLE_INCOMING" : "WAITING") : st.equals("INPROGRESS") ? "ON_BOARD" : "ARRIVED";
        return obj("vehicleType", "MINIBUS", "vehicleStatus", live.equals("ARRIVED") ? "ARRIVED" : "ON_TIME", "status", live,
                "vehiclePosition", obj("latitude", num(a, "lat") + (num(z, "lat") - num(a, "lat")) * f, "longitude", num(a, "lon") + (num(z, "lon") - num(a, "lon")) * f),
                "nextRefreshTime", iso(now().plusSeconds(30)), "arrivalHour", iso(st.equals("PLANNED") ? dep : arr), "destination", obj("latitude", num(z, "lat"), "longitude", num(z, "lon")));
    }

    /**
     * ManageRideSharingAd: action C creates an ad of the signed-in driver (from, to, price, comment, communityid, and either a
     * calendar "day;outmin;outmax;retmin;retmax|..." or outmindep/retmindep), U changes one, X1 disables, X0
     * enables (ridesharingadid). Answers CreateAdResponse: the ad id, errorcode "0", and the ad.
     */
    static Object manage(Req r) {
        String me = r.userEmail(), action = r.q("action") == null ? "" : r.q("action").toUpperCase();
        JsonObject ad;
        if (action.equals("C")) {
            ad = obj("id", Store.id("AD"), "user", me, "from", s(PlaceApi.at(r.q("from")), "id"), "to", s(PlaceApi.at(r.q("to")), "id"),
                    "days", new JsonArray(), "seats", 3, "price", Math.max(0, r.i("price", 0)), "currency", "EUR", "comment", r.q("comment") == null ? "" : r.q("comment"));
            Store.list("", "ads").add(ad);
        } else {
            ad = ad(r.q("ridesharingadid"));
            if (!s(ad, "user").equals(me)) throw Reply.error(403, "forbidden", "not your ad");
        }
        if (action.equals("X1")) ad.addProperty("disabled", true);
        if (action.equals("X0")) ad.remove("disabled");
        if (r.q("price") != null && r.i("price", -1) >= 0) ad.addProperty("price", r.i("price", 0));
        if (r.q("comment") != null) ad.addProperty("comment", r.q("comment"));
        if (!r.qs("communityid").isEmpty()) ad.addProperty("communityid", r.qs("communityid").get(0)); // "": visible to all
        if (r.q("calendar") != null && !r.q("calendar").isEmpty()) {
            JsonArray days = new JsonArray();
            for (String d : r.q("calendar").split("\\|")) {
                String[] f = d.split(";");
                if (f.length < 2 || f[0].isEmpty()) continue;
                days.add(f[0]);
                ad.addProperty("outward", f[1]);
                if (f.length > 3 && !f[3].isEmpty()) ad.addProperty("return", f[3]);
            }
            ad.add("days", days);
        }
        boolean weekly = r.q("calendar") != null && !r.q("calendar").isEmpty();
        if (r.q("outmindep") != null && !weekly) {
            ZonedDateTime t = parseTime(r.q("outmindep"));
            ad.addProperty("outward", t.toLocalTime().toString());
            ad.add("days", strings(List.of(String.valueOf(t.getDayOfWeek().getValue()))));
        }
        if (r.q("retmindep") != null && !weekly) ad.addProperty("return", parseTime(r.q("retmindep")).toLocalTime().toString());
        if (r.q("roadwaypoints") != null) ad.addProperty("roadwaypoints", r.q("roadwaypoints"));
        return obj("id", s(ad, "id"), "errorcode", "0", "ridesharingad", adJson(ad, false));
    }
}
