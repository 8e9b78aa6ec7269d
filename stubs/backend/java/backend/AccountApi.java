// Part of a stand-in for the app's back end (the Instant* REST API), which can't be had here.
// Account pieces of UserService (InstantUser/v1/): validation codes sent by e-mail or SMS, communities (joined and left),
// loyalty points, the wallet and its transactions (a transfer to the bank needs a validated identity document).
package backend;

import static backend.Data.*;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import java.util.List;

public final class AccountApi {
    static void register() {
        BackendServer.on("PUT", "user:emails/{to}", r -> send(r.p("to")));
        BackendServer.on("POST", "user:emails/{to}/validate", r -> check(r.p("to"), r.q("code")));
        BackendServer.on("PUT", "user:phones/{to}", r -> send(r.p("to")));
        BackendServer.on("POST", "user:phones/{to}/validate", r -> check(r.p("to"), r.q("code")));
        BackendServer.on("GET", "user:communities", r -> {
            JsonArray a = new JsonArray();
            for (JsonObject c : list("communities")) a.add(copy(c, "code"));
            return a;
        });
        BackendServer.on("GET", "user:communities/{id}", r -> copy(community(r.p("id")), "code"));
        BackendServer.on("POST", "user:communities/{id}/check_code", r -> {
            boolean valid = opens(community(r.p("id")), s(r.obj(), "code"));
            return obj("valid", valid, "message", valid ? "" : "wrong code");
        });
        BackendServer.on("POST", "user:communities/{id}/send_code", r -> {
            JsonObject c = community(r.p("id"));
            String to = s(r.obj(), "email");
            if (to.isEmpty()) throw Reply.error(400, "invalid_request", "no address");
            Store.list("", "communityCodes").add(obj("to", to.toLowerCase(), "community", s(c, "id"), "code", s(c, "code"), "date", iso(now())));
            return null;
        });
        // joining (with the code of a community that is not open) and leaving are kept on the user, as communityId
        BackendServer.on("PUT", "user:users/{email}/community/{id}", r -> {
            JsonObject u = mine(r), c = community(r.p("id"));
            if (!opens(c, s(r.obj(), "code"))) throw Reply.error(400, "invalid_code", "wrong code");
            u.addProperty("communityId", s(c, "id"));
            return null;
        });
        BackendServer.on("DELETE", "user:users/{email}/community/{id}", r -> {
            JsonObject u = mine(r);
            if (!s(u, "communityId").equals(r.p("id"))) throw Reply.error(404, "not_found", "not a member of " + r.p("id"));
            u.remove("communityId");
            return null;
        });
        BackendServer.on("GET", "user:users/{email}/points", r -> obj("points", (int) num(UserApi.byId(r.p("email")), "points")));
        BackendServer.on("GET", "user:users/{email}/wallets", r -> wallet(mine(r)));
        BackendServer.on("PUT", "user:users/{email}/wallets", r -> {
            JsonObject u = mine(r);
            u.addProperty("hasWallet", true);
            return wallet(u);
        });
        BackendServer.on("POST", "user:users/{email}/wallets", r -> {
            JsonObject u = mine(r);
            wallet(u);
            int amount = r.obj().has("amount") ? r.obj().get("amount").getAsInt() : 0;
            if (amount <= 0) throw Reply.error(400, "invalid_request", "an amount is needed");
            u.addProperty("walletAmount", (int) num(u, "walletAmount") + amount);
            Store.list(s(u, "email"), "transactions").add(obj("id", Store.id("TR"), "label", "Top-up " + amount / 100 + " EUR", "amount", amount, "date", iso(now())));
            return obj("redirectUrl", Data.base + "files/payment.html");
        });
        BackendServer.on("POST", "user:users/{email}/wallets/transfer", r -> {
            JsonObject u = mine(r);
            int amount = (int) num(wallet(u), "amount");
            // refused until the identity document is validated: code ANY (none sent), IN_VALIDATION (pending) or REFUSED
            String kyc = AccountDocumentApi.status(u);
            if (!kyc.equals("VALIDATED")) throw invalid(kyc.equals("PENDING") ? "IN_VALIDATION" : kyc, "the identity document is not validated");
            if (amount <= 0) throw Reply.error(400, "invalid_request", "nothing to transfer");
            u.addProperty("walletAmount", 0);
            Store.list(s(u, "email"), "transactions").add(obj("id", Store.id("TR"), "label", "Transfer to the bank", "amount", -amount, "date", iso(now())));
            return null;
        });
        BackendServer.on("GET", "user:users/{email}/transactions", r -> Store.list(s(mine(r), "email"), "transactions"));
    }

