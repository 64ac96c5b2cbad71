/*
 * Stand-in server part: the ktor client's API under /renvevan/api (comments, rarities, leaderboards, token
 * store, gallery sets, guess the player). Answers are wrapped as ApiResponseV2 (kotlinx class
 * discriminator "type": ...ApiResponseV2.Success with "data", or ...ApiResponseV2.Error with
 * "errorType" and "description"); field names follow the app's @Serializable classes.
 */
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import stubserver.Data.Card;
import stubserver.Data.Rec;
import stubserver.Data.User;
import stubserver.StubServer.Resp;

import static stubserver.StubServer.Json.list;
import static stubserver.StubServer.Json.obj;

final class Ktor {

    private Ktor() {
    }

    private static final List<Object[]> ROUTES = new ArrayList<>();

    static int count() {
        return ROUTES.size();
    }

    private static void on(String method, String regex, Routes.H h) {
        ROUTES.add(new Object[]{method, Pattern.compile(regex), h});
    }

    static Resp success(Object data) {
        return Resp.json(200, obj("type", "renvevan.frontenddata.api.ApiResponseV2.Success", "data", data));
    }

    static Resp error(int status, String type, String description) {
        return Resp.json(status, obj("type", "renvevan.frontenddata.api.ApiResponseV2.Error", "errorType", type, "description", description));
    }

    static Resp handle(Req r, String path) throws Exception {
        for (Object[] route : ROUTES) {
            Matcher m = StubServer.match((Pattern) route[1], path);
            if (m != null && route[0].equals(r.method)) {
                Object out = ((Routes.H) route[2]).h(r, m);
                Resp resp = out instanceof Resp ? (Resp) out : success(out);
                // A request signed with the user's token starts a cookie session for the calls sent without it.
                if (r.header("authorization") != null && Routes.user(r) != null) resp.cookie = r.token();
                return resp;
            }
        }
        return error(404, "NOT_FOUND", "no handler for " + r.method + " " + path);
    }

    static Data d() {
        return StubServer.data;
    }

    /** A card in the names of SdkPlayerCard (images as URLs). */
    static Map<String, Object> card(Card c, int year) {
        String y = String.valueOf(year);
        return obj("playerCardId", Integer.parseInt(c.id), "playerId", Integer.parseInt(c.playerId), "eaPlayerCardId", Integer.parseInt(c.id),
                "year", year, "commonName", c.last, "fullName", c.name(), "rating", c.rating, "rare", !"0".equals(c.rareType),
                "rareType", Integer.parseInt(c.rareType), "itemRarityId", Integer.parseInt(c.rareType), "revision", c.rarityName(),
                "position", c.position, "alternativePositions", c.altPositions.isEmpty() ? list() : List.of(c.altPositions.split(",")),
                "foot", c.foot, "weakFoot", c.weakFoot, "skills", c.skills, "defensiveWorkRate", c.workDef, "attackWorkRate", c.workAtt,
                "accelerate", null, "baseStats", obj("pace", c.pac, "shooting", c.sho, "passing", c.pas, "dribbling", c.dri,
                        "defending", c.def, "physical", c.phy),
                "playStyles", list(), "playStylesPlus", list(), "rolesPerPosition", list(), "renvevanRating", null, "itemScore", c.rating,
                "showPlayerCardEvolutionIndicator", false, "largeCardImage", Shapes.cardImage(c, y), "holographicAnimation", null,
                "signature", false, "smallCardImage", Shapes.cardImage(c, y), "playerImage", Shapes.playerImage(c, y),
                "specialPlayerImage", null,
                "club", obj("id", Integer.parseInt(c.clubId), "name", d().clubName(c.clubId), "image", Shapes.img("/content/fifa" + y + "/img/clubs/" + c.clubId + ".png")),
                "league", obj("id", Integer.parseInt(c.leagueId), "name", Data.leagueName(c.leagueId), "image", Shapes.img("/content/fifa" + y + "/img/league/" + c.leagueId + ".png")),
                "nation", obj("id", Integer.parseInt(c.nationId), "name", Data.nationName(c.nationId), "image", Shapes.img("/content/fifa" + y + "/img/nation/" + c.nationId + ".png")),
                "prices", obj("ps", price(c, "ps"), "pc", price(c, "pc")));
    }

