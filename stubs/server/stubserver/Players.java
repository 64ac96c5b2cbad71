/*
 * Stand-in server part: players, prices, graphs and market, the home screen's lists, TOTW,
 * compare, votes and the higher-or-lower game.
 */
package stubserver;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import stubserver.Data.Card;
import stubserver.Data.Rec;
import stubserver.Data.User;

import static stubserver.Routes.card;
import static stubserver.Routes.cardParam;
import static stubserver.Routes.cards;
import static stubserver.Routes.d;
import static stubserver.Routes.entries;
import static stubserver.Routes.fail;
import static stubserver.Routes.ok;
import static stubserver.Routes.on;
import static stubserver.Routes.onPattern;
import static stubserver.Routes.page;
import static stubserver.Routes.priceEntries;
import static stubserver.Routes.top;
import static stubserver.Routes.user;
import static stubserver.StubServer.Json.list;
import static stubserver.StubServer.Json.obj;

final class Players {

    private Players() {
    }

    static List<Card> versions(Card c) {
        List<Card> out = new ArrayList<>();
        out.add(c);
        for (Card k : d().cards) if (k.playerId.equals(c.playerId) && k != c) out.add(k);
        return out;
    }

    static List<Card> totw() {
        List<Card> l = new ArrayList<>();
        for (Card c : d().cards) if ("3".equals(c.rareType)) l.add(c);
        l.sort(Comparator.comparingInt((Card c) -> c.rating).reversed());
        return l;
    }

