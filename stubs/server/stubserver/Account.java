/*
 * Stand-in server part: login, consent, account settings, avatar, profile with the premium flag,
 * purchase checks (always refused: the store's purchases are never paid here), club import, price
 * alerts and achievements.
 */
package stubserver;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import stubserver.Data.Card;
import stubserver.Data.Rec;
import stubserver.Data.User;

import static stubserver.Routes.card;
import static stubserver.Routes.cards;
import static stubserver.Routes.d;
import static stubserver.Routes.fail;
import static stubserver.Routes.ok;
import static stubserver.Routes.on;
import static stubserver.Routes.onPattern;
import static stubserver.Routes.page;
import static stubserver.Routes.user;
import static stubserver.StubServer.Json.list;
import static stubserver.StubServer.Json.obj;

final class Account {

    private Account() {
    }

    static Object login(User u, Req r) {
        if (u == null) return obj("success", false, "error", "invalid_credentials", "message", "invalid_credentials");
        return obj("success", true, "user", Shapes.user(u, r.year), "token", u.token, "data", Shapes.user(u, r.year));
    }

    static Map<String, Object> profile(User u, Req r) {
        Map<String, Object> p = Shapes.user(u, r.year);
        List<Object> badges = new ArrayList<>();
        if (u.premium) badges.add(obj("name", "Premium", "icon", Shapes.img("/design/img/badges/premium.png")));
        if (u.level >= 10) badges.add(obj("name", "Veteran", "icon", Shapes.img("/design/img/badges/veteran.png")));
        p.put("items", badges);
        p.put("eaGuid", u.eaConnected ? "ea-" + u.id : null);
        p.put("eaName", u.eaConnected ? u.username + "_EA" : null);
        p.put("eaStatus", u.eaConnected ? "connected" : "disconnected");
        p.put("squads", d().recs("squad", u.id).size());
        return p;
    }

    /** Owner of price alerts: the push subscription id the app sends, else the user. */
    static String alertOwner(Req r) {
        String s = r.p("subscriptionId", "subscription_id", "subscription", "auth", "onesignal_id");
        if (s != null) return s;
        User u = user(r);
        return u == null ? "anonymous" : u.id;
    }