    static Map<String, Object> price(Card c, String pf) {
        long p = Data.platformPrice(c.price, pf);
        return obj("lowestCostPrice", p, "lowestCostPriceClosing", p, "minPrice", Math.max(150, p / 20), "maxPrice", p * 20,
                "priceRangePercentage", 50, "priceTrend", Double.parseDouble(Shapes.trend(d(), c, pf)));
    }

    // ---- comments ----

    static int commentCount(int category, String pageId) {
        int n = 0;
        for (Rec c : d().recs("comment", null)) if (String.valueOf(category).equals(c.s("category")) && pageId.equals(c.s("pageId"))) n++;
        return n;
    }

    static Map<String, Object> comment(Rec c, User viewer) {
        User author = d().user(c.owner);
        List<Rec> replies = replies(c);
        Integer mine = viewer == null ? null : c.votes.get(viewer.id);
        return obj("id", Integer.parseInt(c.id), "threadId", Integer.parseInt(c.s("threadId")), "parentId", c.s("parentId") == null ? null : Integer.parseInt(c.s("parentId")),
                "parts", c.fields.get("parts"), "score", c.up - c.down, "myVote", mine == null ? null : mine > 0 ? "UP" : "DOWN",
                "replyCount", replies.size(), "createdAt", java.time.Instant.ofEpochMilli(c.created).toString(),
                "author", obj("id", Integer.parseInt(author.id), "username", author.username, "avatar", Shapes.user(author, Routes.CURRENT_YEAR).get("avatar")));
    }

    static List<Rec> replies(Rec c) {
        List<Rec> out = new ArrayList<>();
        for (Rec k : d().recs("comment", null)) if (c.id.equals(k.s("parentId"))) out.add(k);
        return out;
    }

    static Object parts(Req r) {
        JsonObject o = r.jsonObject();
        JsonElement parts = o.get("parts");
        if (parts == null || !parts.isJsonArray() || parts.getAsJsonArray().size() == 0) return null;
        return StubServer.GSON.fromJson(parts, List.class);
    }

    static Object post(Req r, String category, String pageId, Rec parent) {
        User u = Routes.user(r);
        if (u == null) return error(401, "UNAUTHORIZED", "login required");
        Object parts = parts(r);
        if (parts == null) return success(obj("comment", null, "rejection", "EMPTY"));
        Rec c = d().add("comment", u.id);
        c.fields.put("category", parent == null ? category : parent.s("category"));
        c.fields.put("pageId", parent == null ? pageId : parent.s("pageId"));
        c.fields.put("threadId", parent == null ? c.id : parent.s("threadId"));
        if (parent != null) c.fields.put("parentId", parent.id);
        c.fields.put("parts", parts);
        return obj("comment", comment(c, u), "rejection", null);
    }