    static void register() {
        Routes.H info = (r, m) -> {
            Card c = cardParam(r);
            if (c == null) return obj("success", false, "players", list(), "items", list(), "error", "player_not_found");
            List<Object> all = cards(r, versions(c));
            List<Object> ratings = new ArrayList<>();
            for (Card k : versions(c)) ratings.add(k.rating);
            return obj("success", true, "players", all, "items", all, "data", all.get(0), "ratings", ratings);
        };
        on("fetchPlayerInformation", info);
        on("fetchPlayerInformationMinimal", info);

        Routes.H filtered = (r, m) -> {
            List<Card> all = Routes.search(r);
            if (r.path.contains("Evo")) all.removeIf(c -> { for (Data.Evo e : d().evos) if (d().eligible(e, c)) return false; return true; });
            List<Object> l = cards(r, page(r, all, 20));
            return obj("success", true, "data", l, "players", l, "count", all.size(), "total_count", all.size(),
                    "page", r.i(1, "page"), "totalPages", (all.size() + 19) / 20);
        };
        on("getFilteredPlayers", filtered);
        on("getFilteredEvoPlayers", filtered);
        on("getPlayersPr", (r, m) -> obj("items", cards(r, page(r, Routes.search(r), 20))));
        on("getPlayerStats", (r, m) -> {
            Card c = cardParam(r);
            if (c == null) c = Routes.search(r).stream().findFirst().orElse(null);
            return c == null ? fail("player_not_found") : obj("success", true, "json", card(r, c), "data", card(r, c));
        });
        on("getCardVersions", (r, m) -> {
            Card c = cardParam(r);
            return c == null ? fail("player_not_found") : ok(cards(r, versions(c)));
        });
        on("getPlayerCardData", (r, m) -> {
            Card c = cardParam(r);
            if (c == null) {
                String n = r.p("name", "playername");
                if (n != null) for (Card k : d().cards) if (k.name().equalsIgnoreCase(n)) { c = k; break; }
            }
            return c == null ? fail("player_not_found") : obj("success", true, "status", "success", "data", obj("recordHolder", card(r, c)));
        });
        onPattern("playerCardSiteRatings/(.+)", (r, m) -> {
            Card c = d().card(m.group(1));
            if (c == null) return fail("player_not_found");
            List<Object> rs = list(obj("name", "Attack", "value", (c.sho + c.pac) / 2), obj("name", "Build-up", "value", (c.pas + c.dri) / 2),
                    obj("name", "Defence", "value", (c.def + c.phy) / 2), obj("name", "Overall", "value", c.rating));
            return obj("data", obj("ratings", rs), "stats", rs);
        });

        // Search by name or by ids (a comma list), and the cards that link with a squad's clubs, leagues or nations.
        on("searchPlayers", (r, m) -> {
            String ids = r.p("id", "ids");
            List<Card> l = new ArrayList<>();
            if (ids != null) for (String id : ids.split(",")) { if (d().card(id) != null) l.add(d().card(id)); }
            else l = Routes.search(r);
            return obj("success", true, "data", cards(r, page(r, l, 20)));
        });
        on("getChemistryPlayers", (r, m) -> {
            String clubs = "," + r.p("", new String[]{"clubs"}) + ",", leagues = "," + r.p("", new String[]{"leagues"}) + ",";
            String nations = "," + r.p("", new String[]{"nations"}) + ",", ids = "," + r.p("", new String[]{"ids"}) + ",", pos = r.p("position");
            List<Card> l = new ArrayList<>();
            for (Card c : d().cards) {
                if (ids.contains("," + c.id + ",") || pos != null && !c.position.equals(pos) && !("," + c.altPositions + ",").contains("," + pos + ",")) continue;
                if (clubs.contains("," + c.clubId + ",") || leagues.contains("," + c.leagueId + ",") || nations.contains("," + c.nationId + ",")) l.add(c);
            }
            l.sort(Routes.order(r.p("order"), r.platform()));
            return obj("success", true, "players", cards(r, page(r, l, 20)), "page", r.i(1, "page"), "total_count", l.size());
        });
        on("getPlayerPrices", (r, m) -> {
            Card c = cardParam(r);
            if (c == null) return fail("player_not_found");
            long p = Data.platformPrice(c.price, r.platform());
            return obj("success", true, "data", list(obj("priceRange", Math.max(150, p / 20) + " - " + p * 20, "lcPrice", String.valueOf(p),
                    "updatedOn", String.valueOf(System.currentTimeMillis() / 1000 - 600))));
        });

        // Graphs and sales: a price history per card and platform.
        on("fetchDailyGraphInformation", (r, m) -> graph(r, 30, 86400000L, false));
        on("fetchHourlyGraphInformation", (r, m) -> graph(r, 24, 3600000L, true));
        on("fetchHourlyGraphRangeInformation", (r, m) -> graph(r, Math.max(2, r.i(72, "range", "hours")), 3600000L, true));
        on("fetchDailySalesGraphInformation", (r, m) -> {
            Card c = cardParam(r);
            return c == null ? fail("player_not_found") : obj("history", priceEntries(d().history(c, r.platform(), 14, 86400000L), false));
        });
        Routes.H sales = (r, m) -> {
            Card c = cardParam(r);
            if (c == null) return fail("player_not_found");
            List<Object> out = new ArrayList<>();
            for (long[] p : d().history(c, r.platform(), 20, 900000L)) {
                out.add(obj("price", String.valueOf(p[1]), "date", String.valueOf(p[0] / 1000), "platform", r.platform(),
                        "sold", p[1] % 3 != 0, "timestamp", p[0] / 1000));
            }
            return obj("sales", out, "data", out);
        };
        on("fetchLiveSalesGraphInformation", sales);
        on("getPlayerSales", sales);
        on("getPlayersLowestPrices", (r, m) -> {
            List<Object> out = new ArrayList<>();
            String ids = r.p("ids", "players", "playerIds", "id", "ID");
            for (String id : ids == null ? new String[0] : ids.split(",")) {
                Card c = d().card(id);
                if (c == null) continue;
                out.add(obj("id", c.id, "price", Data.platformPrice(c.price, r.platform()), "ps", Data.platformPrice(c.price, "ps"),
                        "xbox", Data.platformPrice(c.price, "xbox"), "pc", Data.platformPrice(c.price, "pc")));
            }
            return obj("updates", out);
        });
        on("index100", (r, m) -> {
            // The index of a market type: mean price of its cards (icons, or those rated at least the number in its
            // name, 83 when it has none), today against yesterday.
            String type = r.p("100", new String[]{"type", "market", "name", "index"});
            boolean icons = type.toLowerCase().contains("icon");
            int min = type.replaceAll("\\D", "").isEmpty() ? 83 : Math.min(99, Integer.parseInt(type.replaceAll("\\D", "").substring(0, Math.min(2, type.replaceAll("\\D", "").length()))));
            long now = 0, before = 0;
            int n = 0;
            for (Card c : d().cards) {
                if (icons ? !"12".equals(c.rareType) : c.rating < min) continue;
                List<long[]> h = d().history(c, r.platform(), 2, 86400000L);
                before += h.get(0)[1];
                now += h.get(1)[1];
                n++;
            }
            long v = n == 0 ? 0 : now / n, b = n == 0 ? 0 : before / n;
            double pct = b == 0 ? 0 : (v - b) * 100.0 / b;
            return obj("data", obj("value", String.valueOf(v), "change", String.valueOf(v - b),
                    "changePercent", String.format(java.util.Locale.ENGLISH, "%.2f", pct), "trend", v >= b ? "up" : "down",
                    "name", type));
        });
        on("fetchAccelerateChemByPlayerId", (r, m) -> {
            Card c = cardParam(r);
            if (c == null) return list();
            List<Object> out = new ArrayList<>();
            String[] styles = {"Basic", "Hunter", "Engine", "Sniper", "Shadow", "Anchor"};
            for (int i = 0; i < styles.length; i++) {
                out.add(obj("id", String.valueOf(250 + i), "name", styles[i], "pac", c.pac + (i % 2 == 1 ? 4 : 1),
                        "sho", c.sho + (i == 3 ? 4 : 1), "pas", c.pas + (i == 2 ? 3 : 1), "dri", c.dri + 1,
                        "def", c.def + (i >= 4 ? 4 : 0), "phy", c.phy + (i == 5 ? 4 : 0), "accelerate", i % 2 == 1 ? "Explosive" : "Controlled"));
            }
            return out;
        });

        // Home screen lists.
        on("getPopularPlayersV2", (r, m) -> obj("success", true, "data", obj("items", entries(r, top(Routes.order("likes", "ps"), 12)))));
        on("newPlayersV2", (r, m) -> obj("success", true, "data", obj("items", entries(r, top(Routes.order("date", "ps"), 12)))));
        on("currentTOTWV2", (r, m) -> obj("success", true, "data", obj("items", entries(r, totw()))));
        on("tracker/players", (r, m) -> {
            List<Card> l = top(Comparator.comparingLong((Card c) -> -Math.abs(Routes.move(c, r.platform()))), 15);
            return obj("success", true, "data", obj("items", entries(r, l), "players", cards(r, l)));
        });
        on("tracker/upgrades", (r, m) -> {
            List<Card> l = new ArrayList<>();
            for (Card c : Routes.search(r)) if (!"0".equals(c.rareType) && !"1".equals(c.rareType)) l.add(c);
            return obj("success", true, "data", obj("players", cards(r, page(r, l, 20))));
        });
        on("getSTCCheapest", (r, m) -> {
            // Sections 1..10: the cheapest cards of each rating from 82 up.
            Map<String, Object> sections = new LinkedHashMap<>();
            for (int i = 1; i <= 10; i++) {
                int rating = 81 + i;
                List<Card> l = new ArrayList<>();
                for (Card c : d().cards) if (c.rating == rating) l.add(c);
                l.sort(Comparator.comparingLong(c -> c.price));
                sections.put("section" + i, obj("data", obj("rating", String.valueOf(rating), "title", rating + " rated",
                        "players", cards(r, l.subList(0, Math.min(5, l.size()))))));
            }
            return obj("success", true, "data", obj("data", sections));
        });
        on("fetchTOTW", (r, m) -> {
            List<Card> l = totw();
            String league = r.p("league", "leagueId");
            if (league != null) l.removeIf(c -> !c.leagueId.equals(league));
            return obj("success", true, "players", obj("resultsPlus", cards(r, l), "resultsMinus", list()), "platform", r.platform());
        });
        on("fetchTOTWPlayersPosition", (r, m) -> {
            List<Object> out = new ArrayList<>();
            List<Card> l = totw();
            for (int i = 0; i < Math.min(11, l.size()); i++) {
                out.add(obj("playerId", l.get(i).id, "position", l.get(i).position, "index", i, "squadPosition", String.valueOf(i)));
            }
            return out;
        });

        // Votes on players (likes / dislikes), once per user.
        on("playerVote", (r, m) -> {
            Card c = cardParam(r);
            if (c == null) return fail("player_not_found");
            Rec rec = voteRec("player", c.id);
            Object res = Routes.vote(rec, user(r), r.p("vote", "type", "voteType", "direction", "value"));
            c.likes = likesBase(c) + rec.up;
            c.dislikes = rec.down;
            return res;
        });

        // Compare: saved comparisons of the user.
        on("saveCompareV2", (r, m) -> {
            User u = user(r);
            if (u == null) return fail("not_logged_in");
            Rec c = d().add("compare", u.id);
            c.fields.put("name", r.p("Comparison", new String[]{"name", "title"}));
            c.fields.put("players", r.p("", new String[]{"json", "players", "data", "ids"}));
            return obj("success", true, "data", obj("result", c.id, "id", c.id));
        });
        on("getCompareInfoV2", (r, m) -> {
            String id = r.p("url", "id", "compareId", "compare_id");
            Rec c = id == null ? null : d().rec("compare", id.replaceAll(".*/", ""));
            List<Object> entries = new ArrayList<>();
            if (c != null) {
                for (String pid : c.s("players").split("[^0-9]+")) {
                    Card k = d().card(pid);
                    if (k != null) entries.add(card(r, k));
                }
            }
            return c == null ? fail("not_found") : obj("success", true, "data", obj("name", c.s("name"), "entries", entries));
        });

        // Price sets, stats and transfers the app stores for offline use.
        onPattern("fetchPriceSet/([1-4])", (r, m) -> {
            int part = Integer.parseInt(m.group(1));
            Map<String, Object> out = new LinkedHashMap<>();
            for (int i = 0; i < d().cards.size(); i++) {
                if (i % 4 != part - 1) continue;
                Card c = d().cards.get(i);
                out.put(c.id, obj("ps", Data.platformPrice(c.price, "ps"), "xbox", Data.platformPrice(c.price, "xbox"),
                        "pc", Data.platformPrice(c.price, "pc")));
            }
            return out;
        });
        on("fetchStats", (r, m) -> {
            int[] byRating = new int[100];
            for (Card c : d().cards) byRating[c.rating]++;
            Map<String, Object> out = new LinkedHashMap<>();
            for (int i = 0; i < 100; i++) if (byRating[i] > 0) out.put(String.valueOf(i), byRating[i]);
            return obj("players", d().cards.size(), "ratings", out, "updated", System.currentTimeMillis() / 1000);
        });
        on("fetchTransfers", (r, m) -> {
            List<Object> out = new ArrayList<>();
            for (Card c : top(Comparator.comparingInt((Card k) -> k.added), 10)) {
                out.add(obj("playerId", c.id, "name", c.name(), "from", d().clubName(c.clubId), "to", d().clubName(d().clubs.get((Integer.parseInt(c.playerId)) % d().clubs.size()).id),
                        "date", String.valueOf(d().today / 1000 - 86400L * c.added)));
            }
            return obj("data", out, "items", out);
        });

        // Higher or lower: a round is two cards and a stat; the answer is checked on the stored cards.
        on("games/higherLower", (r, m) -> {
            if ("GET".equals(r.method)) {
                int seed = d().nextId.incrementAndGet();
                Card a = d().cards.get((seed * 7) % d().cards.size());
                Card b = d().cards.get((seed * 13 + 5) % d().cards.size());
                return obj("success", true, "data", obj("roundYear", r.year, "round", obj("stat", "price",
                        "firstCard", hlCard(r, a, null), "secondCard", hlCard(r, b, null))));
            }
            User u = user(r);
            if (u == null) return fail("not_logged_in");
            Card a = d().card(r.p("player1Id", "player1_id", "firstId", "player1"));
            Card b = d().card(r.p("player2Id", "player2_id", "secondId", "player2"));
            Card pick = d().card(r.p("answerCard1Id", "answer", "answerId", "selectedId", "selected"));
            if (a == null || b == null) return fail("round_not_found");
            if (pick == null) pick = a;
            Card other = pick == a ? b : a;
            boolean right = pick.price >= other.price;
            if (right) u.points += 10;
            return obj("success", true, "data", obj("roundYear", r.year, "score", u.points,
                    "selectedResult", obj("card", hlCard(r, pick, right)), "otherResult", obj("card", hlCard(r, other, !right))));
        });
    }

    private static Map<String, Object> hlCard(Req r, Card c, Boolean correct) {
        return obj("player", card(r, c), "details", obj("stat", "price", "value", String.valueOf(Data.platformPrice(c.price, r.platform()))),
                "correctness", correct == null ? null : correct ? 1 : 0);
    }

    private static final Map<String, Integer> LIKES = new java.util.concurrent.ConcurrentHashMap<>();

    private static int likesBase(Card c) {
        return LIKES.computeIfAbsent(c.id, k -> c.likes);
    }

    static Rec voteRec(String kind, String id) {
        Rec rec = d().rec(kind + "-votes", id);
        if (rec == null) {
            rec = new Rec(id, kind + "-votes", null);
            d().recs.add(rec);
        }
        return rec;
    }

    private static Object graph(Req r, int points, long step, boolean hourly) {
        Card c = cardParam(r);
        if (c == null) return fail("player_not_found");
        List<Object> e = priceEntries(d().history(c, r.platform(), points, step), hourly);
        return obj("entries", e, "prices", e, "data", e);
    }
}
