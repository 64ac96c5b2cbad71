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

    /** A tracked card (TrackerPlayer): the player's base card against this version, with the stat it gained most. */
    static Map<String, Object> tracked(Req r, Card c) {
        Card base = c;
        for (Card k : versions(c)) if (k.rating < base.rating) base = k;
        String[] names = {"pac", "sho", "pas", "dri", "def", "phy"};
        int[] gain = {c.pac - base.pac, c.sho - base.sho, c.pas - base.pas, c.dri - base.dri, c.def - base.def, c.phy - base.phy};
        int best = 0;
        for (int i = 1; i < gain.length; i++) if (gain[i] > gain[best]) best = i;
        Map<String, Object> b = card(r, base), u = card(r, c);
        return obj("playerId", c.playerId, "id", c.id, "name", c.name(), "versionName", c.rarityName(), "baseSource", b, "upgradeSource", u,
                "basePlayer", b, "upgradedPlayer", u, "revisionName", base == c ? c.rarityName() : base.rarityName() + " -> " + c.rarityName(),
                "revisionInfo", base == c ? "" : "+" + (c.rating - base.rating) + " OVR, +" + gain[best] + " " + names[best].toUpperCase());
    }

    static List<Card> totw() {
        List<Card> l = new ArrayList<>();
        for (Card c : d().cards) if ("3".equals(c.rareType)) l.add(c);
        l.sort(Comparator.comparingInt((Card c) -> c.rating).reversed());
        return l;
    }

    /** One TOTW squad: the TOTW cards of a league, named by the league's id or name (all leagues when none). */
    static List<Card> totw(String league) {
        List<Card> l = totw();
        if (league != null) l.removeIf(c -> !c.leagueId.equals(league) && !Data.leagueName(c.leagueId).equalsIgnoreCase(league));
        return l;
    }

    /** A TOTW squad of 23: its league's TOTW cards first, then the week's others; from the 12th on, the substitutes. */
    static List<Card> totwSquad(String league) {
        List<Card> l = totw(league);
        for (Card c : totw()) if (l.size() < 23 && !l.contains(c)) l.add(c);
        return l;
    }

    static void register() {
        Routes.H info = (r, m) -> {
            Card c = cardParam(r);
            if (c == null) return obj("success", false, "players", list(), "items", list(), "error", "player_not_found");
            List<Object> all = cards(r, versions(c));
            for (Object o : all) {
                @SuppressWarnings("unchecked") Map<String, Object> p = (Map<String, Object>) o;
                List<Object> markets = marketTypes(r, d().card((String) p.get("id")));
                if (!markets.isEmpty()) p.put("marketTypes", markets);
                // The objectives that give this card (PlayerObjective), listed by its objectives sheet.
                List<Object> objectives = new ArrayList<>();
                for (Data.Objective ob : d().objectives) {
                    if (!p.get("id").equals(ob.rewardCardId)) continue;
                    Map<String, Object> shown = Shapes.objective(ob, user(r), r.year);
                    shown.put("type", "text");
                    shown.put("value", String.valueOf(ob.xp));
                    objectives.add(shown);
                }
                p.put("graphPoints", objectives);
            }
            List<Object> ratings = new ArrayList<>();
            for (Card k : versions(c)) ratings.add(k.rating);
            return obj("success", true, "players", all, "items", all, "data", all, "ratings", ratings);
        };
        on("fetchPlayerInformation", info);
        on("fetchPlayerInformationMinimal", info);

        Routes.H filtered = (r, m) -> {
            // Every year's search ("all") finds the stand-in's cards, each of its own (the current) year.
            if ("all".equals(r.year)) r.year = Routes.CURRENT_YEAR;
            List<Card> all = Routes.search(r);
            if (r.path.contains("Evo")) all.removeIf(c -> { for (Data.Evo e : d().evos) if (d().eligible(e, c)) return false; return true; });
            List<Card> shown = page(r, all, 20);
            List<Object> l = cards(r, shown);
            // An evolution player carries the path it can take (the card with its first evolution, card:evolution), which my-evolutions/add is sent.
            if (r.path.contains("Evo")) for (int i = 0; i < l.size(); i++) for (Data.Evo e : d().evos) {
                if (d().eligible(e, shown.get(i))) { ((Map<String, Object>) l.get(i)).put("evoPathId", shown.get(i).id + ":" + e.id); break; }
            }
            return obj("success", true, "data", l, "players", l, "count", all.size(), "total_count", all.size(),
                    "page", r.i(1, "page"), "totalPages", (all.size() + 19) / 20);
        };
        on("getFilteredPlayers", filtered);
        on("getFilteredEvoPlayers", filtered);
        on("getPlayersPr", (r, m) -> {
            // Price ranges: a tenth to ten times the card's price now (new) and two days ago (old), grouped by rating band.
            List<Object> out = new ArrayList<>();
            for (Card c : page(r, Routes.search(r), 20)) {
                List<long[]> h = d().history(c, r.platform(), 3, 86400000L);
                long now = h.get(h.size() - 1)[1], old = h.get(0)[1];
                String group = c.rating >= 90 ? "90+" : c.rating >= 85 ? "85-89" : c.rating >= 80 ? "80-84" : "75-79";
                out.add(obj("label", c.name(), "player", card(r, c), "minPrice", String.valueOf(now / 10), "maxPrice", String.valueOf(now * 10),
                        "oldMin", String.valueOf(old / 10), "oldMax", String.valueOf(old * 10), "newMin", String.valueOf(now / 10),
                        "newMax", String.valueOf(now * 10), "groupName", group, "priceUpdate", String.valueOf(h.get(h.size() - 1)[0] / 1000)));
            }
            return obj("items", out);
        });
        on("getPlayerStats", (r, m) -> {
            Card c = cardParam(r);
            if (c == null) c = Routes.search(r).stream().findFirst().orElse(null);
            if (c == null) return fail("player_not_found");
            // json: the card's in-game stats (PlayerStatsData) moved by how far each face stat asked for (`stats`, {"g-Pace":"85",...}) is from the card's.
            Map<String, Object> p = card(r, c);
            String[][] groups = {{"g-Pace", "acceleration", "sprintSpeed"}, {"g-Shooting", "positioning", "finishing", "shotPower", "longShots", "volleys", "penalties"},
                    {"g-Passing", "vision", "crossing", "freeKickAccuracy", "shortPassing", "longPassing", "curve"},
                    {"g-Dribbling", "agility", "balance", "reactions", "ballControl", "dribbling", "composure"},
                    {"g-Defending", "interceptions", "headingAccuracy", "marking", "standingTackle", "slidingTackle"}, {"g-Physicality", "jumping", "stamina", "strength", "aggression"}};
            int[] face = {c.pac, c.sho, c.pas, c.dri, c.def, c.phy};
            com.google.gson.JsonObject want = new com.google.gson.JsonObject();
            String st = r.p("stats");
            if (st != null && st.startsWith("{")) want = com.google.gson.JsonParser.parseString(st).getAsJsonObject();
            Map<String, Object> stats = new LinkedHashMap<>();
            List<String> line = new ArrayList<>();
            for (int g = 0; g < groups.length; g++) {
                int to = want.has(groups[g][0]) ? Integer.parseInt(want.get(groups[g][0]).getAsString()) : face[g], from = face[g];
                line.add(String.valueOf(to));
                // Acceleration and Sprint speed move with the face stat that pace() picks (a keeper's Speed, g-Defending), as his card sends them.
                if (g == 0) { to = c.pace(to, want.has("g-Defending") ? Integer.parseInt(want.get("g-Defending").getAsString()) : c.def); from = c.pace(from, c.def); }
                for (int k = 1; k < groups[g].length; k++) {
                    Object base = null;
                    for (Map.Entry<String, Object> e : p.entrySet()) if (e.getKey().equalsIgnoreCase(groups[g][k]) && !e.getKey().equals(groups[g][k])) base = e.getValue();
                    int v = base == null ? to : Integer.parseInt(String.valueOf(base)) + to - from;
                    stats.put(groups[g][k], String.valueOf(Math.max(1, Math.min(99, v))));
                }
            }
            stats.put("lineStats", String.join(",", line));
            return obj("success", true, "json", StubServer.GSON.toJson(stats), "players", list(p));
        });
        // With a card: its versions. Without (the filter's version list, PlayerItem): the card designs of the year that
        // cards carry, as {items: [{id, name, imageUrl, cardImage, cardImageUrl, groupName, generationId}]};
        // getCardVersionsStc lists the designs of cards rated 82 and up (the STC sections).
        Routes.H designs = (r, m) -> {
            Card c = cardParam(r);
            if (c != null) return ok(cards(r, versions(c)));
            boolean stc = r.path.contains("Stc");
            List<Object> items = new ArrayList<>();
            for (String[] rt : Data.RARITIES) {
                int n = 0;
                for (Card k : d().cards) if (k.rareType.equals(rt[0]) && (!stc || k.rating >= 82)) n++;
                if (n == 0) continue;
                String file = rt[0] + "_" + rt[1].toLowerCase().replace(' ', '_');
                String url = Shapes.img("/content/fifa" + r.year + "/img/cards/hd/" + file + ".png");
                items.add(obj("id", rt[0], "name", rt[1], "imageUrl", url, "cardImage", file, "cardImageUrl", url,
                        "groupName", "0".equals(rt[0]) || "1".equals(rt[0]) ? "Gold" : "Special", "generationId", r.year, "count", n));
            }
            return obj("success", true, "items", items, "data", String.valueOf(items.size()));
        };
        on("getCardVersions", designs);
        on("getCardVersionsStc", designs);
        on("getPlayerCardData", (r, m) -> {
            Card c = cardParam(r);
            if (c == null) {
                String n = r.p("name", "playername");
                if (n != null) for (Card k : d().cards) if (k.name().equalsIgnoreCase(n)) { c = k; break; }
            }
            return c == null ? fail("player_not_found") : obj("success", true, "status", "success", "data", obj("recordHolder", card(r, c), "player", card(r, c)));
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
            // The stats calculator and the avatar picker send the typed name as the id.
            if (ids == null) l = Routes.search(r);
            else if (l.isEmpty() && ids.matches(".*[^0-9,].*")) for (Card c : d().cards) if (c.name().toLowerCase().contains(ids.trim().toLowerCase())) l.add(c);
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
        on("similar", (r, m) -> {
            // Cards of the same position within three of its rating, nearest in face stats first.
            Card c = cardParam(r);
            if (c == null) return fail("player_not_found");
            List<Card> l = new ArrayList<>();
            for (Card k : d().cards) if (k != c && k.position.equals(c.position) && Math.abs(k.rating - c.rating) <= 3) l.add(k);
            l.sort(Comparator.comparingInt(k -> Math.abs(k.pac - c.pac) + Math.abs(k.sho - c.sho) + Math.abs(k.pas - c.pas)
                    + Math.abs(k.dri - c.dri) + Math.abs(k.def - c.def) + Math.abs(k.phy - c.phy)));
            return obj("success", true, "data", cards(r, l.subList(0, Math.min(10, l.size()))));
        });
        on("reviews", (r, m) -> {
            // The reviews stored for the card (nothing in the app writes one, so the list holds what the store has).
            Card c = cardParam(r);
            List<Object> out = new ArrayList<>();
            for (Rec v : d().recs("review", null)) if (c == null || c.id.equals(v.s("PID"))) out.add(review(v));
            return obj("success", true, "data", page(r, out, 5));
        });
        // A vote on a review, once per user: 1 / up counts up, -1 / down counts down.
        on("reviewVote", (r, m) -> {
            Rec v = d().rec("review", r.p("", new String[]{"id", "review_id", "reviewId"}));
            if (v == null) return obj("success", false, "message", "review_not_found", "error", "review_not_found", "data", "error");
            return Routes.vote(v, user(r), r.p("vote", "votingType", "type", "value"));
        });
        on("getPlayerPrices", (r, m) -> {
            Card c = cardParam(r);
            if (c == null) return fail("player_not_found");
            long p = Data.platformPrice(c.price, r.platform());
            return obj("success", true, "data", list(obj("id", c.id, "priceRange", Math.max(150, p / 20) + " - " + p * 20, "lcPrice", String.valueOf(p),
                    "updatedOn", String.valueOf(System.currentTimeMillis() / 1000 - 600))));
        });

        // Graphs and sales: a price history per card and platform.
        on("fetchDailyGraphInformation", (r, m) -> graph(r, 30, 86400000L, false));
        on("fetchHourlyGraphInformation", (r, m) -> graph(r, 24, 3600000L, true));
        on("fetchHourlyGraphRangeInformation", (r, m) -> graph(r, Math.max(2, r.i(72, "range", "hours")), 3600000L, true));
        on("fetchDailySalesGraphInformation", (r, m) -> {
            Card c = cardParam(r);
            if (c == null) return fail("player_not_found");
            // The daily sales graph as PriceHistoryResponse reads it: [time in ms, price] pairs, oldest first.
            List<Object> pairs = new ArrayList<>();
            for (long[] p : d().history(c, r.platform(), 14, 86400000L)) pairs.add(list(p[0], p[1]));
            return obj("history", pairs);
        });
        Routes.H sales = (r, m) -> {
            Card c = cardParam(r);
            if (c == null) return fail("player_not_found");
            List<Object> out = new ArrayList<>();
            for (long[] p : d().history(c, r.platform(), 20, 900000L)) {
                out.add(obj("price", String.valueOf(p[1]), "date", String.valueOf(p[0] / 1000), "platform", r.platform(),
                        "sold", p[1] % 3 != 0, "timestamp", p[0] / 1000,
                        "p", p[1], "b", p[1] % 3 != 0 ? p[1] : p[1] + p[1] / 20, "ud", p[0] / 1000, "s", p[1] % 3 != 0 ? "closed" : "expired"));
            }
            return obj("sales", out, "data", out);
        };
        on("fetchLiveSalesGraphInformation", (r, m) -> {
            // The live sales graph as SalesHistoryResponse reads it: "entries" (timestamp in seconds, price), oldest first.
            Map<?, ?> o = (Map<?, ?>) sales.h(r, m);
            return o.get("sales") == null ? o : obj("entries", o.get("sales"));
        });
        on("getPlayerSales", (r, m) -> {
            // The latest sales, newest first, as LatestSalesData reads them ("sales" and "data" are one list).
            Object o = sales.h(r, m);
            if (((Map<?, ?>) o).get("sales") instanceof List) java.util.Collections.reverse((List<?>) ((Map<?, ?>) o).get("sales"));
            return o;
        });
        on("getPlayersLowestPrices", (r, m) -> {
            // Two forms: "updates" (a card's price on each platform) and "players" (the card's lowest prices on the
            // platform asked, by resource_id, as the favourites list reads them).
            List<Object> out = new ArrayList<>(), players = new ArrayList<>();
            String ids = r.p("ids", "players", "playerIds", "id", "ID");
            for (String id : ids == null ? new String[0] : ids.split(",")) {
                Card c = d().card(id);
                if (c == null) continue;
                out.add(obj("id", c.id, "price", Data.platformPrice(c.price, r.platform()), "ps", Data.platformPrice(c.price, "ps"),
                        "xbox", Data.platformPrice(c.price, "xbox"), "pc", Data.platformPrice(c.price, "pc")));
                players.add(card(r, c));
            }
            return obj("updates", out, "players", players);
        });
        on("index100", (r, m) -> {
            // A market index: the mean price of its cards over the last day (hourly), against the day before.
            String type = r.p("100", new String[]{"id", "type", "market", "name", "index"});
            List<long[]> h = index(type, r.platform(), 48, 3600000L);
            long v = h.get(47)[1], b = h.get(23)[1], hi = 0, lo = Long.MAX_VALUE;
            for (long[] p : h.subList(24, 48)) { hi = Math.max(hi, p[1]); lo = Math.min(lo, p[1]); }
            String pct = String.format(java.util.Locale.ENGLISH, "%.2f", b == 0 ? 0 : (v - b) * 100.0 / b);
            return obj("data", obj("value", String.valueOf(v), "change", String.valueOf(v - b), "changePercent", pct, "trend", v >= b ? "up" : "down",
                    "name", type, "current", String.valueOf(v), "open", String.valueOf(h.get(24)[1]), "highest", String.valueOf(hi),
                    "lowest", String.valueOf(lo), "momentum", String.format(java.util.Locale.ENGLISH, "%.2f", h.get(43)[1] == 0 ? 0 : (v - h.get(43)[1]) * 100.0 / h.get(43)[1])));
        });
        on("marketGraph", (r, m) -> {
            String mode = r.p("live", new String[]{"type"});
            List<long[]> h = mode.equals("daily") ? index(r.p("index"), r.platform(), 30, 86400000L) : index(r.p("index"), r.platform(), 24, 3600000L);
            List<Object> points = new ArrayList<>();
            // Times in milliseconds, each when its value was worked out, five minutes past its hour or day (the app keeps a
            // time as a float, to about two minutes).
            for (long[] p : h) points.add(list(p[0] + 300000L, p[1]));
            return obj("success", true, "graph", obj("data", points, "name", r.p("index")));
        });
        on("player100", (r, m) -> {
            // The cards of an index, dearest first ("gainers" / "losers": by their move over the day).
            String type = r.p("100", new String[]{"type"});
            List<Card> l = indexCards(type);
            if (type.contains("gain") || type.contains("los")) l.sort(Comparator.comparingLong(c -> (type.contains("gain") ? -1 : 1) * Routes.move(c, r.platform())));
            else l.sort(Comparator.comparingLong((Card c) -> -c.price));
            List<Object> out = new ArrayList<>();
            for (Card c : l.subList(0, Math.min(100, l.size()))) out.add(mover(r, c));
            return obj("success", true, "data", obj("players", out, "platform", r.platform()));
        });
        on("topMovers", (r, m) -> {
            // The cards that moved most over the timeframe (24h, or 7d when asked), up and down.
            long step = r.p("24h", new String[]{"timeframe"}).startsWith("7") ? 7 * 86400000L : 86400000L;
            List<Card> l = new ArrayList<>(d().cards);
            java.util.function.ToLongFunction<Card> move = c -> { List<long[]> h = d().history(c, r.platform(), 2, step); return h.get(1)[1] - h.get(0)[1]; };
            l.sort(Comparator.comparingLong(move));
            List<Object> plus = new ArrayList<>(), minus = new ArrayList<>();
            for (int i = 0; i < Math.min(10, l.size()); i++) {
                if (move.applyAsLong(l.get(l.size() - 1 - i)) > 0) plus.add(mover(r, l.get(l.size() - 1 - i)));
                if (move.applyAsLong(l.get(i)) < 0) minus.add(mover(r, l.get(i)));
            }
            return obj("success", true, "data", obj("players", obj("resultsPlus", plus, "resultsMinus", minus)));
        });
        on("fetchAccelerateChemByPlayerId", (r, m) -> {
            Card c = cardParam(r);
            if (c == null) return list();
            List<Object> out = new ArrayList<>();
            // AccelerateRecord: the style (chemstyle), the chemistry level it holds at (position) and its AcceleRATE type; keepers take keeper styles.
            String[] styles = "GK".equals(c.position) ? new String[]{"Basic", "Wall", "Shield", "Cat", "Glove"} : new String[]{"Basic", "Hunter", "Engine", "Sniper", "Shadow", "Anchor"};
            for (int level = 1; level <= 3; level++) for (int i = 0; i < styles.length; i++) {
                out.add(obj("chemstyle", styles[i], "position", level, "type", i % 2 == 1 ? "Explosive" : "Controlled"));
            }
            return out;
        });

        // Home screen lists.
        on("getPopularPlayersV2", (r, m) -> obj("success", true, "data", obj("items", entries(r, top(Routes.order("likes", "ps"), 12)))));
        on("newPlayersV2", (r, m) -> obj("success", true, "data", obj("items", entries(r, top(Routes.order("date", "ps"), 12)))));
        on("currentTOTWV2", (r, m) -> obj("success", true, "data", obj("items", entries(r, totw()))));
        on("tracker/players", (r, m) -> {
            List<Card> l = top(Comparator.comparingLong((Card c) -> -Math.abs(Routes.move(c, r.platform()))), 15);
            List<Object> out = new ArrayList<>();
            for (Card c : l) out.add(tracked(r, c));
            return obj("success", true, "data", obj("players", out));
        });
        on("tracker/upgrades", (r, m) -> {
            List<Object> out = new ArrayList<>();
            for (Card c : Routes.search(r)) if (!"0".equals(c.rareType) && !"1".equals(c.rareType)) out.add(tracked(r, c));
            return obj("success", true, "data", obj("players", page(r, out, 20)));
        });
        on("getSTCCheapest", (r, m) -> {
            // Sections 1..20: the cheapest cards of each rating from 82 up (a rating no card has gets no section).
            Map<String, Object> sections = new LinkedHashMap<>();
            for (int i = 1; i <= 20; i++) {
                int rating = 81 + i;
                List<Card> l = new ArrayList<>();
                for (Card c : d().cards) if (c.rating == rating) l.add(c);
                if (l.isEmpty()) continue;
                l.sort(Comparator.comparingLong(c -> Data.platformPrice(c.price, r.platform())));
                sections.put("section" + i, obj("data", obj("ratingInfo", obj("rating", String.valueOf(rating), "title", rating + " rated"),
                        "players", cards(r, l.subList(0, Math.min(5, l.size()))))));
            }
            return obj("success", true, "data", obj("data", sections));
        });
        on("fetchTOTW", (r, m) -> {
            List<Card> l = totwSquad(r.p("league", "leagueId", "id"));
            List<Object> players = cards(r, l);
            return obj("success", true, "players", players, "items", players, "token", null, "platform", r.platform());
        });
        on("fetchTOTWPlayersPosition", (r, m) -> {
            List<Object> out = new ArrayList<>();
            List<Card> l = totwSquad(r.p("id", "league"));
            for (int i = 0; i < Math.min(23, l.size()); i++) out.add(obj("resourceId", l.get(i).id, "position", "cardlid" + (i + 1)));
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

        // Compare: saved comparisons of the user. The app sends `json`: [{id, evoPathId, chemistry, rating, chemStyle}].
        on("saveCompareV2", (r, m) -> {
            User u = user(r);
            if (u == null) return fail("not_logged_in");
            Rec c = d().add("compare", u.id);
            c.fields.put("name", r.p("Comparison", new String[]{"name", "title"}));
            c.fields.put("players", r.p("", new String[]{"json", "players", "data", "ids"}));
            c.fields.put("year", r.year);
            return obj("success", true, "data", obj("result", c.id, "id", c.id));
        });
        // The user's saved comparisons (CompareSet.AccountSet): url is what getCompareInfoV2 takes back as `url`.
        on("getMyComparisons", (r, m) -> {
            User u = user(r);
            if (u == null) return fail("not_logged_in");
            List<Object> out = new ArrayList<>();
            for (Rec c : d().recs("compare", u.id)) out.add(obj("id", c.id, "name", c.s("name"), "url", "compare/" + c.id, "date", String.valueOf(c.created / 1000)));
            return obj("success", true, "data", out);
        });
        on("deleteCompare", (r, m) -> {
            User u = user(r);
            Rec c = d().rec("compare", r.p("", new String[]{"id", "compareId", "url"}).replaceAll(".*/", ""));
            if (u == null || c == null || !u.id.equals(c.owner)) return obj("success", false, "data", null);
            d().recs.remove(c);
            return obj("success", true, "data", obj("result", c.id));
        });
        // A saved comparison: entries [{record: SavedRecord {id, positionName, chemStyleName, rating, chemistry, year}, player: card}].
        on("getCompareInfoV2", (r, m) -> {
            String id = r.p("url", "id", "compareId", "compare_id");
            Rec c = id == null ? null : d().rec("compare", id.replaceAll(".*/", ""));
            if (c == null) return fail("not_found");
            List<Object> entries = new ArrayList<>();
            String text = c.s("players") == null ? "" : c.s("players").trim();
            if (text.startsWith("[")) {
                for (com.google.gson.JsonElement e : com.google.gson.JsonParser.parseString(text).getAsJsonArray()) {
                    if (!e.isJsonObject()) continue;
                    com.google.gson.JsonObject o = e.getAsJsonObject();
                    String cid = str(o, "id") != null ? str(o, "id") : str(o, "evoPathId");
                    Card k = d().card(cid == null ? null : cid.split(":")[0]);
                    String style = str(o, "chemStyle");
                    entries.add(obj("record", obj("id", cid, "positionName", style, "chemStyleName", style,
                            "rating", o.has("rating") ? o.get("rating").getAsInt() : 100, "chemistry", o.has("chemistry") ? o.get("chemistry").getAsInt() : 10,
                            "year", c.s("year")), "player", k == null ? null : card(r, k)));
                }
            } else {
                for (String pid : text.split("[^0-9]+")) {
                    Card k = d().card(pid);
                    if (k != null) entries.add(obj("record", obj("id", k.id, "positionName", null, "chemStyleName", null, "rating", 100, "chemistry", 10,
                            "year", c.s("year")), "player", card(r, k)));
                }
            }
            return obj("success", true, "data", obj("id", c.id, "name", c.s("name"), "entries", entries));
        });

        // Versions of a player (the generations screens and the suggestion list): groups per game year
        // [{name: year, year, players: [cards]}]; `key` is a card or player id.
        Routes.H versionGroups = (r, m) -> {
            Card c = d().card(r.p("key", "id", "playerId"));
            if (c == null) return obj("success", false, "data", list());
            List<Card> l = versions(c);
            if (r.path.contains("Related")) {
                // Related: the cards filed under another player id with the same name (the screen merges them, dropping repeats).
                l = new ArrayList<>(l);
                for (Card k : d().cards) if (!k.playerId.equals(c.playerId) && k.name().equals(c.name())) l.add(k);
            }
            l.sort(Comparator.comparingInt((Card k) -> -k.rating));
            return obj("success", true, "data", list(obj("name", r.year, "year", r.year, "players", cards(r, l))));
        };
        on("getPlayerVersions", versionGroups);
        on("getRelatedVersions", versionGroups);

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

        // Higher or lower: a round is two cards and a stat (the price on the asked platform); the first card comes with its
        // value (correctness), the second without. The answer (HIGHER / LOWER: the second card's value against the first's)
        // is checked on the stored cards; the reply reveals the second card's value and, when right, the next round (the
        // second card against a new one), else the game state GAME_OVER in roundYear.
        on("games/higherLower", (r, m) -> {
            if ("GET".equals(r.method)) {
                int seed = d().nextId.incrementAndGet();
                Card a = d().cards.get((seed * 7) % d().cards.size());
                Card b = hlOther(r, a, seed);
                return obj("success", true, "data", obj("roundYear", r.year, "round", obj("stat", "Price",
                        "firstCard", hlCard(r, a, true), "secondCard", hlCard(r, b, false))));
            }
            User u = user(r);
            if (u == null) return fail("not_logged_in");
            Card a = d().card(r.p("player1Id", "player1_id", "firstId", "player1"));
            Card b = d().card(r.p("player2Id", "player2_id", "secondId", "player2"));
            if (a == null || b == null) return fail("round_not_found");
            String answer = r.p("", new String[]{"answer"}).toUpperCase();
            long first = Data.platformPrice(a.price, r.platform()), second = Data.platformPrice(b.price, r.platform());
            boolean right = answer.equals("HIGHER") ? second >= first : answer.equals("LOWER") && second <= first;
            Map<String, Object> data = obj("roundYear", right ? r.year : "GAME_OVER", "selectedResult", obj("card", hlCard(r, b, true)));
            if (right) {
                u.points += 10;
                int seed = d().nextId.incrementAndGet();
                Card c = hlOther(r, b, seed);
                data.put("nextRound", obj("stat", "Price", "correctness", 1, "firstCard", hlCard(r, b, true), "secondCard", hlCard(r, c, false)));
            }
            data.put("score", u.points);
            return obj("success", true, "data", data);
        });
    }

    /** The cards of a market index: icons, or those rated at least the number in its name (83 when none). */
    static List<Card> indexCards(String type) {
        String t = type == null ? "" : type.toLowerCase(), digits = t.replaceAll("\\D", "");
        int min = digits.isEmpty() ? 83 : Math.min(99, Integer.parseInt(digits.substring(0, Math.min(2, digits.length()))));
        List<Card> out = new ArrayList<>();
        for (Card c : d().cards) if (t.contains("icon") ? "12".equals(c.rareType) : c.rating >= min) out.add(c);
        return out;
    }

    /** The index's value per step: the mean of its cards' price histories. */
    static List<long[]> index(String type, String pf, int points, long step) {
        List<Card> cs = indexCards(type);
        List<long[]> out = new ArrayList<>();
        for (int i = 0; i < points; i++) out.add(new long[]{0, 0});
        for (Card c : cs) {
            List<long[]> h = d().history(c, pf, points, step);
            for (int i = 0; i < points; i++) { out.get(i)[0] = h.get(i)[0]; out.get(i)[1] += h.get(i)[1] / Math.max(1, cs.size()); }
        }
        return out;
    }

    /** A card in the names of a market row (ImageSource2 / MoverEntry). */
    static Map<String, Object> mover(Req r, Card c) {
        Map<String, Object> prices = new LinkedHashMap<>(), changes = new LinkedHashMap<>();
        for (String pf : new String[]{"ps", "xbox", "pc"}) {
            prices.put(pf, String.valueOf(Data.platformPrice(c.price, pf)));
            changes.put(pf, Shapes.trend(d(), c, pf)); // a bare number: the app adds the percent sign
        }
        return obj("url", Shapes.playerImage(c, r.year), "fallbackUrl", Shapes.cardImage(c, r.year), "name", c.name(), "rating", String.valueOf(c.rating),
                "ratingBadgeType", c.rarityName(), "score", String.valueOf(c.likes), "priceText", prices.get(r.platform()),
                "changeText", changes.get(r.platform()), "clubName", d().clubName(c.clubId), "clubShortName", d().clubName(c.clubId).split(" ")[0],
                "clubVersion", r.year, "clubImageUrl", Shapes.img("/content/fifa" + r.year + "/img/clubs/" + c.clubId + ".png"),
                "nationName", Data.nationName(c.nationId), "nationImageUrl", Shapes.img("/content/fifa" + r.year + "/img/nation/" + c.nationId + ".png"),
                "value", c.id, "prices", prices, "changes", changes, "id", c.id);
    }

    /**
     * Where a card comes from besides the market (PlayerInformationData.marketTypes): the SBC set that rewards it
     * (type sbc) and the objective that rewards it (type objective); empty for a card only sold on the market.
     */
    static List<Object> marketTypes(Req r, Card c) {
        List<Object> out = new ArrayList<>();
        if (c == null) return out;
        for (Data.Sbc s : d().sbcs) {
            if (!c.id.equals(s.rewardCardId)) continue;
            long total = 0;
            for (Data.Challenge ch : s.challenges) total += ch.price;
            out.add(obj("type", "sbc", "sbcID", s.id, "challengeID", s.challenges.isEmpty() ? null : s.challenges.get(0).id,
                    "estimatedPricePs", String.valueOf(Data.platformPrice(total, "ps")), "estimatedPriceXbox", String.valueOf(Data.platformPrice(total, "xbox")),
                    "estimatedPricePc", String.valueOf(Data.platformPrice(total, "pc")), "numberOfChallenges", s.challenges.size(), "active", true,
                    "releaseDate", s.added, "endtime", s.expires, "itemScore", (float) c.rating,
                    "sbcImage", obj("url", Shapes.img("/content/fifa" + r.year + "/img/sbc/sbc_set_image_" + s.id + ".png"))));
        }
        for (Data.Objective o : d().objectives) {
            if (!c.id.equals(o.rewardCardId)) continue;
            out.add(obj("type", "objective", "iconUrl", Shapes.img("/content/fifa" + r.year + "/img/obj/" + o.id + ".png"), "groupName", o.group,
                    "seasonObjectives", "Seasonal".equals(o.group) ? o.tasks : null, "challenges", o.tasks, "xp", o.xp, "releaseDate", String.valueOf(Long.parseLong(o.expires) - 7 * 86400L),
                    "endDate", o.expires, "active", true));
        }
        return out;
    }

    private static String str(com.google.gson.JsonObject o, String k) {
        return o.has(k) && o.get(k).isJsonPrimitive() ? o.get(k).getAsString() : null;
    }

    /** A stored review (PlayerReview) with its vote counts. */
    static Map<String, Object> review(Rec v) {
        Map<String, Object> out = new LinkedHashMap<>(v.fields);
        out.put("review_id", v.id);
        out.put("total_up", String.valueOf(v.up));
        out.put("total_down", String.valueOf(v.down));
        out.put("likes", v.up - v.down);
        return out;
    }

    /** A card of a higher-or-lower round; its value (the price on the asked platform) in correctness when shown. */
    /** A card priced apart from the shown one, so that one answer alone is right. */
    private static Card hlOther(Req r, Card shown, int seed) {
        long price = Data.platformPrice(shown.price, r.platform());
        for (int i = 0; i < d().cards.size(); i++) {
            Card c = d().cards.get((seed * 13 + 5 + i) % d().cards.size());
            if (Data.platformPrice(c.price, r.platform()) != price) return c;
        }
        return shown;
    }

    private static Map<String, Object> hlCard(Req r, Card c, boolean shown) {
        return obj("player", card(r, c), "details", r.platform(),
                "correctness", shown ? (int) Data.platformPrice(c.price, r.platform()) : null);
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