    static {
        on("GET", "/(\\d+)/comments/pages/(\\d+)/([^/]+)", (r, m) -> {
            User u = Routes.user(r);
            List<Rec> top = new ArrayList<>();
            for (Rec c : d().recs("comment", null)) {
                if (m.group(2).equals(c.s("category")) && m.group(3).equals(c.s("pageId")) && c.s("parentId") == null) top.add(c);
            }
            String sort = r.p("sort");
            top.sort("top".equalsIgnoreCase(sort) || "popular".equalsIgnoreCase(sort)
                    ? Comparator.comparingInt((Rec c) -> c.down - c.up) : Comparator.comparingLong((Rec c) -> -c.created));
            List<Object> items = new ArrayList<>();
            for (Rec c : Routes.page(r, top, 20)) items.add(comment(c, u));
            return obj("items", items, "total", top.size(), "page", r.i(1, "page"), "hasMore", r.i(1, "page") * 20 < top.size());
        });
        on("POST", "/(\\d+)/comments/pages/(\\d+)/([^/]+)", (r, m) -> post(r, m.group(2), m.group(3), null));
        on("GET", "/(\\d+)/comments/(\\d+)/(\\d+)/replies", (r, m) -> {
            Rec c = d().rec("comment", m.group(3));
            if (c == null) return error(404, "NOT_FOUND", "comment not found");
            List<Object> items = new ArrayList<>();
            for (Rec k : replies(c)) items.add(comment(k, Routes.user(r)));
            return obj("items", items);
        });
        on("POST", "/(\\d+)/comments/(\\d+)/(\\d+)/replies", (r, m) -> {
            Rec c = d().rec("comment", m.group(3));
            return c == null ? error(404, "NOT_FOUND", "comment not found") : post(r, null, null, c);
        });
        on("GET", "/(\\d+)/comments/(\\d+)/(\\d+)/thread", (r, m) -> {
            Rec c = d().rec("comment", m.group(3));
            if (c == null) return error(404, "NOT_FOUND", "comment not found");
            Rec root = c.s("parentId") == null ? c : d().rec("comment", c.s("parentId"));
            List<Object> items = new ArrayList<>();
            for (Rec k : replies(root)) items.add(comment(k, Routes.user(r)));
            return obj("comment", comment(root, Routes.user(r)), "items", items);
        });
        on("POST", "/(\\d+)/comments/(\\d+)/(\\d+)/votes", (r, m) -> {
            User u = Routes.user(r);
            Rec c = d().rec("comment", m.group(3));
            if (u == null) return error(401, "UNAUTHORIZED", "login required");
            if (c == null) return error(404, "NOT_FOUND", "comment not found");
            String dir = r.p("direction", "vote");
            Integer old = c.votes.put(u.id, dir != null && dir.toUpperCase().startsWith("D") ? -1 : 1);
            if (old != null) {
                if (old > 0) c.up--;
                else c.down--;
            }
            if (c.votes.get(u.id) > 0) c.up++;
            else c.down++;
            return obj("rejection", null, "score", c.up - c.down);
        });
        on("POST", "/(\\d+)/comments/(\\d+)/(\\d+)/reports", (r, m) -> {
            User u = Routes.user(r);
            Rec c = d().rec("comment", m.group(3));
            if (u == null) return error(401, "UNAUTHORIZED", "login required");
            if (c == null) return error(404, "NOT_FOUND", "comment not found");
            if (c.votes.containsKey("report:" + u.id)) return obj("rejection", "ALREADY_REPORTED");
            c.votes.put("report:" + u.id, 1);
            return obj("rejection", null);
        });
        on("GET", "/(\\d+)/comments/tag-suggestions", (r, m) -> {
            String q = r.p("query");
            String type = r.p("player", new String[]{"type"});
            List<Object> items = new ArrayList<>();
            if (q != null && !q.isEmpty()) {
                if (type.toLowerCase().contains("sbc")) {
                    for (Data.Sbc s : d().sbcs) if (s.name.toLowerCase().contains(q.toLowerCase()))
                        items.add(obj("tag", obj("type", "sbc", "id", Integer.parseInt(s.id)), "label", s.name, "name", s.name, "subtitle", s.category, "expired", false));
                } else {
                    for (Card c : d().cards) if (c.name().toLowerCase().contains(q.toLowerCase()) && items.size() < 10)
                        items.add(obj("tag", obj("type", "player", "id", Integer.parseInt(c.id)), "label", c.name(), "name", c.name(),
                                "subtitle", c.rating + " " + c.position, "expired", false,
                                "player", obj("image", Shapes.playerImage(c, Routes.CURRENT_YEAR), "position", c.position)));
                }
            }
            return obj("items", items);
        });

        // ---- rarities ----
        on("GET", "/(\\d+)/rare-types", (r, m) -> {
            List<Object> out = new ArrayList<>();
            for (String[] k : Data.RARITIES) {
                out.add(obj("itemRarityId", Integer.parseInt(k[0]), "rareType", Integer.parseInt(k[0]), "quality", "GOLD", "name", k[1],
                        "colors", obj("textPrimary", "#3e3018", "textSecondary", "#5a4a26", "subText", "#6b5a30", "accentText", "#2b2110", "statsText", "#3e3018"),
                        "backgroundImage", Shapes.img("/content/fifa" + m.group(1) + "/img/cards/hd/" + k[0] + "_gold.png")));
            }
            return obj("rareTypes", out);
        });

        // ---- leaderboards: users ranked by xp, login streak and karma (their comments' score) ----
        on("GET", "/(\\d+)/users/search", (r, m) -> {
            String name = r.p("name");
            List<Object> items = new ArrayList<>();
            for (User u : ranked("xp")) if (name == null || u.username.toLowerCase().contains(name.toLowerCase())) items.add(summary(u));
            return obj("items", window(r, items), "total", items.size());
        });
        on("GET", "/(\\d+)/users/me/leaderboard-ranks", (r, m) -> {
            User u = Routes.user(r);
            return u == null ? error(401, "UNAUTHORIZED", "login required") : obj("ranks", summary(u));
        });
        on("GET", "/(\\d+)/leaderboards/(xp|streak|karma)", (r, m) -> {
            List<Object> items = new ArrayList<>();
            for (User u : ranked(m.group(2))) items.add(summary(u));
            return obj("type", m.group(2).toUpperCase(), "items", window(r, items), "total", items.size());
        });

        // ---- token store: store 1 sells players for swap tokens, store 2 packs for season points ----
        on("GET", "/(\\d+)/token-store/currencies", (r, m) -> obj("currencies", list(currency(1), currency(2))));
        on("GET", "/(\\d+)/token-store/(\\d+)/earn", (r, m) -> obj("sources", earnSources(r)));
        on("GET", "/(\\d+)/token-store/([12])/purchases", (r, m) -> {
            int store = Integer.parseInt(m.group(2));
            List<Object> items = new ArrayList<>();
            if (store == 1) {
                for (Card c : d().cards) {
                    if (!"72".equals(c.rareType) && !"12".equals(c.rareType)) continue;
                    items.add(obj("purchaseId", "p" + c.id, "title", c.name(), "cost", 2 + c.rating % 4, "expires", iso(d().sbcs.get(0).expires),
                            "rewards", list(obj("type", "player", "player", card(c, Integer.parseInt(m.group(1))), "name", c.name(),
                                    "description", c.rarityName(), "tradeable", false))));
                }
            } else {
                for (Data.Sbc s : d().sbcs) {
                    if (s.rewardPack == null) continue;
                    items.add(obj("purchaseId", "k" + s.id, "title", s.rewardPack, "cost", 100 + 50 * s.challenges.size(), "repeats", s.repeatable ? 5 : 1,
                            "rewards", list(obj("type", "pack", "packTypeId", Integer.parseInt(s.id), "image", Shapes.img("/content/fifa" + m.group(1) + "/img/packs/" + s.id + ".png"),
                                    "name", s.rewardPack, "description", s.name, "tradeable", false))));
                }
            }
            return obj("currency", currency(store), "purchases", items);
        });
        on("GET", "/(\\d+)/token-store/(\\d+)/earn/me", (r, m) -> {
            User u = Routes.user(r);
            if (u == null) return error(401, "UNAUTHORIZED", "login required");
            List<Object> sets = new ArrayList<>(), groups = new ArrayList<>();
            for (Data.Sbc s : d().sbcs) {
                int done = 0;
                for (Data.Challenge c : s.challenges) if (u.completedChallenges.contains(c.id)) done++;
                Integer v = Players.voteRec("sbc", s.id).votes.get(u.id);
                sets.add(obj("setId", Integer.parseInt(s.id), "completedChallenges", done, "vote", v == null ? null : v > 0 ? "UP" : "DOWN",
                        "favorite", u.favSets.contains(s.id)));
            }
            for (Data.Objective o : d().objectives) {
                boolean all = "1".equals(u.objectiveStatus.get(o.id));
                groups.add(obj("groupId", Integer.parseInt(o.id), "completedTasks", all ? o.tasks : 0, "allTasksCompleted", all));
            }
            return obj("sets", sets, "objectiveGroups", groups);
        });

        // ---- gallery sets ----
        on("GET", "/(\\d+)/gallery-sets", (r, m) -> {
            List<Object> cats = new ArrayList<>();
            for (String[] l : Data.LEAGUES) {
                int n = 0;
                for (Card c : d().cards) if (c.leagueId.equals(l[0])) n++;
                // A set takes 11 players and has three grades (the lowest gives nothing, the top two packs).
                Object pack = obj("type", "pack", "packTypeId", 1, "image", Shapes.img("/content/fifa" + m.group(1) + "/img/packs/1.png"),
                        "name", l[1] + " pack", "description", l[1] + " set", "tradeable", false);
                cats.add(obj("id", Integer.parseInt(l[0]), "name", l[1], "playerCount", n, "sets", list(obj("id", Integer.parseInt(l[0]), "name", l[1] + " set",
                        "requiredPlayers", 11, "items", list(obj("grade", "Bronze", "pointsRequired", 500, "rewards", list()),
                                obj("grade", "Silver", "pointsRequired", 1500, "rewards", list(pack)),
                                obj("grade", "Gold", "pointsRequired", 3000, "rewards", list(pack, pack)))))));
            }
            List<Object> tags = list(obj("key", "rating", "name", "Rated 85+", "description", "Players rated 85 or more", "color", "#d4af37",
                    "aggregation", "MATCH_COUNT", "facet", null, "requiresFirstOwner", false,
                    "tiers", list(obj("requiredCount", 3, "multiplier", 2, "bonusText", "x2"), obj("requiredCount", 6, "multiplier", 3, "bonusText", "x3"))));
            return obj("categories", cats, "tagSpecs", tags);
        });
        on("POST", "/(\\d+)/gallery-sets/(\\d+)/players", (r, m) -> {
            JsonObject q = r.jsonObject();
            // SearchRequest: keyword, sort (SdkSortOrder), maxBuyPrice, page (from 0, 20 a page), tag, excludedIds, ownership.
            String text = q.has("keyword") && q.get("keyword").isJsonPrimitive() ? q.get("keyword").getAsString().toLowerCase() : "";
            int limit = 20, offset = (q.has("page") ? q.get("page").getAsInt() : 0) * limit;
            long maxBuy = q.has("maxBuyPrice") && q.get("maxBuyPrice").isJsonPrimitive() ? q.get("maxBuyPrice").getAsLong() : Long.MAX_VALUE;
            String tag = q.has("tag") && q.get("tag").isJsonPrimitive() ? q.get("tag").getAsString() : null;
            String own = q.has("ownership") ? q.get("ownership").getAsString() : "ALL", sort = q.has("sort") ? q.get("sort").getAsString() : "ITEM_SCORE_DESC";
            java.util.Set<String> excluded = new java.util.HashSet<>();
            if (q.has("excludedIds")) for (com.google.gson.JsonElement e : q.getAsJsonArray("excludedIds")) excluded.add(e.getAsString());
            User u = Routes.user(r);
            String pf = sort.endsWith("_PC") ? "pc" : "ps";
            List<Card> l = new ArrayList<>();
            for (Card c : d().cards) {
                if (!c.leagueId.equals(m.group(2)) || !c.name().toLowerCase().contains(text) || excluded.contains(c.id)) continue;
                if (Data.platformPrice(c.price, pf) > maxBuy || "rating".equals(tag) && c.rating < 85) continue;
                if (!"ALL".equals(own) && (u == null || !u.club.contains(c.id))) continue;
                l.add(c);
            }
            Comparator<Card> order = sort.startsWith("PRICE") || sort.startsWith("VALUE") ? Comparator.comparingLong((Card c) -> Data.platformPrice(c.price, pf))
                    : sort.startsWith("NAME") ? Comparator.comparing(Card::name) : Comparator.comparingInt((Card c) -> c.rating);
            l.sort(sort.contains("DESC") ? order.reversed() : order);
            List<Object> items = new ArrayList<>();
            for (int i = Math.min(offset, l.size()); i < Math.min(l.size(), offset + limit); i++) {
                Card c = l.get(i);
                items.add(obj("cardId", Integer.parseInt(c.id), "index", i, "card", card(c, Integer.parseInt(m.group(1))),
                        "facts", obj("matchedTags", c.rating >= 85 ? list("rating") : list(), "league", Integer.parseInt(c.leagueId),
                                "club", Integer.parseInt(c.clubId), "nation", Integer.parseInt(c.nationId), "player", Integer.parseInt(c.playerId)),
                        "ownership", u != null && u.club.contains(c.id) ? "OWNED" : null));
            }
            return obj("entries", items, "total", l.size(), "offset", offset, "hasMore", offset + limit < l.size());
        });

        // ---- Thunderstruck: the campaign of the Hero cards; its badges are the SBC sets the user completed ----
        on("GET", "/(\\d+)/thunderstruck/entry", (r, m) -> obj("state", "live", "menuTitle", "Thunderstruck",
                "banner", obj("title", "Thunderstruck is live", "message", heroes().size() + " Hero cards to collect this week", "shortMessage", "Heroes are live",
                        "shortestMessage", "Live", "buttonText", "Open", "image", Shapes.img("/design/img/thunderstruck/banner.png"))));
        on("GET", "/(\\d+)/thunderstruck", (r, m) -> {
            User u = Routes.user(r);
            List<Object> phases = new ArrayList<>(), badges = new ArrayList<>();
            String[] names = {"Launch", "Upgrades", "Finale"};
            for (int i = 0; i < 3; i++) phases.add(obj("name", names[i], "date", String.valueOf(d().today / 1000 + (i - 1) * 7 * 86400L), "state", i == 0 ? "done" : i == 1 ? "current" : "upcoming"));
            int earned = 0;
            for (Data.Sbc s : d().sbcs) {
                boolean done = u != null && s.challenges.stream().allMatch(c -> u.completedChallenges.contains(c.id));
                if (done) earned++;
                badges.add(obj("name", s.name, "description", "Complete " + s.name, "icon", Shapes.img("/design/img/badges/sbc_" + s.id + ".png"), "completed", done));
            }
            Map<String, Object> signInLink = obj("text", "Sign in", "target", obj("type", "signIn"));
            return obj("state", "live", "hero", obj("eyebrow", "Promo", "title", "Thunderstruck", "intro", heroes().size() + " Hero cards are in packs.",
                            "tokenImage", Shapes.img("/design/img/tokens/1.png"), "tokenImageAlt", "Swap token",
                            "links", list(obj("text", "Hero cards", "target", obj("type", "web", "url", Shapes.img("/app/heroes"))))),
                    "announcement", null, "prizes", null, "video", null, "forum", null, "timeline", obj("hereLabel", "Now", "phases", phases),
                    "badges", obj("title", "Badges", "intro", "Complete SBC sets to earn badges.", "badges", badges,
                            "progress", u == null ? null : obj("earned", earned, "total", d().sbcs.size(), "text", earned + " of " + d().sbcs.size(),
                                    "link", obj("text", "My achievements", "target", obj("type", "myAchievements")))),
                    "howTo", obj("title", "How to take part", "steps", list("Sign in", "Complete SBC sets", "Collect the badges"),
                            "signIn", u == null ? signInLink : null, "terms", obj("text", "Terms", "target", obj("type", "web", "url", Shapes.img("/app/terms")))),
                    "signIn", u != null ? null : obj("title", "Sign in to take part", "description", "Your badges are kept with your account.",
                            "links", list(signInLink, obj("text", "Register", "target", obj("type", "register")))));
        });

        // ---- guess the player: a round is a hidden card with its clues ----
        on("GET", "/(\\d+)/games/guess-the-player/player-round", (r, m) -> {
            User u = Routes.user(r);
            if (u == null) return error(401, "UNAUTHORIZED", "login required");
            Card c = d().cards.get(d().nextId.incrementAndGet() * 7 % d().cards.size());
            List<Object> options = new ArrayList<>();
            for (int i = 0; i < 4; i++) options.add(d().cards.get((Integer.parseInt(c.id) + i * 11) % d().cards.size()).name());
            options.set(Integer.parseInt(c.id) % 4, c.name());
            return obj("roundId", Integer.parseInt(c.id), "player", card(c, Integer.parseInt(Routes.CURRENT_YEAR)), "options", options,
                    "clues", list(obj("type", "nation", "value", Data.nationName(c.nationId)), obj("type", "league", "value", Data.leagueName(c.leagueId)),
                            obj("type", "club", "value", d().clubName(c.clubId)), obj("type", "position", "value", c.position)));
        });
    }