    static void register() {
        on("login", (r, m) -> {
            String name = r.p("username", "email", "user"), pass = r.p("password", "pass");
            User u = name == null ? null : d().user(name);
            if (u == null && name != null) for (User k : d().users) if (k.email.equalsIgnoreCase(name)) u = k;
            return login(u != null && u.password.equals(pass) ? u : null, r);
        });
        on("ea/login", (r, m) -> {
            // The EA sign-in stand-in hands back a code naming the account it signed in.
            String code = r.p("loginCode", "code");
            String verifier = r.p("loginVerifier", "verifier", "codeVerifier");
            if (code == null || verifier == null) return login(null, r);
            User u = d().user(code.replaceFirst("^ea-", ""));
            if (u == null) u = d().users.get(0);
            u.eaConnected = true;
            return login(u, r);
        });
        on("checkConsentUpdateRequired", (r, m) -> {
            User u = user(r);
            if (u == null) return fail("not_logged_in");
            boolean required = !u.consent;
            return obj("success", true, "updateRequired", required, "required", required, "tosVersion", 2, "data", obj("updateRequired", required));
        });
        on("ea/consent", (r, m) -> {
            User u = user(r);
            if (u == null) return obj("success", false, "error", "not_logged_in");
            u.consent = true;
            u.tosVersion = r.i(u.tosVersion, "tosVersion");
            return obj("success", true, "error", null, "data", obj("tosVersion", u.tosVersion, "marketing", r.p("marketing")));
        });
        on("confirmConsentUpdate", (r, m) -> {
            User u = user(r);
            if (u == null) return fail("not_logged_in");
            u.consent = true;
            return obj("success", true);
        });
        on("ea/revoke-connection", (r, m) -> {
            User u = user(r);
            if (u == null) return fail("not_logged_in");
            u.eaConnected = false;
            return obj("success", true);
        });
        // Purchases: the store stand-in never has a paid purchase, so nothing links.
        on("playstore/linkPurchase", (r, m) -> obj("success", false, "linked", false, "alreadyLinked", false, "existingUsername", null,
                "error", "purchase_not_verified"));
        on("playstore/checkPurchase", (r, m) -> obj("success", false, "linked", false, "username", null, "error", "purchase_not_verified"));
        on("app-to-web-login-token", (r, m) -> {
            User u = user(r);
            if (u == null) return fail("not_logged_in");
            return obj("success", true, "token", "web-" + u.token + "-" + System.currentTimeMillis() / 60000, "data", obj("token", "web-" + u.token));
        });
        on("getAccountSettings", (r, m) -> {
            User u = user(r);
            if (u == null) return fail("not_logged_in");
            return obj("success", true, "value", u.personalizedAds, "personalizedAdvertisingAllowed", u.personalizedAds, "data", profile(u, r));
        });
        on("updateAccountSettings", (r, m) -> {
            User u = user(r);
            if (u == null) return fail("not_logged_in");
            String v = r.p("personalizedAdvertisingAllowed");
            if (v != null) u.personalizedAds = v.equals("true") || v.equals("1");
            return obj("success", true, "personalizedAdvertisingAllowed", u.personalizedAds);
        });
        on("deleteUseRequest", (r, m) -> {
            User u = user(r);
            if (u == null) return fail("not_logged_in");
            Rec req = d().add("deleteRequest", u.id);
            return obj("success", true, "data", obj("requestId", req.id, "news", list(), "trackers", list()));
        });
        on("updateUserAvatarV2", (r, m) -> {
            User u = user(r);
            if (u == null) return fail("not_logged_in");
            Card c = d().card(r.p("playerCardId"));
            if (c != null) u.avatarCardId = c.id;
            return obj("success", c != null, "data", Shapes.user(u, r.year), "avatar", Shapes.user(u, r.year).get("avatar"));
        });
        onPattern("getUserProfile/(.+)", (r, m) -> {
            User u = d().user(m.group(1));
            if (u == null) return fail("user_not_found");
            return obj("success", true, "data", profile(u, r));
        });

        // Club import: the user's club is a list of card ids it holds.
        on("club-import/status", (r, m) -> {
            User u = user(r);
            if (u == null) return fail("not_logged_in");
            return obj("success", true, "data", obj("refreshDelay", 60, "status", u.club.isEmpty() ? "empty" : "imported",
                    "players", u.club.size(), "eaConnected", u.eaConnected));
        });
        on("club-import/submit", (r, m) -> {
            User u = user(r);
            if (u == null) return fail("not_logged_in");
            String ids = r.p("cards", "ids", "players", "items");
            if (ids != null) for (String id : ids.split("[^0-9]+")) if (d().card(id) != null && !u.club.contains(id)) u.club.add(id);
            return obj("success", true, "data", obj("refreshDelay", 60, "status", "imported", "players", u.club.size()));
        });
        onPattern("users/([^/]+)/club", (r, m) -> {
            User u = user(r);
            if (u == null) u = d().user(m.group(1));
            if (u == null) return fail("user_not_found");
            long value = 0;
            for (String id : u.club) value += d().card(id).price;
            return obj("success", true, "data", obj("username", u.username, "players", u.club.size(), "value", String.valueOf(value)));
        });
        onPattern("users/([^/]+)/club/players", (r, m) -> {
            User u = user(r);
            if (u == null) u = d().user(m.group(1));
            if (u == null) return fail("user_not_found");
            List<Card> mine = new ArrayList<>();
            java.util.Set<String> ids = new java.util.HashSet<>(u.club);
            for (Card c : Routes.search(r)) if (ids.contains(c.id)) mine.add(c);
            List<Object> l = cards(r, page(r, mine, 20));
            return obj("success", true, "data", obj("players", l, "total", mine.size()));
        });
        onPattern("users/([^/]+)/club/insights", (r, m) -> {
            User u = user(r);
            if (u == null) u = d().user(m.group(1));
            if (u == null) return fail("user_not_found");
            java.util.Map<String, Integer> byLeague = new java.util.LinkedHashMap<>();
            for (String id : u.club) byLeague.merge(Data.leagueName(d().card(id).leagueId), 1, Integer::sum);
            List<Object> groups = new ArrayList<>();
            byLeague.forEach((k, v) -> groups.add(obj("name", k, "count", v)));
            return obj("success", true, "data", obj("groups", groups));
        });
        on("claimAchievementToken", (r, m) -> {
            User u = user(r);
            if (u == null) return fail("not_logged_in");
            int n = r.i(0, "number");
            u.points += 5 * n;
            return obj("success", true, "checks", n, "checkString", r.p("checkString"), "points", u.points);
        });

        // Price alerts, kept per push subscription.
        on("notifications/getPlayers", (r, m) -> {
            List<Object> out = new ArrayList<>();
            for (Rec a : d().recs("alert-player", alertOwner(r))) {
                Card c = d().card(a.s("playerId"));
                out.add(obj("id", a.id, "playerId", a.s("playerId"), "price", a.s("price"), "term", a.s("term"),
                        "platform", a.s("platform"), "player", c == null ? null : card(r, c)));
            }
            return obj("success", true, "players", out, "data", out);
        });
        on("notifications/getMarkets", (r, m) -> {
            List<Object> out = new ArrayList<>();
            for (Rec a : d().recs("alert-market", alertOwner(r))) {
                out.add(obj("id", a.id, "aid", a.id, "marketId", a.s("marketId"), "index", obj("name", a.s("index")),
                        "percent", a.s("percent"), "term", a.s("term"), "platform", a.s("platform")));
            }
            return obj("success", true, "markets", out, "data", out);
        });
        on("notifications/getSbcs", (r, m) -> {
            List<Object> sets = new ArrayList<>(), chs = new ArrayList<>();
            for (Rec a : d().recs("alert-sbc", alertOwner(r))) {
                Map<String, Object> n = obj("id", a.id, "setId", a.s("setId"), "challengeId", a.s("challengeId"), "option", a.s("option"),
                        "type", a.s("type"), "platform", a.s("platform"));
                ("set".equals(a.s("type")) ? sets : chs).add(n);
            }
            return obj("success", true, "data", obj("setNotifications", sets, "challengeNotifications", chs), "token", alertOwner(r));
        });
        on("notifications/playerPriceAlert", (r, m) -> addAlert(r, "alert-player", new String[][]{{"playerId", "playerId", "player_id", "id", "resource_id"},
                {"price", "price", "value"}, {"term", "term", "direction", "type"}}));
        on("notifications/marketPriceAlert", (r, m) -> addAlert(r, "alert-market", new String[][]{{"marketId", "marketId", "market_id", "id"},
                {"index", "index", "indexId", "index_id"}, {"percent", "percent", "value"}, {"term", "term", "direction"}}));
        on("notifications/sbcPriceAlert", (r, m) -> addAlert(r, "alert-sbc", new String[][]{{"setId", "setId", "set_id", "id"},
                {"challengeId", "challengeId", "challenge_id"}, {"option", "option", "price"}, {"type", "type", "kind"}}));
        on("notifications/removePlayerPriceAlert", (r, m) -> removeAlert(r, "alert-player", "playerId"));
        on("notifications/removeMarketPriceAlert", (r, m) -> removeAlert(r, "alert-market", "marketId"));
        on("notifications/removeSbcPriceAlert", (r, m) -> removeAlert(r, "alert-sbc", "setId"));
    }

    private static Object addAlert(Req r, String kind, String[][] fields) {
        String owner = alertOwner(r);
        String key = r.p(java.util.Arrays.copyOfRange(fields[0], 1, fields[0].length));
        if (key == null) return fail("missing_id");
        Rec a = null;
        for (Rec k : d().recs(kind, owner)) if (key.equals(k.s(fields[0][0]))) a = k;
        if (a == null) a = d().add(kind, owner);
        for (String[] f : fields) {
            String v = r.p(java.util.Arrays.copyOfRange(f, 1, f.length));
            if (v != null) a.fields.put(f[0], v);
        }
        a.fields.put("platform", r.platform());
        return obj("success", true, "id", a.id, "data", obj("id", a.id));
    }

    private static Object removeAlert(Req r, String kind, String keyField) {
        String id = r.p("id", keyField, "player_id", "market_id", "set_id", "alertId");
        boolean removed = false;
        for (Rec a : d().recs(kind, alertOwner(r))) {
            if (a.id.equals(id) || (id != null && id.equals(a.s(keyField)))) removed |= d().recs.remove(a);
        }
        return obj("success", removed, "data", removed ? "removed" : "not_found");
    }
}