    /**
     * POST users/{e}/password_reset. Without a token it asks for a reset: the e-mail would carry a
     * link with a new token (resetTokenOf). With {token, password} it sets the new password: 400
     * with code PASSWORD_RESET_TOKEN_INVALID or PASSWORD_INVALID (under 6 characters).
     */
    static Object resetPassword(JsonObject u, JsonObject b) {
        if (!b.has("token")) {
            u.addProperty("passwordResetAsked", iso(now()));
            u.addProperty("passwordResetToken", Store.id("RESET"));
            return null;
        }
        if (!s(b, "token").equals(s(u, "passwordResetToken"))) throw invalid("PASSWORD_RESET_TOKEN_INVALID", "unknown or used reset token");
        if (s(b, "password").length() < 6) throw invalid("PASSWORD_INVALID", "the password needs 6 characters");
        u.addProperty("password", s(b, "password"));
        u.remove("passwordResetToken");
        return null;
    }

    /** The token of the reset link last sent to this user, or null. */
    public static String resetTokenOf(String email) {
        JsonObject u = Store.users.get(email.toLowerCase());
        return u == null || !u.has("passwordResetToken") ? null : s(u, "passwordResetToken");
    }

    /** The link of the reset e-mail last sent to this user (the app's taneo://password_reset), or null. */
    public static String resetLinkOf(String email) {
        String token = resetTokenOf(email);
        return token == null ? null : "taneo://password_reset?email=" + java.net.URLEncoder.encode(email, java.nio.charset.StandardCharsets.UTF_8) + "&token=" + token;
    }

    private static Reply invalid(String code, String description) {
        return new Reply(400, obj("error", "invalid_request", "error_description", description, "code", code));
    }

    /**
     * The code that an e-mail or SMS to this address would carry: six digits derived from the address.
     */
    public static String codeFor(String address) {
        return String.format("%06d", Math.floorMod(address.toLowerCase().hashCode(), 1000000));
    }

    private static Object send(String to) {
        if (to == null || to.isEmpty()) throw Reply.error(400, "invalid_request", "no address");
        Store.list("", "sentCodes").add(obj("to", to.toLowerCase(), "code", codeFor(to), "date", iso(now())));
        return null;
    }

    private static Object check(String to, String code) {
        boolean sent = false;
        for (JsonObject x : Store.list("", "sentCodes").toArray(new JsonObject[0])) sent |= s(x, "to").equals(to.toLowerCase());
        if (!sent) throw Reply.error(404, "not_found", "no code sent to " + to);
        if (!codeFor(to).equals(code)) throw Reply.error(400, "invalid_code", "wrong code");
        return null;
    }

    /** A community of the data; 404 for another id. */
    private static JsonObject community(String id) {
        JsonObject c = find("communities", id);
        if (c == null) throw Reply.error(404, "not_found", "no community " + id);
        return c;
    }

    /** Whether this code gives access to the community: any code to an open one, else its own. */
    private static boolean opens(JsonObject c, String code) {
        return c.get("open").getAsBoolean() || s(c, "code").equals(code);
    }

    /** The signed-in user, when the path names them (403 otherwise). */
    private static JsonObject mine(Req r) {
        JsonObject u = UserApi.byId(r.p("email"));
        if (!s(u, "email").equals(r.userEmail())) throw Reply.error(403, "forbidden", "not your account");
        return u;
    }

    /** The user's wallet in cents; 404 until it is created. */
    private static JsonObject wallet(JsonObject u) {
        if (!u.has("hasWallet") || !u.get("hasWallet").getAsBoolean()) throw Reply.error(404, "not_found", "no wallet");
        int amount = (int) num(u, "walletAmount");
        List<JsonObject> transactions = Store.list(s(u, "email"), "transactions");
        return obj("amount", amount, "freeAmount", 0, "currency", "EUR", "transactions", transactions.size());
    }
}