    /** The value of a user on a board: xp, login streak or karma (the score of their comments). */
    static int value(User u, String board) {
        if (board.equals("streak")) return u.streak;
        if (board.equals("xp")) return u.points;
        int karma = 0;
        for (Rec c : d().recs("comment", u.id)) karma += c.up - c.down;
        return karma;
    }

    private static List<User> ranked(String board) {
        List<User> l = new ArrayList<>(d().users);
        l.sort(Comparator.comparingInt((User u) -> -value(u, board)));
        return l;
    }

    /** A user with their place on each board (SdkSummary). */
    private static Map<String, Object> summary(User u) {
        Map<String, Object> m = obj("user", obj("id", Integer.parseInt(u.id), "name", u.username, "description", u.username, "level", u.level,
                "profile", obj("avatar", Shapes.user(u, Routes.CURRENT_YEAR).get("avatar"), "icon", Shapes.img("/design/img/icons/ranks/" + Routes.CURRENT_YEAR + "/rank" + Math.min(10, u.level) + ".png")),
                "badges", u.premium ? list(obj("type", "PREMIUM", "name", "Premium", "icon", Shapes.img("/design/img/badges/premium.png"))) : list()));
        for (String b : new String[]{"xp", "streak", "karma"}) {
            m.put(b, obj("rank", ranked(b).indexOf(u) + 1, "trend", obj("direction", "NO_CHANGE", "amount", 0), "value", value(u, b)));
        }
        return m;
    }

    static List<Card> heroes() {
        List<Card> l = new ArrayList<>();
        for (Card c : d().cards) if ("72".equals(c.rareType)) l.add(c);
        return l;
    }

    /**
     * Swap tokens expire with the store's offers and are earned once a set or objective group; season points never
     * expire, 50 a challenge of the sets a week, the week ending with the first objective group.
     */
    private static Map<String, Object> currency(int id) {
        int challenges = 0;
        for (Data.Sbc s : d().sbcs) challenges += s.challenges.size();
        return obj("id", id, "name", id == 1 ? "Swap Tokens" : "Season Points", "image", Shapes.img("/design/img/tokens/" + id + ".png"),
                "expires", id == 1 ? iso(d().sbcs.get(0).expires) : null, "resets", id == 1 ? null : iso(d().objectives.get(0).expires),
                "weeklyLimit", id == 1 ? null : 50 * challenges, "totalLimit", id == 1 ? d().sbcs.size() + d().objectives.size() : null);
    }

    private static List<Object> window(Req r, List<Object> items) {
        int offset = r.i(0, "offset"), limit = r.i(50, "limit");
        return new ArrayList<>(items.subList(Math.min(offset, items.size()), Math.min(items.size(), offset + limit)));
    }

    /** A time of the stand-in's data (epoch seconds) as the token store reads it, ISO-8601. */
    private static String iso(String seconds) {
        return java.time.Instant.ofEpochSecond(Long.parseLong(seconds)).toString();
    }

    private static List<Object> earnSources(Req r) {
        List<Object> out = new ArrayList<>();
        for (Data.Sbc s : d().sbcs) {
            long p = 0;
            for (Data.Challenge c : s.challenges) p += c.price;
            out.add(obj("type", "sbcSet", "setId", Integer.parseInt(s.id), "name", s.name, "description", s.description,
                    "image", Shapes.img("/content/fifa" + Routes.CURRENT_YEAR + "/img/sbc/sbc_set_image_" + s.id + ".png"),
                    "challengeCount", s.challenges.size(), "repeatable", s.repeatable, "expires", iso(s.expires),
                    "squadPricePs", Data.platformPrice(p, "ps"), "squadPricePc", Data.platformPrice(p, "pc"), "rewards", list(),
                    "likes", s.up, "dislikes", s.down, "new", s.isNew, "expiringSoon", Long.parseLong(s.expires) - d().today / 1000 < 3 * 86400L));
        }
        for (Data.Objective o : d().objectives) {
            out.add(obj("type", "objectiveGroup", "groupId", Integer.parseInt(o.id), "title", o.name, "subTitle", o.group,
                    "endTime", iso(o.expires), "taskCount", o.tasks, "rewards", list(), "upVotes", 0, "downVotes", 0, "new", o.order < 2));
        }
        return out;
    }
}
